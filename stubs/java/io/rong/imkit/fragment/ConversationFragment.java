// Stand-in for RongCloud IMKit 4.x (not served): a Fragment showing one conversation, with an input and a send button.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private ArrayAdapter<String> adapter;
    private final Runnable watcher = this::refresh;

    /** The target comes from the hosting activity's rong://{package}/conversation/{type}?targetId=.. data. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = getActivity().getIntent().getData();
        if (data != null) {
            targetId = data.getQueryParameter("targetId");
            type = Conversation.ConversationType.fromName(data.getLastPathSegment());
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bar = new LinearLayout(getContext());
        final EditText input = new EditText(getContext());
        input.setTag("rc_edit_text");
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        Button send = new Button(getContext());
        send.setTag("rc_send");
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty() && targetId != null) {
                RongIMClient.getInstance().sendMessage(type, targetId, TextMessage.obtain(text));
                input.setText("");
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.addWatcher(watcher);
        refresh();
    }

    @Override
    public void onStop() {
        RongIMClient.removeWatcher(watcher);
        super.onStop();
    }

    private void refresh() {
        if (adapter == null || targetId == null) {
            return;
        }
        RongIMClient client = RongIMClient.getInstance();
        client.clearMessagesUnreadStatus(type, targetId);
        adapter.clear();
        for (Message m : client.getHistoryMessages(type, targetId)) {
            UserInfo info = RongIM.getInstance().getUserInfo(m.getSenderUserId());
            String who = m.getSenderUserId().equals(client.getCurrentUserId()) ? "我"
                    : info != null && info.getName() != null ? info.getName() : m.getSenderUserId();
            String text = m.getContent() instanceof TextMessage ? ((TextMessage) m.getContent()).getContent() : "";
            adapter.add(who + ": " + text);
        }
    }
}
