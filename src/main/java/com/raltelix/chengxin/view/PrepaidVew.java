/*
 * Payment-type callbacks; success passes the String together with a PublishOfficeInfoBean.
 */
package com.raltelix.chengxin.view;

import com.raltelix.chengxin.bean.PublishOfficeInfoBean;

public interface PrepaidVew {
    void geiMemberPayTypeSuccess(String msg, PublishOfficeInfoBean publishOfficeInfoBean);

    void geiMemberPayTypeFailed();
}
