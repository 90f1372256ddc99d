// Stand-in for RongCloud IM's io.rong.imkit.widget.adapter.ConversationListAdapter: the conversation list's adapter.
// Its own row is built in code: the title with the unread mark, and the latest message.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    private final List<UIConversation> mItems = new ArrayList<>();

    /** Rows are built with the list's own context. */
    public ConversationListAdapter(Context context) {
    }

    public void setItems(List<UIConversation> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(parent.getContext(), position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    /**
     * Unlike RongCloud's adapter, which inflates its own item layout, this stub builds a plain
     * two-line row in code.
     */
    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        TextView content = new TextView(context);
        content.setSingleLine(true);
        row.addView(title);
        row.addView(content);
        row.setTag(new TextView[]{title, content});
        return row;
    }

    protected void bindView(View v, int position, UIConversation data) {
        TextView[] texts = (TextView[]) v.getTag();
        int unread = data.getUnReadMessageCount();
        String mark = unread == 0 ? ""
                : data.getUnReadType() == UIConversation.UnreadRemindType.REMIND_ONLY ? " ●" : " (" + unread + ")";
        texts[0].setText(data.getUIConversationTitle() + mark);
        texts[1].setText(data.getConversationContent());
    }
}
