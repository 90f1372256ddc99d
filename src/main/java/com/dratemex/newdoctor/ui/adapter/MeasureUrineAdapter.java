/*
 * Shows one row per UrineListEntity with its sort label, code, name, result text and reference
 * text, using item_urine rows recycled through a ViewHolder tag. A switch first turns the result
 * into a grade text, then a second pass sets the arrow and colour. The sign value given at
 * construction picks the mode. When sign is 0, no row is marked red and a 0 grade reads "-?-".
 * Otherwise out-of-range results get a red arrow and a 0 grade reads "+-". Rows at positions 4 and
 * 5 are treated as numeric readings rather than grades.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.UrineListEntity;

import java.util.List;

public class MeasureUrineAdapter extends BaseAdapter {
    private Context context;
    private List<UrineListEntity> mList;
    private LayoutInflater mInflater;
    private int sign = 0;

    public MeasureUrineAdapter(Context context, List<UrineListEntity> list, int sign) {
        this.context = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
        this.sign = sign;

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_urine, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UrineListEntity entity = mList.get(position);
        if (entity != null) {
            holder.mSortTv.setText(entity.getSort());
            holder.mCodeTv.setText(entity.getCode());
            holder.mNameTv.setText(entity.getName());
            // Positions 4 and 5 are forced to Integer.MIN_VALUE, which matches no case, so they
            // fall to default and show the raw number. Every other result is cast to int before
            // matching, so 2.7 counts as 2 and shows "+2".
            switch ((position == 4 || position == 5) ? Integer.MIN_VALUE : (int) entity.getResult()) {
                // In grade rows, -1 is the only result that escapes red marking when sign is not
                // 0.
                case -1:
                    holder.mResultTv.setText("-");
                    break;
                case 0:
                    if (sign == 0) {
                        holder.mResultTv.setText("-?-");
                    } else {
                        holder.mResultTv.setText("+-");
                    }
                    break;
                case 1:
                    holder.mResultTv.setText("+1");
                    break;
                case 2:
                    holder.mResultTv.setText("+2");
                    break;
                case 3:
                    holder.mResultTv.setText("+3");
                    break;
                case 4:
                    holder.mResultTv.setText("+4");
                    break;
                case 5:
                    holder.mResultTv.setText("+");
                    break;
                default:
                    // For grade rows, any value outside -1 to 5 reads "Normal". Positions 4 and 5
                    // print the result by string concatenation, so 6.5 shows "6.5".
                    if (position == 4 || position == 5) {
                        holder.mResultTv.setText(entity.getResult() + "");
                    } else {
                        holder.mResultTv.setText("Normal");
                    }
                    break;
            }
            // The arrow and black colour are reset on every call because a recycled row may still
            // carry the red state of the item it showed before.
            holder.mSignTv.setText("");
            holder.mResultTv.setTextColor(context.getResources().getColor(R.color.black));
            if (sign != 0) {
                if (position == 4) {
                    // Position 4 is marked when its value lies outside 5 to 8 inclusive. So 4.5
                    // and 8.5 are marked, while 5 and 8 are not.
                    if (5 > entity.getResult() || entity.getResult() > 8) {
                        holder.mSignTv.setText("↑");
                        holder.mResultTv.setTextColor(context.getResources().getColor(R.color.red));
                        holder.mSignTv.setTextColor(context.getResources().getColor(R.color.red));
                    }
                } else if (position == 5) {
                    // Position 5 uses the inclusive range 1.015 to 1.025, so a reading of 1.030 is
                    // marked.
                    if (1.015 > entity.getResult() || entity.getResult() > 1.025) {
                        holder.mSignTv.setText("↑");
                        holder.mResultTv.setTextColor(context.getResources().getColor(R.color.red));
                        holder.mSignTv.setTextColor(context.getResources().getColor(R.color.red));
                    }
                } else {
                    // Grade rows are marked for any result other than -1, so a 0 grade shown as
                    // "+-" is also red.
                    if (entity.getResult() != -1) {
                        holder.mSignTv.setText("↑");
                        holder.mResultTv.setTextColor(context.getResources().getColor(R.color.red));
                        holder.mSignTv.setTextColor(context.getResources().getColor(R.color.red));
                    } else {
                        holder.mSignTv.setText("");
                        holder.mResultTv.setTextColor(context.getResources().getColor(R.color.black));
                    }
                }
            }
            holder.mReferenceTv.setText(entity.getReference());
        }
        return convertView;
    }

    /**
     * Keeps the six row views bound by ButterKnife when the row is first inflated.
     */
    class ViewHolder {
        @BindView(R.id.mSortTv)
        TextView mSortTv;
        @BindView(R.id.mCodeTv)
        TextView mCodeTv;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mResultTv)
        TextView mResultTv;
        @BindView(R.id.mSignTv)
        TextView mSignTv;
        @BindView(R.id.mReferenceTv)
        TextView mReferenceTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
