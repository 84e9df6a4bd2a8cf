/*
 * Five callbacks take reply strings, and only the history list has a failure callback. Its success
 * also receives the refresh layout, list and dialog to update. Its failure receives only the
 * refresh layout.
 */
package com.raltelix.chengxin.view;

import androidx.recyclerview.widget.RecyclerView;
import com.raltelix.chengxin.util.MyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface CompleteOfficeView {
    void timeLimitSuccess(String response);

    void Pub_getHistoryTemplateShowSuccess(String response);

    void Pub_getHistoryTemplateListSuccess(String response, SmartRefreshLayout history_refresh, RecyclerView recycler, MyDialog dialog);

    void Pub_getHistoryTemplateListFailed(SmartRefreshLayout history_refresh);

    void Home_getWorkLabelSuccess(String response);
}
