package com.raltelix.chengxin.base;

import android.content.Context;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.constant.Constant;
import com.raltelix.chengxin.util.ToastUtils;

import rx.Subscriber;

/**
 * Hands the raw reply to onSuccess. Codes 2002 (login invalid) and 2003 (logged in elsewhere)
 * end the session here and open LoginActivity with againLogin, so the screen gets no callback.
 */
public abstract class SubscriberCallBack<T> extends Subscriber<T> {

    private final Context context;

    public SubscriberCallBack(Context context, boolean flag) {
        this.context = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("request failed: " + e);
        onError();
    }

    @Override
    public void onNext(T t) {
        if (t instanceof String) {
            CommonBean bean = null;
            try {
                bean = new Gson().fromJson((String) t, CommonBean.class);
            } catch (RuntimeException e) {
                // Not an envelope: passed on as it is.
            }
            if (bean != null && (bean.getCode() == Constant.LOGIN_INVALID || bean.getCode() == Constant.LOGIN_OTHER)) {
                ToastUtils.showToast(bean.getMsg());
                BaseMvpActivity.toLogin(context != null ? context : BaseApplication.getInstance(), true);
                return;
            }
        }
        onSuccess(t);
    }

    protected abstract void onSuccess(T t);

    protected void onError() {
    }
}
