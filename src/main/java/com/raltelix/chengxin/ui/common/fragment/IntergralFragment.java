/*
 * Shows the user's points balance, a sign-in button and task groups, each group with its own inner
 * list of tasks. processLogic picks a background from the stored identity and requests task info.
 * The success callback decrypts the reply, fills the balance and sign-in text, rebuilds the
 * two-level list, and sets the sign-in icon from is_signin. Tapping the sign-in icon sends a
 * sign-in only while is_signin is "1", and a successful sign-in requests task info again so the
 * balance and icon are refreshed.
 */
package com.raltelix.chengxin.ui.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.QZIntergralfoBean;
import com.raltelix.chengxin.presenter.QZIntergralPresenter;
import com.raltelix.chengxin.ui.common.activity.JiFenMXActivity;
import com.raltelix.chengxin.ui.common.activity.JinFenGuiZeActivity;
import com.raltelix.chengxin.ui.common.activity.MyPopularizeActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.PublishJobActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.QZMainActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.RealNameActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.CompleteOfficeActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.TalentMarketAcitivity;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.QZIntegralView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IntergralFragment extends BaseMvpFragment<QZIntergralPresenter> implements QZIntegralView {
    Unbinder unbinder;
    @BindView(R.id.qiandao_img)
    ImageView qiandao_img;
    @BindView(R.id.view_img)
    ImageView view_img;
    @BindView(R.id.integral_number)
    TextView integral_number;
    @BindView(R.id.signin_word)
    TextView signin_word;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    private Gson gson = new Gson();
    /**
     * Read from shared preferences under "chenxinidentity" when the layout is inflated. 1 selects
     * blue_bg, 2 selects onange_bg, and any other value keeps the layout's own background.
     */
    private int identity = 0;
    private List<QZIntergralfoBean.TaskListDTO> list = new ArrayList<>();
    /**
     * Null until the first task info response. The sign-in click compares with "1".equals, so a
     * null value sends nothing.
     */
    private String is_signin;

    @Override
    protected QZIntergralPresenter createPresenter() {
        return new QZIntergralPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The soft input mode is set on the host activity's window, so the whole window pans over
        // the keyboard rather than resizing.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View viewItme = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound against the view returned by the base class, and the resulting Unbinder
        // is kept in unbinder.
        unbinder = ButterKnife.bind(this, viewItme);

        return viewItme;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view1 = inflater.inflate(R.layout.qz_activity_integral, container, false);
        identity = SharedPreferencesManager.getIntValue("chenxinidentity");
        return view1;
    }

    @Override
    protected void bindViews(View view) {
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.qiandao_img, R.id.black_image, R.id.jifenguize_tv, R.id.shouzimx_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qiandao_img:
                if ("1".equals(is_signin)) {
                    mvpPresenter.Home_setSignIn(getActivity());
                }
                break;
            case R.id.black_image:
                // The back image closes the host through mContext rather than removing only the
                // fragment.
                mContext.finish();
                break;
            case R.id.jifenguize_tv://积分规则
                startActivity(new Intent(mContext, JinFenGuiZeActivity.class));
                break;
            case R.id.shouzimx_tv:
                startActivity(new Intent(mContext, JiFenMXActivity.class));
                break;
        }
    }

    @Override
    protected void processLogic() {
        if (identity == 1) {
            view_img.setBackgroundResource(R.mipmap.blue_bg);
        } else if (identity == 2) {

            view_img.setBackgroundResource(R.mipmap.onange_bg);

        }
        mvpPresenter.Home_getTaskInfo(getActivity());
    }

    /**
     * Builds a fresh two-level list over the current list field. Each outer row shows its group's
     * word and gets a new inner adapter and layout manager over that group's own list every time
     * it is bound. It runs after each reply with a non-empty task list, so the recycler's adapter
     * is replaced rather than updated.
     */
    private void adapter() {
        CommonAdapter quanbubianfi_sajdad = new CommonAdapter<QZIntergralfoBean.TaskListDTO>(mContext, R.layout.item_jifen_one, list) {
            @Override
            protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder viewHolder, QZIntergralfoBean.TaskListDTO item, int layoutPosition) {
                viewHolder.setText(R.id.text, item.word + "");
                RecyclerView recycler_xinren = viewHolder.itemView.findViewById(R.id.recycler_xinren);
                List<QZIntergralfoBean.TaskListDTO.ListDTO> beanList = new ArrayList<>();
                beanList = item.list;
                CommonAdapter comleteAdapter = new CommonAdapter<QZIntergralfoBean.TaskListDTO.ListDTO>(mContext, R.layout.item_jifen, beanList) {
                    @Override
                    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder viewHolder, final QZIntergralfoBean.TaskListDTO.ListDTO item, int layoutPosition) {
                        viewHolder.setText(R.id.task_name, item.task_name);
                        viewHolder.setText(R.id.task_title, item.task_title);
                        ImageView task_logo = viewHolder.itemView.findViewById(R.id.task_logo);

                        ImageLoader.defaultWith(mContext, item.task_logo, task_logo);
                        // Points are shown with a leading plus, e.g. 5 becomes "+5".
                        viewHolder.setText(R.id.task_integral_number, "+" + item.task_integral_number);
                        //判断是否完成
                        ImageView is_complete = viewHolder.itemView.findViewById(R.id.is_complete);

                        // is_complete "1" shows quwancheng and "2" shows yiwancheng; any other
                        // value sets no image.
                        if (item.is_complete.equals("1")) {
                            is_complete.setImageResource(R.mipmap.quwancheng);
                        }
                        if (item.is_complete.equals("2")) {
                            is_complete.setImageResource(R.mipmap.yiwancheng);
                        }

                        is_complete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // jump_page picks the screen to open. "1" opens RealNameActivity
                                // only while is_complete is "1". "2" to "6" open
                                // PublishJobActivity, QZMainActivity, MyPopularizeActivity,
                                // TalentMarketAcitivity and CompleteOfficeActivity, whatever the
                                // completion state. Any other value does nothing.
                                if (item.jump_page.equals("1")) {
                                    if (item.is_complete.equals("1")) {
                                        Intent intent = new Intent(mContext, RealNameActivity.class);
                                        mContext.startActivity(intent);
                                    }

                                }
                                if (item.jump_page.equals("2")) {
                                    Intent intent = new Intent(mContext, PublishJobActivity.class);
                                    mContext.startActivity(intent);
                                }
                                if (item.jump_page.equals("3")) {
                                    Intent intent = new Intent(mContext, QZMainActivity.class);
                                    mContext.startActivity(intent);
                                }
                                if (item.jump_page.equals("4")) {
                                    Intent intent = new Intent(mContext, MyPopularizeActivity.class);
                                    mContext.startActivity(intent);
                                }
                                if (item.jump_page.equals("5")) {
                                    Intent intent = new Intent(mContext, TalentMarketAcitivity.class);
                                    mContext.startActivity(intent);
                                }
                                if (item.jump_page.equals("6")) {
                                    Intent intent = new Intent(mContext, CompleteOfficeActivity.class);
                                    mContext.startActivity(intent);

                                }
                            }
                        });

                    }
                };
                recycler_xinren.setAdapter(comleteAdapter);
                recycler_xinren.setLayoutManager(new LinearLayoutManager(mContext));

            }
        };
        recycler.setAdapter(quanbubianfi_sajdad);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void getTaskInfoSuccess(String data) {
        // The raw response is logged before it is decrypted.
        Logger.e("---我的积分--" + data);
        CommonBean commonBean = gson.fromJson("" + data, CommonBean.class);
        // Only code 200 with non-null data changes the screen; other replies leave it as it was.
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {

                String str = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                QZIntergralfoBean personalInformationBean = gson.fromJson("" + str, QZIntergralfoBean.class);
                integral_number.setText(personalInformationBean.integral_number);//账户积分
                signin_word.setText(personalInformationBean.signin_word);//签到按钮文字
                // The field is replaced by the reply's task_list and adapter() builds over it.
                // When that list is empty, adapter() is skipped, so an adapter from an earlier
                // reply stays on the recycler.
                list = personalInformationBean.task_list;
                if (list.size() > 0) {
                    adapter();
                }
                is_signin = personalInformationBean.is_signin;
                // "1" shows the qiandao icon and "2" the yiqian icon. is_signin was stored just
                // above, so the sign-in click checks the same value.
                if (is_signin.equals("1")) {
                    qiandao_img.setImageResource(R.mipmap.qiandao);
                }
                if (is_signin.equals("2")) {
                    qiandao_img.setImageResource(R.mipmap.yiqian);
                }


            }
        }

    }

    @Override
    public void getTaskInfoFailed() {

    }

    @Override
    public void QDSouccess(String data) {
        // The server message is toasted for any code; only code 200 requests task info again,
        // refreshing the balance, tasks and sign-in icon.
        CommonBean commonBean = gson.fromJson("" + data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast("" + commonBean.getMsg());
            mvpPresenter.Home_getTaskInfo(getActivity());
        } else {
            ToastUtils.showToast("" + commonBean.getMsg());
        }

    }

    @Override
    public void QDFailed() {

    }

}
