/*
 * Hosts the job-seeker message screen: it inflates fragment_message with its title bar and puts a
 * QZMessageListFragment into the message_layout container as a child fragment. It needs no server
 * calls of its own, so it uses a plain BasePresenter. loadImmersive separately sets up a
 * transparent status bar, with message_view used as the title bar so that it clears the status bar
 * area.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpFragment;
import com.raltelix.chengxin.base.BasePresenter;

public class QZMessageFragment extends BaseMvpFragment {
    @BindView(R.id.message_titleBar)
    EasyTitleBar message_titleBar;
    @BindView(R.id.message_view)
    LinearLayout message_view;
    ImmersionBar immersionBar;
    Unbinder unbinder;
    /**
     * Kept from onAttach, so it refers to the host only while the fragment is attached.
     */
    Context context;

    @Override
    protected void processLogic() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // The base presenter is enough here, because this screen makes no requests of its own.
        return new BasePresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the soft input mode of the whole host window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, final ViewGroup container) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    /**
     * The child list is added through the child fragment manager, so it follows this fragment's
     * lifecycle. A new child instance is added only when none is already in the container.
     */
    @Override
    protected void bindViews(View view) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        //获取事务
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        // After recreation the child manager restores the earlier child, so the check stops a
        // second list being stacked in the same container.
        if (childFragmentManager.findFragmentById(R.id.message_layout) == null) {
            ft.add(R.id.message_layout, new QZMessageListFragment());
        }
        // This commit does not throw if the host state is already saved, but in that case the
        // transaction can be lost when the state is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 沉浸式状态栏
     */
    public void loadImmersive() {
        try {
            if (immersionBar == null) {
                // Created once and then reused, so repeated calls only change settings on the same
                // instance.
                immersionBar = ImmersionBar.with(this);
            }
            // titleBar(message_view) makes ImmersionBar leave room for the status bar above that
            // view, so the header is not drawn under it.
            immersionBar.transparentStatusBar()
                    .navigationBarEnable(false)
                    .titleBar(message_view)
                    .init();
        } catch (Exception e) {
            // Any error from the status bar setup is only printed, so the screen still opens with
            // the default bars.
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
