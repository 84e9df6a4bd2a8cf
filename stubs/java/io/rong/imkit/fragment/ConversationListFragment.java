// Stand-in for RongCloud IMKit 4.x (not served): a Fragment listing the current user's conversations.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ConversationListAdapter adapter;
    private final Runnable watcher = this::refresh;

    /** Only the conversation types named as query parameters of the uri are listed (all when unset). */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = onResolveAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Conversation c = adapter.getItem(position);
            RongIM.getInstance().startConversation(getContext(), c.getConversationType(), c.getTargetId(), adapter.getTitle(c));
        });
        return listView;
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
        if (adapter == null) {
            return;
        }
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : RongIMClient.getInstance().getConversationList()) {
            if (uri == null || uri.getQueryParameter(c.getConversationType().getName()) != null) {
                list.add(c);
            }
        }
        adapter.setData(list);
    }
}
