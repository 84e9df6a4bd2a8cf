/*
 * Fragment counterpart of BaseMvpActivity, except that the presenter outlives view re-creation and
 * is detached only when the fragment itself is destroyed.
 */
package com.raltelix.chengxin.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.raltelix.chengxin.ui.common.activity.LoginActivity;

/**
 * onCreateView creates the presenter and returns loadViewLayout's view. bindViews, processLogic
 * and setListener run in onViewCreated, after a subclass has bound that view.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    protected P mvpPresenter;
    protected Activity mContext;
    protected Context context;

    protected abstract P createPresenter();

    protected abstract View loadViewLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void bindViews(View view);

    protected abstract void processLogic();

    protected abstract void setListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The same object as context, cast to Activity; the host must be an Activity or this cast
        // throws.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created only once per fragment instance, so when the view is rebuilt, as on return from
        // the back stack, the same presenter and its running requests stay.
        if (mvpPresenter == null) {
            mvpPresenter = createPresenter();
        }
        return loadViewLayout(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews runs first so processLogic and setListener can use the bound views.
        bindViews(view);
        processLogic();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    protected void intent2Activity(Class<?> cls) {
        // mContext is set in onAttach, so this needs an attached fragment.
        startActivity(new Intent(mContext, cls));
    }

    protected void intent2LoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("isLoginIntercept", true);
        startActivity(intent);
    }

    protected int dip2px(float dp) {
        // Same rounding as the activity version; getResources needs the fragment to be attached.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
