/*
 * Shows a paged list of JFMXBean rows, ten per request, in a RecyclerView inside a
 * SmartRefreshLayout. request sends the current page through the presenter, and JiFenMXSuccess
 * decrypts the response data, appends the rows to list and refreshes the adapter. Pull-to-refresh
 * resets page to 1 and clears list, while load-more raises page before requesting. A failed
 * request or a non-200 code steps page back, so the next load-more asks for the same page again.
 * kong_img is shown when the decoded rows are null or the accumulated list is still empty.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.JFMXBean;
import com.raltelix.chengxin.presenter.JiFenMXPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.JiFenMXView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JiFenMXActivity extends BaseMvpActivity<JiFenMXPresenter> implements JiFenMXView {

    @BindView(R.id.youhuijuan_titleBar)
    EasyTitleBar youhuijuan_titleBar;

    @BindView(R.id.kong_img)
    ImageView kong_img;

    @BindView(R.id.youhuijuan_recycle)
    RecyclerView youhuijuan_recycle;
    @BindView(R.id.youhuijuan_refresh)
    SmartRefreshLayout youhuijuan_refresh;
    /**
     * 1-based page index sent to the server, changed by refresh, by load-more and by the rollback
     * on failure.
     */
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * Holds all rows loaded since the last refresh, and the adapter is built over this same list
     * object, so it is changed in place rather than replaced.
     */
    private List<JFMXBean> list = new ArrayList<>();


    @Override
    protected JiFenMXPresenter createPresenter() {
        return new JiFenMXPresenter(this);
    }

    @Override
    protected void loadViewLayout() {

        setContentView(R.layout.activity_jifenmx);
        ButterKnife.bind(this);

        // Loads page 1 as soon as the views are bound.
        request();
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {


    }

    @Override
    protected void setListener() {
        youhuijuan_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        youhuijuan_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The adapter is told about the cleared list at once, so it holds no positions for
                // rows that are gone while the new request is pending.
                page = 1;
                list.clear();
                if (youhuijuan_recycle.getAdapter() != null) {
                    youhuijuan_recycle.getAdapter().notifyDataSetChanged();
                }
                request();
            }
        });
        youhuijuan_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, and a failed load lowers it again, so a
                // failed page 3 falls back to 2.
                page++;
                request();
            }
        });

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }


    private void request() {

        JSONObject object = new JSONObject();
        try {
            // Both values are sent as strings, and limit is fixed at 10 rows per page.
            object.put("page", String.valueOf(page));
            object.put("limit", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Home_getIntegralDetail(this, RSAEncrypt.apiRequestEncrypt(object.toString(), true));
    }


    /**
     * The adapter is built once over the accumulated list and is notified on every later non-empty
     * page, so the view always shows all rows loaded so far.
     */
    private void setadapter() {
        if (youhuijuan_recycle.getAdapter() != null) {
            youhuijuan_recycle.getAdapter().notifyDataSetChanged();
            return;
        }
        CommonAdapter conAdapter = new CommonAdapter<JFMXBean>(JiFenMXActivity.this, R.layout
                .item_jifenmx, list) {
            @Override
            protected void convert(ViewHolder holder, JFMXBean jfmxBean, final int position) {

                holder.setText(R.id.content, jfmxBean.content + "");
                holder.setText(R.id.add_time, jfmxBean.add_time + "");
                TextView number = ((TextView) holder.itemView.findViewById(R.id.number));

                // Type "1" shows the number with a plus sign in appColor and type "2" with a minus
                // sign in color_333, while any other type leaves the TextView untouched.
                if (jfmxBean.type.equals("1")) {
                    number.setText("+" + jfmxBean.number);
                    number.setTextColor(getResources().getColor(R.color.appColor));
                }
                if (jfmxBean.type.equals("2")) {
                    number.setText("-" + jfmxBean.number);
                    number.setTextColor(getResources().getColor(R.color.color_333));
                }

            }
        };

        youhuijuan_recycle.setAdapter(conAdapter);
        // The layout manager is attached only on this first-call path.
        youhuijuan_recycle.setLayoutManager(new LinearLayoutManager(JiFenMXActivity.this));


    }

    @Override
    public void JiFenMXSuccess(String result) {
        Logger.e("---我的积分--" + result);
        // Both loading indicators are stopped on every response, whichever gesture started the
        // request.
        youhuijuan_refresh.finishLoadMore();
        youhuijuan_refresh.finishRefresh();

        CommonBean bean = gson.fromJson(result, CommonBean.class);

        if (bean.getCode() == 200) {

            if (bean.getData() != null) {

                // The data is decrypted with the same true flag used for the request, then parsed
                // as a JSON array of JFMXBean.
                String string = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);

                List<JFMXBean> listbean = gson.fromJson(string, new TypeToken<List<JFMXBean>>() {
                }.getType());

                if (listbean != null) {

                    // For example, an empty second page after 10 loaded rows adds nothing and
                    // keeps kong_img hidden because list.size() is 10, while an empty first load
                    // leaves list empty and shows kong_img.
                    kong_img.setVisibility(View.GONE);

                    if (listbean.size() > 0) {

                        list.addAll(listbean);
                        setadapter();

                    }
                    if (list.size() == 0) {

                        kong_img.setVisibility(View.VISIBLE);

                    }

                } else {

                    kong_img.setVisibility(View.VISIBLE);

                }

            }


        } else {

            // Page 1 is never lowered, so a failed first load or refresh retries page 1.
            if (page > 1) {
                page--;
            }
            ToastUtils.showToast(bean.getMsg());

        }
    }

    @Override
    public void JiFenMXFailed() {
        youhuijuan_refresh.finishLoadMore();
        youhuijuan_refresh.finishRefresh();
        if (page > 1) {
            page--;
        }
    }
}
