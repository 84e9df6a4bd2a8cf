/*
 * Binds a MainVew to the base presenter and adds no requests of its own.
 */
package com.raltelix.chengxin.presenter;

import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.view.MainVew;

public class MainPresenter extends BasePresenter<MainVew> {
    public MainPresenter(MainVew mvpView) {
        super(mvpView);
    }

}
