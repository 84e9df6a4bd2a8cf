/*
 * Callbacks through which EAEPresenter reports its request's raw body or its failure.
 */
package com.raltelix.chengxin.presenter;

/**
 * @ClassName: EAEView
 */
public interface EAEView {

    void initiateWorkOvertimeSuccess(String body);
    void initiateWorkOvertimeFailed();
}
