package com.raltelix.chengxin.adapter;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * Conversation list rows of the job seeker's message tab, as the IMKit adapter draws them.
 */
public class MyConversationListAdapter extends ConversationListAdapter {
    public MyConversationListAdapter(Context context) {
        super(context);
    }
}
