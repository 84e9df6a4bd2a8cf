// Stand-in for RongCloud IMKit 4.x (not served): ListView adapter of the current user's conversations.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationListAdapter extends BaseAdapter {
    protected Context mContext;
    private final List<Conversation> mList = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<Conversation> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Conversation getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        TextView view = new TextView(context);
        view.setPadding(30, 24, 30, 24);
        return view;
    }

    /** The row shows the partner's name, the latest text and the unread count. */
    protected void bindView(View view, int position, Conversation data) {
        String text = data.getLatestMessage().getContent() instanceof TextMessage
                ? ((TextMessage) data.getLatestMessage().getContent()).getContent() : "";
        int unread = data.getUnreadMessageCount();
        ((TextView) view).setText(getTitle(data) + (unread > 0 ? " (" + unread + ")" : "") + "\n" + text);
    }

    public String getTitle(Conversation data) {
        UserInfo info = RongIM.getInstance().getUserInfo(data.getTargetId());
        return info != null && info.getName() != null ? info.getName() : data.getTargetId();
    }
}
