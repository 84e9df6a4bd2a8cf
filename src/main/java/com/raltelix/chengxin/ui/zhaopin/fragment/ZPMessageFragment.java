/*
 * Hosts the message tab. It inflates its own layout and places one ZPMessageListFragment into
 * message_layout through the child fragment manager. loadImmersive makes the status bar
 * transparent and treats message_view as the title bar. The presenter is a plain BasePresenter,
 * since this screen makes no requests of its own.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.base.BasePresenter;

public class ZPMessageFragment extends BaseMvpFragment {

    @BindView(R.id.message_titleBar)
    EasyTitleBar message_titleBar;
    @BindView(R.id.message_view)
    LinearLayout message_view;

    Unbinder unbinder;
    /**
     * Stored in onAttach. Nothing else in the shown code reads it.
     */
    Context context;
    /**
     * Created on the first loadImmersive call and reused on later calls.
     */
    ImmersionBar immersionBar;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Pan mode moves the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills message_titleBar and message_view after the base class has inflated the layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    protected void bindViews(View view) {
        // The child manager ties the list fragment's lifecycle to this one. A list fragment is
        // added only when the child manager does not already hold one. commitAllowingStateLoss
        // commits even after state is saved, but
        // such a commit is lost on restore.
        if (getChildFragmentManager().findFragmentById(R.id.message_layout) != null) {
            return;
        }
        // Adding through the child manager keeps the list fragment inside this fragment's
        // lifecycle.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        ZPMessageListFragment messageListFragment = new ZPMessageListFragment();

        transaction.add(R.id.message_layout, messageListFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Can be called repeatedly, because the ImmersionBar instance is created once and init is run
     * again with the same settings.
     */
    public void loadImmersive() {
        try {
            if (immersionBar == null) {
                immersionBar = ImmersionBar.with(this);
            }
            immersionBar
                    .transparentStatusBar()
                    .navigationBarEnable(false)
                    .titleBar(message_view)
                    .init();
        } catch (Exception e) {
            // A failure only logs its stack trace, so the screen keeps its default bar styling.
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
