/*
 * Extends the Rong IM conversation fragment without changing how it is created, and adds a helper
 * that hides the soft keyboard for whichever view in the host activity currently holds focus.
 */
package com.raltelix.chengxin.ui.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * @ Description：会话页面
 */
public class MyConversationFragment extends ConversationFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Does nothing unless the input method is active and a focused view with a window token
     * exists. HIDE_NOT_ALWAYS leaves open a keyboard that was forced open. getActivity() is used
     * unchecked, so this must run while the fragment is attached.
     */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
