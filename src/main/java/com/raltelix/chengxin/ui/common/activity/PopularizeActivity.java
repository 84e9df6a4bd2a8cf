/*
 * Displays the user's invite code, taken from the serializable extra "popularizeInfo", as text and
 * as a QR code. A copy button puts the same invite string on the clipboard.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.bean.PopularizeInfoBean;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.util.ToastUtils;

/**
 * 推广: shows the invite code of extra "popularizeInfo" as text and QR code. The copied text
 * "invite_code=C&invite_identity=I" is what SplashActivity reads from a friend's clipboard.
 */
public class PopularizeActivity extends BaseMvpActivity {
    @BindView(R.id.popularize_titleBar)
    EasyTitleBar popularize_titleBar;
    @BindView(R.id.invite_code_tv)
    TextView invite_code_tv;
    @BindView(R.id.qrcode_img)
    ImageView qrcode_img;

    private String inviteText;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_popularize);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        PopularizeInfoBean info = (PopularizeInfoBean) getIntent().getSerializableExtra("popularizeInfo");
        // Without the extra, only a toast appears; inviteText stays null, so the copy button does
        // nothing.
        if (info == null) {
            ToastUtils.showToast("获取推广信息失败");
            return;
        }
        invite_code_tv.setText(info.getInvite_code());
        // Pairs the code with the stored "chenxinidentity" int: code "AB12" and identity 1 give
        // "invite_code=AB12&invite_identity=1".
        inviteText = "invite_code=" + info.getInvite_code() + "&invite_identity=" + SharedPreferencesManager.getIntValue("chenxinidentity");
        // The QR image encodes the same string that gets copied, drawn at 400 by 400.
        qrcode_img.setImageBitmap(CommonUtil.generateBitmap(inviteText, 400, 400, null));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        popularize_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.copy_tv)
    public void onViewClicked(View view) {
        // The null check keeps a failed load from copying anything.
        if (inviteText != null) {
            CommonUtil.copyText(this, inviteText);
            ToastUtils.showToast("复制成功");
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
