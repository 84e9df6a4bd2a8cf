/*
 * Shows one job seeker's profile, taken from the serialized bean in the fragment arguments, and
 * offers three contact actions: phone, chat and job invitation. Each button stores its action code
 * in flag and calls the presenter's inputOfficeInfo. JurisdictionInfoSuccess then branches on flag
 * to block the action with the server message or carry it out. For an invitation, a second
 * encrypted request fetches the current user's posted jobs and opens ChooseWorkDialog, which a
 * ShowDialog event can reopen. The fragment registers with EventBus in loadViewLayout and
 * unregisters in onDestroy.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.Jurisdictionbean;
import com.raltelix.chengxin.bean.ShowDialog;
import com.raltelix.chengxin.bean.TalentMarketListBean;
import com.raltelix.chengxin.bean.WorkDataBean;
import com.raltelix.chengxin.customview.ApproveTipDialog;
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.customview.ChooseWorkDialog;
import com.raltelix.chengxin.customview.DateTTFTextView;
import com.raltelix.chengxin.presenter.UserJobInfoPresenter;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.UserJobInfoView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses UserJobInfoPresenter for the requests and receives the outcome of each one through the
 * UserJobInfoView callbacks below.
 */
public class UserJobInfoFragment extends BaseMvpFragment<UserJobInfoPresenter> implements UserJobInfoView {

    @BindView(R.id.office_intention)
    TextView office_intention;
    @BindView(R.id.intention_city)
    TextView intention_city;
    @BindView(R.id.free_date)
    TextView free_date;
    @BindView(R.id.intention_area)
    TextView intention_area;
    @BindView(R.id.myself_introduction)
    DateTTFTextView myself_introduction;
    @BindView(R.id.phone_contact)
    TextView phone_contact;
    @BindView(R.id.online_contact)
    TextView online_contact;

    /**
     * The profile being viewed, read back from the "bean" argument in loadViewLayout. Later steps
     * check it for null.
     */
    TalentMarketListBean bean;
    public ImmersionBar immersionBar;
    /**
     * Copied from bean in bindViews and handed to ChooseWorkDialog, so the invitation targets the
     * viewed user.
     */
    private int userId;
    private List<WorkDataBean> workDataBeans;
    /**
     * Kept as a field rather than a local so onMessageEvent can show the same dialog again. Each
     * successful job fetch replaces it.
     */
    ChooseWorkDialog dialog;

    public UserJobInfoFragment() {

    }

