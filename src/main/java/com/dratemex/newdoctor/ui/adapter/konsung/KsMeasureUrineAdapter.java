/*
 * Shows urine test items in a RecyclerView, one row per UrineListEntity with a name, a result, an
 * optional flag and reference text. onCreateViewHolder inflates item_measure_urine and ButterKnife
 * binds its four TextViews. onBindViewHolder then formats each result by row position: rows 4 and
 * 5 show the raw number, and the other rows map an integer code to a symbol. When sign is
 * non-zero, out-of-range rows are coloured red and marked with an arrow.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.UrineListEntity;
import com.dratemex.newdoctor.ui.base.BaseActivity;

import java.util.List;

public class KsMeasureUrineAdapter extends RecyclerView.Adapter<KsMeasureUrineAdapter.ViewHolder> {
    private List<UrineListEntity> mList;
    private LayoutInflater mInflater;
    private BaseActivity mContext;
    /**
     * Controls two things: code 0 renders as "-?-" when sign is zero and as "+-" otherwise, and
     * the red out-of-range marking runs only when sign is non-zero.
     */
    private int sign;

    public KsMeasureUrineAdapter(BaseActivity context, List<UrineListEntity> list, int sign) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
        this.sign = sign;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(mInflater.inflate(R.layout.item_measure_urine, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // What a row means depends on its position i, so the list order must keep the two numeric
        // items at indices 4 and 5.
        UrineListEntity entity = mList.get(i);
        if (entity != null) {
            viewHolder.mNameTv.setText(entity.getName());
            if (i == 4 || i == 5) {
                // Appending "" turns the numeric result into text as it is, so 6.5 shows as "6.5".
                viewHolder.mResultTv.setText(entity.getResult() + "");
            } else {
                // The int cast drops any fraction before matching, and any code outside -1 to 5
                // falls through to "Normal".
                switch ((int) entity.getResult()) {
                    case -1:
                        viewHolder.mResultTv.setText("-");
                        break;
                    case 0:
                        if (sign == 0) {
                            viewHolder.mResultTv.setText("-?-");
                        } else {
                            viewHolder.mResultTv.setText("+-");
                        }
                        break;
                    case 1:
                        viewHolder.mResultTv.setText("+1");
                        break;
                    case 2:
                        viewHolder.mResultTv.setText("+2");
                        break;
                    case 3:
                        viewHolder.mResultTv.setText("+3");
                        break;
                    case 4:
                        viewHolder.mResultTv.setText("+4");
                        break;
                    case 5:
                        viewHolder.mResultTv.setText("+");
                        break;
                    default:
                        viewHolder.mResultTv.setText("Normal");
                }
            }
            if (sign != 0) {//超出正常范围的标红并打“↑”
                // Reset to the default text and colour first, because row views are recycled and
                // may still show red from an earlier item.
                viewHolder.mSignTv.setText("");
                viewHolder.mResultTv.setTextColor(mContext.getResources().getColor(R.color.measure_bg));
                if (i == 4) {//正常范围5～8
                    // Values on either side of the range trigger the flag, so 4.5 and 8.5 both get
                    // the arrow and red text, while 5 and 8 themselves stay unflagged.
                    if (5 > entity.getResult() || entity.getResult() > 8) {
                        viewHolder.mSignTv.setText("↑");
                        viewHolder.mResultTv.setTextColor(mContext.getResources().getColor(R.color.red));
                        viewHolder.mSignTv.setTextColor(mContext.getResources().getColor(R.color.red));
                    }
                } else if (i == 5) {//比重1.015～1.025
                    if (1.015 > entity.getResult() || entity.getResult() > 1.025) {
                        viewHolder.mSignTv.setText("↑");
                        viewHolder.mResultTv.setTextColor(mContext.getResources().getColor(R.color.red));
                        viewHolder.mSignTv.setTextColor(mContext.getResources().getColor(R.color.red));
                    }
                } else {//其他项-1为正常
                    // Any code other than -1 counts as abnormal, so a code 0 row showing "+-" is
                    // flagged as well.
                    if (entity.getResult() != -1) {
                        viewHolder.mSignTv.setText("↑");
                        viewHolder.mResultTv.setTextColor(mContext.getResources().getColor(R.color.red));
                        viewHolder.mSignTv.setTextColor(mContext.getResources().getColor(R.color.red));
                    } else {
                        viewHolder.mSignTv.setText("");
                        viewHolder.mResultTv.setTextColor(mContext.getResources().getColor(R.color.measure_bg));
                    }
                }
            }
            // The reference text is set for every non-null entity, whatever the value of sign.
            viewHolder.mReferenceTv.setText(entity.getReference());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mResultTv)
        TextView mResultTv;
        @BindView(R.id.mSignTv)
        TextView mSignTv;
        @BindView(R.id.mReferenceTv)
        TextView mReferenceTv;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row so onBindViewHolder can use them
            // directly.
            ButterKnife.bind(this, view);
        }
    }
}
