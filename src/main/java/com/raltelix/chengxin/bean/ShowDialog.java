/*
 * Wraps one private boolean, false until setShowDialog changes it, behind plain accessors.
 */
package com.raltelix.chengxin.bean;

public class ShowDialog {
    private boolean showDialog;

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
}
