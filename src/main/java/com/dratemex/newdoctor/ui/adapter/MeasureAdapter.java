/*
 * Shows a list of measurement entries, one row each, with a title, an icon chosen by whether the
 * entry is selected, and a marker driven by the entry's state. Selection lives in the caller's
 * entity list: a row tap or setCurPosition sets the select flags in place and then redraws the
 * rows. Only a row tap reports the tapped position to the registered ClickListener.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.MessureEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MeasureAdapter extends BaseAdapter {
    private Context context;
    private List<MessureEntity> mList;
    private LayoutInflater mInflater;
    private ClickListener mListener;

    public MeasureAdapter(Context context, List<MessureEntity> list) {
        this.context = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setClickListener(ClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Selects the entry at position and unselects every other one. For example, position 2 in a
     * four-entry list leaves only index 2 true. A negative or too-large position clears them all.
     */
    public void setCurPosition(int position) {
        for (int i = 0; i < mList.size(); i++) {
            if (position != i) {
                mList.get(i).setSelect(false);
            } else {
                mList.get(i).setSelect(true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids follow list order rather than entity identity.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so only a newly inflated row pays
        // for the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_measure, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MessureEntity entity = (MessureEntity) getItem(position);
        holder.mTitle.setText(entity.getTitle());
        // Enabled is the inverse of selection, so the selected row is shown disabled, in whatever
        // state style the layout's drawables define.
        holder.mTitle.setEnabled(!entity.isSelect());
        holder.mMeasureLayout.setEnabled(!entity.isSelect());
        if (entity.isSelect()) {
            holder.mMeasureImage.setBackground(context.getResources().getDrawable(entity.getIconSelect()));
        } else {
            holder.mMeasureImage.setBackground(context.getResources().getDrawable(entity.getIconNormal()));
        }
        // Comparing from the literal means a null state simply hides the marker. Any value other
        // than "1" also hides it.
        if ("1".equals(entity.getState())) {
            holder.mMeasureState.setVisibility(View.VISIBLE);
        } else {
            holder.mMeasureState.setVisibility(View.GONE);
        }
        // On a tap this row becomes selected and the listener hears its position before the other
        // entries are cleared, so inside click() the previously selected entry can still read as
        // selected. After that, the others are unselected and every row redraws.
        RxView.clicks(holder.mMeasureLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        entity.setSelect(true);
                        if (mListener != null) {
                            mListener.click(position);
                        }
                        for (int i = 0; i < mList.size(); i++) {
                            if (position != i) {
                                mList.get(i).setSelect(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });

        return convertView;
    }

    /**
     * Receives the list position of a tapped row.
     */
    public interface ClickListener {
        void click(int position);
    }

    /**
     * The annotated fields are filled by ButterKnife.bind through the matching ViewBinding class,
     * which also sets them back to null on unbind.
     */
    class ViewHolder {
        @BindView(R.id.mMeasureImage)
        ImageView mMeasureImage;
        @BindView(R.id.mMeasureLayout)
        RelativeLayout mMeasureLayout;
        @BindView(R.id.mTitle)
        TextView mTitle;
        @BindView(R.id.mMeasureState)
        ImageView mMeasureState;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
