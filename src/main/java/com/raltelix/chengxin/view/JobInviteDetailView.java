/*
 * Three outcome pairs with reply strings. The invite operation passes its operateState to both its
 * success and its failure.
 */
package com.raltelix.chengxin.view;

public interface JobInviteDetailView {
    void getOfficeDetailSuccess(String result);

    void getOfficeDetailFailed();

    void followOperateSuccess(String result);

    void followOperateFailed();

    void jobInviteOperateSuccess(String result, int operateState);

    void jobInviteOperateFailed(int operateState);
}
