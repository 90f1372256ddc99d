/*
 * Replaces the look of a Rong IM conversation list row with a custom layout showing avatar, title,
 * last message content and time. newView inflates the row and stores a Holder in its tag, and
 * bindView reads that tag back, so bindView relies on a view created by newView.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.AvatarImageView;
import com.dratemex.newdoctor.util.GlideUtil;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class MyConversationListAdapter extends ConversationListAdapter {

    private Context mContext;
    private LayoutInflater mInflater;

    public MyConversationListAdapter(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied against the list.
        View view = mInflater.inflate(R.layout.item_conversation_list, null);
        Holder holder = new Holder();
        holder.mAvatarIV = (AvatarImageView) view.findViewById(R.id.mAvatarIV);
        holder.mNameTV = (TextView) view.findViewById(R.id.mNameTV);
        holder.mContentTV = (TextView) view.findViewById(R.id.mContentTV);
        holder.mTimeTV = (TextView) view.findViewById(R.id.mTimeTV);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bindView(View view, int position, UIConversation data) {
        Holder holder = (Holder) view.getTag();
        // A missing icon URL still goes through GlideUtil, with an empty string, so a recycled
        // row's avatar gets reloaded rather than left from another conversation.
        if(data.getIconUrl()!=null) {
            GlideUtil.loadAvatar(mContext, data.getIconUrl().toString(), holder.mAvatarIV );
        }else {
            GlideUtil.loadAvatar(mContext, "", holder.mAvatarIV );
        }
        holder.mNameTV.setText(data.getUIConversationTitle());
        holder.mContentTV.setText(data.getConversationContent());
        // The conversation time is passed to DateUtils as epoch milliseconds and rendered in
        // abbreviated date-and-time form for the device's locale.
        holder.mTimeTV.setText(DateUtils.formatDateTime(mContext, data.getUIConversationTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL));
    }

    private class Holder {
        private AvatarImageView mAvatarIV;
        private TextView mNameTV,mContentTV,mTimeTV;
    }

}
