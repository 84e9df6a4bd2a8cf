/*
 * Shows the details of one part-time position the user published and offers an action chosen by a
 * type code. newInstance packs the position id, type and display date into the arguments,
 * loadViewLayout reads them back, and bindViews sets the action button text and which sections
 * show. Every onResume and every pull-to-refresh sends an encrypted id request through the
 * presenter. The success callback decrypts the reply, fills the views and keeps the parsed bean
 * for later clicks. The action button acts on its own label, so the label set from type decides
 * what a tap does, including a confirm dialog that asks the server to take the position down.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.OfficeTimeAdapter;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.PartTimeDetailBean;
import com.raltelix.chengxin.presenter.MyPublishedJobDetailPresenter;
import com.raltelix.chengxin.ui.zhaopin.activity.JobManageActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.RecruitmentSituationActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.StaffMemberActivity;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.MyPublishedJobDetailView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//我发布的兼职详情Fragment
public class MyPublishJobDetailFragment extends BaseMvpFragment<MyPublishedJobDetailPresenter> implements MyPublishedJobDetailView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.parttime_title)
    TextView parttime_title;
    @BindView(R.id.office_type)
    TextView office_type;
    @BindView(R.id.office_people_num)
    TextView office_people_num;
    @BindView(R.id.office_money)
    TextView office_money;
    @BindView(R.id.office_date)
    TextView office_date;
    @BindView(R.id.office_introduction)
    TextView office_introduction;
    @BindView(R.id.office_address)
    TextView office_address;
    /**
     * Grid of work-time slots, filled from the comma-separated work_time of each reply.
     */
    @BindView(R.id.office_time)
    RecyclerView office_time;
    @BindView(R.id.apply_num)
    TextView apply_num;
    @BindView(R.id.admit_num)
    TextView admit_num;
    @BindView(R.id.detail_btn)
    TextView detail_btn;//管理按钮
    @BindView(R.id.detail_refresh)
    SwipeRefreshLayout detail_refresh;
    @BindView(R.id.detail_btn_view)
    LinearLayout detail_btn_view;//管理布局
    @BindView(R.id.bottom_filling_view)
    View bottom_filling_view;
    @BindView(R.id.recycler_img)
    RecyclerView recycler_img;
    @BindView(R.id.recruitment_data)
    LinearLayout recruitment_data;//招聘数据
    @BindView(R.id.recruitment_data_title)
    TextView recruitment_data_title;//招聘数据标题
    @BindView(R.id.delete_reason_title)
    TextView delete_reason_title;//删除原因标题
    @BindView(R.id.delete_reason)
    TextView delete_reason;//删除原因

    Unbinder unbinder;
    /**
     * The position id from the arguments; it is sent in every detail and delete request and passed
     * on to the activities opened from here.
     */
    private int id;
    /**
     * Values 1 to 4 are handled in bindViews; any other value, including the default 0 when the
     * argument is missing, leaves the layout's own button text and visibility.
     */
    private int type;//类型，决定按钮文字和显示内容
    private String date;//兼职日期

    private Gson gson = new Gson();
    /**
     * One Intent is reused for every launch. setClass only changes the destination, so extras put
     * by an earlier click (id, applyNum, admitNum, position) stay on it for later launches.
     */
    Intent intent = new Intent();
    OfficeTimeAdapter adapter;
    /**
     * The last parsed detail; it is null until the first successful reply, and the count views
     * ignore taps while it is null.
     */
    PartTimeDetailBean bean1;
    /**
     * The backing list for the description images; it is cleared and refilled on each reply that
     * carries an image array.
     */
    private List<String> imglist = new ArrayList<>();

    /**
     * The values go into the arguments Bundle rather than fields, so they survive the system
     * recreating the fragment.
     */
    public static MyPublishJobDetailFragment newInstance(int type, int positionId, String date) {
        MyPublishJobDetailFragment fragment = new MyPublishJobDetailFragment();
        Bundle args = new Bundle();
        args.putInt("id", positionId);
        args.putInt("type", type);
        args.putString("date", date);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected MyPublishedJobDetailPresenter createPresenter() {
        return new MyPublishedJobDetailPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ADJUST_PAN makes the window pan instead of resize when a keyboard opens; it is set on
        // the activity's window, so it affects the whole host activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the view returned by super fills the @BindView fields; the same view is then
        // handed back to the system.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Missing arguments fall back to type 0, id 0 and a null date.
        this.type = getArguments().getInt("type", 0);
        this.id = getArguments().getInt("id", 0);
        this.date = getArguments().getString("date");
        return inflater.inflate(R.layout.fragment_my_publish_job_detail, container, false);
    }

    @Override
    protected void bindViews(View view) {
        detail_refresh.setColorSchemeColors(getResources().getColor((R.color.appColor)));
        // For example, type 1 labels the button 下架岗位, drops the bottom filler and shows the
        // recruitment data block; type 4 hides the whole button bar and shows the deletion reason
        // instead.
        if (type == 1) {
            detail_btn.setText("下架岗位");
            bottom_filling_view.setVisibility(View.GONE);
            recruitment_data.setVisibility(View.VISIBLE);
            recruitment_data_title.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            detail_btn.setText("岗位管理");
        } else if (type == 3) {
            detail_btn.setText("查看工作人员");
        } else if (type == 4) {
            detail_btn_view.setVisibility(View.GONE);
            delete_reason_title.setVisibility(View.VISIBLE);
            delete_reason.setVisibility(View.VISIBLE);
        }
    }

    //兼职描述图片适配器
    private void ImgAdapter() {
        CommonAdapter adapter = new CommonAdapter<String>(getActivity(), R.layout.img_item, imglist) {

            @Override
            protected void convert(ViewHolder holder, String o, int position) {
                ImageView image = (ImageView) holder.itemView.findViewById(R.id.image);
                ImageLoader.defaultWith(getActivity(), "" + imglist.get(position), image);

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_img.setLayoutManager(layoutManager);

        recycler_img.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        //工作时间
        adapter = new OfficeTimeAdapter();
        // Three columns: a reply with five work-time slots fills one row and two cells of a
        // second.
        office_time.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Nested scrolling is off so the grid moves with the enclosing page instead of scrolling
        // on its own.
        office_time.setNestedScrollingEnabled(false);
        office_time.setAdapter(adapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting here means the detail is fetched again each time the page returns to the
        // foreground, for example after an activity opened from this page closes.
        JSONObject jo = new JSONObject();
        try {
            // The id is sent as a string, so id 42 gives {"id":"42"}, and that text is encrypted
            // before the call. The detail request passes false as the second encrypt argument,
            // while the delete request passes true.
            jo.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getMyPublishedJobDetail(getActivity(), RSAEncrypt.apiRequestEncrypt(jo.toString(), false));

    }

    @Override
    protected void setListener() {
        detail_refresh.setOnRefreshListener(this);
    }


    /**
     * One handler for the listed views; it branches on the clicked view's id.
     */
    @OnClick({R.id.detail_btn, 2131298049, R.id.apply_num, R.id.admit_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_btn:
                // Branching on the label ties each action to the text bindViews wrote; any other
                // label, such as the layout's default when type is not 1 to 3, matches no branch
                // and the tap does nothing.
                if (detail_btn.getText().toString().equals("下架岗位")) {
                    deleteJob();
                } else if (detail_btn.getText().toString().equals("岗位管理")) {
                    //岗位管理
                    intent.setClass(getActivity(), JobManageActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (detail_btn.getText().toString().equals("查看工作人员")) {
                    //查看工作人员
                    intent.setClass(getActivity(), StaffMemberActivity.class);
                    // No extras are added for StaffMemberActivity here; it receives only what
                    // earlier clicks left on the shared intent.
                    startActivity(intent);
                }
                break;
            case R.id.apply_num://报名人数
                // Before the first detail reply, bean1 is null and the tap is ignored.
                if (bean1 != null) {
                    intent.setClass(getActivity(), RecruitmentSituationActivity.class);
                    intent.putExtra("applyNum", bean1.getSign_up_num());
                    intent.putExtra("admitNum", bean1.getEnroll());
                    intent.putExtra("id", id);
                    // The two count cases differ only in position: 0 from the sign-up count and 1
                    // from the admitted count. Both pass the counts from the last loaded detail.
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                break;
            case R.id.admit_num://录取人数
                if (bean1 != null) {
                    intent.setClass(getActivity(), RecruitmentSituationActivity.class);
                    intent.putExtra("applyNum", bean1.getSign_up_num());
                    intent.putExtra("admitNum", bean1.getEnroll());
                    intent.putExtra("id", id);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    //下架岗位
    private void deleteJob() {
        // Buttons are given in the order 取消 then 确定, and setOnBtnClickL takes its listeners in the
        // same order. So the first listener only closes the dialog, and the second closes it and
        // sends the delete request.
        NormalDialog dialog = new NormalDialog(getActivity());
        dialog.content("确定要下架此岗位吗？")
                .style(1)
                .btnTextColor(getResources().getColor(R.color.color_999), getResources().getColor(R.color.appColor))
                .titleTextColor(getResources().getColor(R.color.appColor))
                .titleTextSize(20)
                .btnText("取消", "确定")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        JSONObject jo = new JSONObject();
                        try {
                            jo.put("id", String.valueOf(id));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The reply arrives in deleteMyPublishedJobSuccess or
                        // deleteMyPublishedJobFailed.
                        mvpPresenter.deleteMyPublishedJob(getActivity(), RSAEncrypt.apiRequestEncrypt(jo.toString(), true));
                    }
                });
    }

    @Override
    public void getMyPublishedJobDetailSuccess(String info) {
        // Stops the refresh spinner first, so it ends whether the reply is accepted or rejected.
        detail_refresh.setRefreshing(false);
        CommonBean bean = gson.fromJson(info, CommonBean.class);
        // Only code 200 counts as success; then data is an encrypted string that decrypts to the
        // PartTimeDetailBean JSON. Any other code shows the server's msg and leaves the current
        // views as they are.
        if (bean.getCode() == 200) {
            // A 200 reply with null data changes nothing and shows no message.
            if (bean.getData() != null) {
                String newsJsonData = RSAEncrypt.apiRequestDecrypt(bean.getData(), false);
                Logger.e("---详情数据--" + newsJsonData);
                bean1 = gson.fromJson(newsJsonData, PartTimeDetailBean.class);
                if (bean1 != null) {
                    parttime_title.setText(bean1.getName());
                    office_type.setText(bean1.getClass_name());//职位类型
                    office_people_num.setText(bean1.getNum());//工作人数
                    office_money.setText(bean1.getMoney() + "");//工资
                    // The work date comes from the fragment arguments, not from the reply.
                    office_date.setText(date);//工作日期
                    office_introduction.setText(bean1.getRemark());//详细介绍
                    office_address.setText(bean1.getAddress());//工作地点

                    if (bean1.getWork_time() != null) {
                        List<String> list = new ArrayList<>();
                        // Splits the comma list into slots, so "08:00-12:00,14:00-18:00" gives two
                        // entries and an empty string gives one empty entry.
                        for (int i = 0; i < bean1.getWork_time().split(",").length; i++) {
                            list.add(bean1.getWork_time().split(",")[i]);
                        }
                        CommonUtil.setListData(adapter, true, list, 0);
                    }

                    if (bean1.getPosition_img_arr() != null) {//兼职描述图片
                        // Clearing first keeps a refresh from duplicating images; a reply without
                        // an image array leaves the old list and adapter in place.
                        imglist.clear();
                        for (String str : bean1.getPosition_img_arr()) {
                            imglist.add(str);
                        }
                        ImgAdapter();
                    }

                    // These counts are also the values passed on when the count views are tapped.
                    apply_num.setText(bean1.getSign_up_num() + "");
                    admit_num.setText(bean1.getEnroll() + "");
                }
            }
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getMyPublishedJobDetailFailed() {
        detail_refresh.setRefreshing(false);
        ToastUtils.showToast("获取岗位详情失败");
    }

    @Override
    public void deleteMyPublishedJobSuccess(String info) {
        CommonBean bean = gson.fromJson(info, CommonBean.class);
        // On code 200 the host activity is finished, which closes this page; otherwise the
        // server's message is shown.
        if (bean.getCode() == 200) {
            ToastUtils.showToast("下架成功");
            getActivity().finish();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void deleteMyPublishedJobFailed() {
        ToastUtils.showToast("下架岗位失败");
    }


    @Override
    public void onDestroy() {
        // Drops the references to the parsed data, the adapter and Gson, then asks the runtime for
        // a collection; System.gc() is only a hint.
        super.onDestroy();
        if (bean1 != null) {
            bean1 = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        if (gson != null) {
            gson = null;
        }
        System.gc();
    }

    @Override
    public void onRefresh() {
        // Sends the same request as onResume; the spinner the swipe started is stopped in either
        // detail callback.
        JSONObject jo = new JSONObject();
        try {
            jo.put("id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getMyPublishedJobDetail(getActivity(), RSAEncrypt.apiRequestEncrypt(jo.toString(), false));
    }
}
