// Stand-in for RongCloud IM's io.rong.imkit.fragment.ConversationListFragment: a ListView (built in code, given the
// app's id rc_list where the app has one) listing RongIM's kept conversations of the types its rong:// address names;
// a click goes to RongIM's ConversationListBehaviorListener.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private static final List<ConversationListFragment> sShown = new ArrayList<>();
    private ConversationListAdapter mAdapter;
    private Uri mUri;

    public void setAdapter(ConversationListAdapter adapter) {
        mAdapter = adapter;
    }

    /** rong://app/conversationlist?private=false&...: each type named in the query is listed. */
    public void setUri(Uri uri) {
        mUri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mAdapter == null) {
            mAdapter = new ConversationListAdapter(getContext());
        }
        ListView list = new ListView(getContext());
        int id = getResources().getIdentifier("rc_list", "id", getContext().getPackageName());
        if (id != 0) {
            list.setId(id);
        }
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, rowId) -> {
            RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
            if (l != null) {
                l.onConversationClick(getContext(), view, mAdapter.getItem(position));
            }
        });
        list.setOnItemLongClickListener((parent, view, position, rowId) -> {
            RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
            return l != null && l.onConversationLongClick(getContext(), view, mAdapter.getItem(position));
        });
        sShown.add(this);
        refresh();
        return list;
    }

    @Override
    public void onDestroyView() {
        sShown.remove(this);
        super.onDestroyView();
    }

    /** RongIM calls this on the main thread when a kept conversation changes. */
    public static void refreshAll() {
        for (ConversationListFragment f : new ArrayList<>(sShown)) {
            f.refresh();
        }
    }

    private void refresh() {
        List<UIConversation> shown = new ArrayList<>();
        for (UIConversation ui : RongIM.getInstance().getConversationList()) {
            if (mUri == null || mUri.getQueryParameter(ui.getConversationType().getName()) != null) {
                shown.add(ui);
            }
        }
        mAdapter.setItems(shown);
    }
}