    /**
     * The bean goes into the arguments as Serializable, so it survives fragment recreation and is
     * read again in loadViewLayout.
     */
    public static UserJobInfoFragment newInstance(int position, TalentMarketListBean infoBean) {
        UserJobInfoFragment fragment = new UserJobInfoFragment();
        Bundle args = new Bundle();
        args.putInt("id", position);
        args.putSerializable("bean", infoBean);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected UserJobInfoPresenter createPresenter() {
        return new UserJobInfoPresenter(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Pan mode shifts the window up instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler. The returned Unbinder is
        // kept in the field below.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;


    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Restores the profile before the layout is inflated. The EventBus registration here is
        // paired with unregister in onDestroy.
        bean = (TalentMarketListBean) getArguments().getSerializable("bean");

        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_user_job_info, container, false);
    }


    @Override
    protected void bindViews(View view) {
        if (bean != null) {
            // "1" shows both contact buttons and "2" hides them. Any other value leaves the
            // visibility set in the layout.
            if (bean.getIs_button().equals("1")) {
                phone_contact.setVisibility(View.VISIBLE);
                online_contact.setVisibility(View.VISIBLE);
            }
            if (bean.getIs_button().equals("2")) {
                phone_contact.setVisibility(View.GONE);
                online_contact.setVisibility(View.GONE);
            }
            userId = bean.getUser_id();
            office_intention.setText(bean.getClassify_name());
            intention_city.setText(bean.getCity());
            intention_area.setText(bean.getWant_city());
            free_date.setText(bean.getEmpty_time_text());
            myself_introduction.setText(bean.getRemark());
        }
    }


    /**
     * One Gson instance parses every response in this fragment.
     */
    private Gson gson = new Gson();

    /**
     * Sends the viewed profile's classify and city_code as a JSON string, encrypted by
     * RSAEncrypt.apiRequestEncrypt. The result is handled in getMyOfficeDataSuccess or
     * getMyOfficeDataFailed.
     */
    public void request() {
        JSONObject hashMap = new JSONObject();
        try {
            hashMap.put("classify", bean.getClassify());
            hashMap.put("city_code", bean.getCity_code());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getMyOfficeData(getActivity(), RSAEncrypt.apiRequestEncrypt(hashMap.toString(), true));
    }

    /**
     * First step of every contact button. Which action follows depends on flag, which must be set
     * before this call.
     */
    public void inputOfficeInfo() {
        mvpPresenter.inputOfficeInfo(getActivity());
    }


    @Override
    public void getMyOfficeDataSuccess(String responseSrc) {

        // Replies use a CommonBean envelope. Only code 200 is acted on, and its data field is
        // encrypted, so it is decrypted before being parsed as a list.
        CommonBean commonBean = gson.fromJson(responseSrc, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Logger.e("--我发布的岗位数据--" + data);
                workDataBeans = gson.fromJson(data, new TypeToken<List<WorkDataBean>>() {
                }.getType());
                if (workDataBeans != null) {
                    // The dialog gets the presenter and userId, so choosing a job can send the
                    // invitation without going back through this fragment.
                    dialog = new ChooseWorkDialog(getActivity(), workDataBeans, mvpPresenter, userId);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog.show();
                }
            } else {
                // Reached only for code 200 with no data. Any other code shows nothing.
                ToastUtils.showToast(commonBean.getMsg());
            }
        }
    }

    @Override
    public void getMyOfficeDataFailed() {
        ToastUtils.showToast("获取我发布的岗位数据失败");
    }

    @Override
    public void workInviteSuccess(String responseSrc) {
        CommonBean commonBean = gson.fromJson(responseSrc, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast("工作邀请已发送");
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void workInviteDataFailed() {

        ToastUtils.showToast("发起工作邀请失败");

    }

    /**
     * Action chosen by the last click: 0 is phone, 1 is chat, 2 is job invitation. It defaults to
     * 0 and is read when the permission reply arrives.
     */
    private int flag;

    @Override
    public void JurisdictionInfoSuccess(String responseSrc) {
        CommonBean commonBean = gson.fromJson(responseSrc, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                Jurisdictionbean jurisdictionbean = gson.fromJson(data, Jurisdictionbean.class);
                // For each of the three statuses, "1" means the action is blocked, and the
                // server's message is shown instead.
                String makecall_status = jurisdictionbean.makecall_status;
                String chat_status = jurisdictionbean.chat_status;
                String jobinvitation_status = jurisdictionbean.jobinvitation_status;
                if (flag == 0) {
                    Logger.e("-------是否禁用拨打电话功能-----" + makecall_status);
                    if (makecall_status.equals("1")) {
                        ToastUtils.showToast(jurisdictionbean.message + "");
                    } else {
                        if (bean != null) {
                            CallPhoneTipDialog dialog = new CallPhoneTipDialog(getActivity(), bean.getMobile(), true);
                            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.show();
                        }
                    }
                }
                if (flag == 1) {
                    Logger.e("-------是否禁用聊天功能-----" + chat_status);
                    if (chat_status.equals("1")) {
                        ToastUtils.showToast(jurisdictionbean.message + "");
                    } else {
                        // Chat also needs the locally stored auth value to be 1. Otherwise the
                        // real-name verification prompt is shown.
                        if (SharedPreferencesManager.getIntValue("chenxinuser_auth") != 1) {

                            ApproveTipDialog tipDialog = new ApproveTipDialog(getActivity());
                            tipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                            tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            tipDialog.show();
                            tipDialog.setTitle("为落实网络实名制管理要求，并为您提供更好的服务，我们需要您提供姓名、身份证号码信息，个人身份信息属于敏感信息，请您谨慎提供。同一身份信息只能实名一次，提供后将无法修改。我们将严格保护您的个人信息安全。输入的姓名及身份证号不匹配会导致人脸识别验证失败，请您仔细核对。需要实名认证后才可进行聊天");
                        } else {
                            if (bean != null) {
                                // Rong user ids are "qzz" plus the numeric user_id, for example
                                // user 42 becomes "qzz42". The cache is refreshed first so the
                                // conversation shows this nickname and avatar, and a null avatar
                                // becomes a null Uri.
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf("qzz" + bean.getUser_id()), bean.getNickname(), bean.getAvatar() != null ? Uri.parse(bean.getAvatar()) : null));
                                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                                        String.valueOf("qzz" + bean.getUser_id()), String.valueOf(bean.getNickname()));
                            }
                        }
                    }
                }
                if (flag == 2) {
                    Logger.e("-------是否禁用发送职位邀请功能-----" + jobinvitation_status);
                    if (jobinvitation_status.equals("1")) {
                        ToastUtils.showToast(jurisdictionbean.message + "");
                    } else {
                        // An invitation that is allowed leads to fetching the posted jobs, which
                        // then opens the job chooser.
                        request();
                    }
                }

            }
        }
    }

    @Override
    public void JurisdictionInfoFailed() {

    }


    /**
     * Each button sets flag first and then starts the same permission request.
     */
    @OnClick({R.id.phone_contact, R.id.online_contact, R.id.job_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.job_invite:
                flag = 2;
                inputOfficeInfo();
                break;
            case R.id.phone_contact:
                flag = 0;
                inputOfficeInfo();
                break;
            case R.id.online_contact:
                flag = 1;
                inputOfficeInfo();
                break;
        }
    }

    /**
     * Runs on the main thread because it touches a dialog. It reopens the last job chooser created
     * in getMyOfficeDataSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowDialog event) {
        if (event.isShowDialog()) {
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in loadViewLayout, so a destroyed fragment no longer receives
        // ShowDialog events.
        EventBus.getDefault().unregister(this);
    }


}
