/*
 * Shows the user's profile page with shortcuts to orders, points, addresses, password and customer
 * service. The identity is read from preferences in loadViewLayout. processLogic then tints the
 * header by that identity and asks the presenter for the user's info. The presenter reports back
 * through MyIntergralSuccess, which decodes a CommonBean, decrypts its data and fills the avatar,
 * nickname and ID. It also keeps the service phone that the support row needs. onViewClicked
 * routes every bound row to its target screen, and the jobs row reads the same identity.
 */
package com.raltelix.chengxin.ui.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.MyIntergralBean;
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.presenter.MyIntergralPresenter;
import com.raltelix.chengxin.ui.common.activity.AddressManagementActivity;
import com.raltelix.chengxin.ui.common.activity.JiFenMXActivity;
import com.raltelix.chengxin.ui.common.activity.MyOrderListActivity;
import com.raltelix.chengxin.ui.common.activity.TransactionPasswordActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.QZMainActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ZPMainActivity;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.MyIntergralView;

public class MyIntergralFragment extends BaseMvpFragment<MyIntergralPresenter> implements MyIntergralView {
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.user_id)
    TextView user_id;
    Unbinder unbinder;
    /**
     * A value of 1 selects the job-seeking side and 2 the hiring side. Any other value keeps the
     * layout's own header background and makes the linear_sy row do nothing.
     */
    private int identity = 0;
    /**
     * Stays null until a successful info response arrives. Until then, taps on the support row are
     * ignored.
     */
    private String kf_phone;
    private Gson gson = new Gson();

    @Override
    protected MyIntergralPresenter createPresenter() {
        return new MyIntergralPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pan mode is set on the host activity's window, so it applies to the whole activity,
        // not only this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定初始化Butterknife
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.my_intergral_fragment,
                container, false);
        // Read on every inflation, so a changed identity takes effect the next time the view is
        // created.
        identity = SharedPreferencesManager.getIntValue("chenxinidentity");
        return view;
    }


    @Override
    protected void bindViews(View view) {

    }

    /**
     * The generated binding attaches debounced listeners to all eleven listed ids, and each of
     * them lands here.
     */
    @OnClick({R.id.image, R.id.address_linear, R.id.linear_all, R.id.linear_dfk, R.id.linear_dfh,
            R.id.linear_dsh, R.id.linear_tksh, R.id.linear_szmx, R.id.linear_sy, R.id.linear_kefu, R.id.linear_pswd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                // Closes the whole host activity rather than removing only this fragment.
                mContext.finish();
                break;
            case R.id.address_linear:
                //地址管理
                startActivity(new Intent(mContext, AddressManagementActivity.class));
                break;
            // The "type" extra picks the order list's filter; the rows below pass 1 to 4, in the
            // same order as the layout rows.
            case R.id.linear_all:
                //全部订单
                startActivity(new Intent(mContext, MyOrderListActivity.class).putExtra("type", 0));
                break;
            case R.id.linear_dfk:
                //待付款
                startActivity(new Intent(mContext, MyOrderListActivity.class).putExtra("type", 1));
                break;
            case R.id.linear_dfh:
                startActivity(new Intent(mContext, MyOrderListActivity.class).putExtra("type", 2));
                break;
            case R.id.linear_dsh:
                startActivity(new Intent(mContext, MyOrderListActivity.class).putExtra("type", 3));
                break;
            case R.id.linear_tksh:
                startActivity(new Intent(mContext, MyOrderListActivity.class).putExtra("type", 4));
                break;
            case R.id.linear_szmx:
                //积分明细
                startActivity(new Intent(mContext, JiFenMXActivity.class));
                break;
            case R.id.linear_sy:
                //求职，招聘
                if (identity == 1) {
                    //求职
                    startActivity(new Intent(mContext, QZMainActivity.class));
                } else if (identity == 2) {
                    //招聘
                    startActivity(new Intent(mContext, ZPMainActivity.class));
                }
                break;
            case R.id.linear_kefu:
                // Ignores the tap when no phone has been received, whether the request is pending,
                // has failed, or returned an empty value.
                if (TextUtils.isEmpty(kf_phone)) {
                    return;
                }
                final CallPhoneTipDialog callPhoneTipDialog = new CallPhoneTipDialog(getActivity(), kf_phone, false);
                // requestWindowFeature must come before show(), because Android rejects window
                // features once content has been added.
                callPhoneTipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                callPhoneTipDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                callPhoneTipDialog.show();
                // The title is set after the dialog is already showing.
                callPhoneTipDialog.setTitle("是否拨打客服电话");
                break;
            case R.id.linear_pswd:
                //交易密码
                startActivity(new Intent(mContext, TransactionPasswordActivity.class));
                break;
        }
    }

    @Override
    protected void processLogic() {

        // For example, identity 2 gives the hiring background, and identity 0 leaves the header
        // unchanged.
        if (identity == 1) {
            //求职
            linear.setBackgroundResource(R.mipmap.changyonggongjubeijing_blue);
        } else if (identity == 2) {
            //招聘
            linear.setBackgroundResource(R.mipmap.quanbudingdan);
        }
        //获取我的信息
        mvpPresenter.Shoporder_getMyInfo(mContext);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void MyIntergralSuccess(String message) {
        // Only code 200 with non-null data updates the screen. Any other code, or null data,
        // leaves the views untouched and shows nothing.
        CommonBean commonBean = gson.fromJson(message, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (!(commonBean.getData() == null)) {
                Object result = commonBean.getData();
                // The data field arrives encrypted and decrypts to the JSON text of a
                // MyIntergralBean.
                String data = RSAEncrypt.apiRequestDecrypt(result, true);
                MyIntergralBean myIntergralBean = gson.fromJson(data, MyIntergralBean.class);

                ImageLoader.headWith(mContext, myIntergralBean.avatar, avatar);
                nickname.setText(myIntergralBean.nickname);
                // For example, a user_id of 1024 is shown as "ID:1024".
                user_id.setText("ID:" + myIntergralBean.user_id);
                // Saved here for later use by the support row.
                kf_phone = myIntergralBean.kf_phone;
            }
        }

    }

    /**
     * On failure the views and kf_phone keep their previous values.
     */
    @Override
    public void MyIntergralFailed() {

    }


}
