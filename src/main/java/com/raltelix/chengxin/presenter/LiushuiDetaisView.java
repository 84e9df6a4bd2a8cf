/*
 * Callbacks that LiuShuiDetailsPresenter invokes with raw response strings for salary details and
 * the Excel link.
 */
package com.raltelix.chengxin.presenter;

public interface LiushuiDetaisView {
    public void Tiqian_getSalaryDetailSuccess(String response);//根据时间获取详情数据成功

    public void Tiqian_getSalaryDetailsFailed();//根据时间获取详情数据失败

    public void Tiqian_getExcelUrlSuccess(String excelurl);//获取excel下载链接成功

    public void Tiqian_getExcelUrlFailed();//获取excel下载链接失败
}
