/*
 * Acts as a menu: four rows each open another screen, and the title bar's back arrow closes this
 * one. It loads no data and creates no presenter.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;

public class FpServiceActivity extends BaseMvpActivity {


    @BindView(R.id.fps_titleBar)
    EasyTitleBar fps_titleBar;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fps);
        ButterKnife.bind(this);

    }

    @Override
    protected void bindViews() {

    }

    /**
     * Each id maps to exactly one target activity, started without extras; the ttm row opens the
     * list screen FpManagementActivity.
     */
    @OnClick({R.id.fpa_linear, R.id.kps_linear, R.id.kph_linear, R.id.ttm_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fpa_linear:
                startActivity(new Intent(this, FpApplicationActivity.class));
                break;
            case R.id.kps_linear:
                startActivity(new Intent(this, FpSmActivity.class));
                break;
            case R.id.kph_linear:
                startActivity(new Intent(this, FpHistotyActivity.class));
                break;
            case R.id.ttm_linear:
                startActivity(new Intent(this, FpManagementActivity.class));
                break;
        }
    }

    @Override
    protected void setListener() {
        // Only the left part of the title bar is wired, and it just finishes this screen.
        fps_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; nothing here calls one.
        return null;
    }
}
