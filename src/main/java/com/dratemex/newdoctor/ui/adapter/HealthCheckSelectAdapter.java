/*
 * Shows HealthCheckSelectItem rows in a RecyclerView, each with a name and a select icon, and lets
 * the user pick one row or, in multi mode, toggle several. A click changes the select flags in the
 * caller's list, tells the listener about the last row, and redraws every row. Callers read the
 * chosen keys back with getCheck. The click handler reads mulity, forbin and forbinTip when each
 * click happens, but the icon only follows mulity on the next bind.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.HealthCheckSelectItem;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HealthCheckSelectAdapter extends RecyclerView.Adapter<HealthCheckSelectAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list is held by reference, so select flags changed here are seen by the caller and the
     * other way round.
     */
    private List<HealthCheckSelectItem> mList;
    private LayoutInflater mInflater;
    /**
     * false gives single choice; true lets several rows be selected at once.
     */
    private boolean mulity = false;// 单选
    /**
     * When true, a click only shows forbinTip, and only if the tip is not empty.
     */
    private boolean forbin = false;// 禁止点击
    private String forbinTip = "";
    private OtherListener mOtherListener;

    public HealthCheckSelectAdapter(Context mContext, List<HealthCheckSelectItem> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * In single mode it returns the key of the first selected row at once. In multi mode it joins
     * every selected key with commas, so keys a and c give "a,c". It returns an empty string when
     * nothing is selected.
     */
    public String getCheck() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mList.size(); i++) {
            HealthCheckSelectItem item = mList.get(i);
            if (item.isSelect()) {
                if (!mulity) {
                    return item.getKey();
                } else {
                    buffer.append("," + item.getKey());
                }
            }
        }
        String str = buffer.toString();
        // Each key was appended with a leading comma, so the first character is dropped here.
        if (!TextUtils.isEmpty(str) && str.substring(0, 1).equals(",")) {
            return str.substring(1, str.length());
        }
        return str;
    }

    public boolean getSelectByPosition(int position) {
        return mList.get(position).isSelect();
    }

    public boolean hasCheckOne(){
        for (int i = 0; i < mList.size(); i++) {
            HealthCheckSelectItem item = mList.get(i);
            if (item.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throws if the list is empty.
     */
    public boolean selectLastOne() {
        return mList.get(mList.size() - 1).isSelect();
    }

    public void setOtherListener(OtherListener mOtherListener) {
        this.mOtherListener = mOtherListener;
    }

    /**
     * Gets the last row's new select state when that row is clicked, and gets false when another
     * row is clicked in single mode.
     */
    public interface OtherListener {
        void openOrClose(boolean isOpen);
    }

    public void setMulity(boolean mulity) {
        this.mulity = mulity;
    }

    public void setForbin(boolean forbin) {
        this.forbin = forbin;
    }

    public void setForbinTip(String forbinTip) {
        this.forbinTip = forbinTip;
    }

    /**
     * -1 is ignored. Any other position is only set selected, and the other rows keep their flags.
     */
    public void check(int position) {
        if (position == -1){
            return;
        }
        mList.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_health_check_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HealthCheckSelectItem entity = mList.get(position);
        holder.mNameTV.setText(entity.getName());
        // A selected row uses a different icon in multi mode than in single mode; an unselected
        // row uses one icon in both modes.
        if (entity.isSelect()) {
            if (mulity) {
                holder.mSelectIV.setImageResource(R.drawable.icon_health_check_select_multi);
            } else {
                holder.mSelectIV.setImageResource(R.drawable.icon_health_check_select);
            }
        } else {
            holder.mSelectIV.setImageResource(R.drawable.icon_health_check_unselect);
        }
        RxView.clicks(holder.mRootLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (forbin) {
                    if (!TextUtils.isEmpty(forbinTip)) {
                        ToastUtil.showToast(forbinTip);
                    }
                    return;
                }
                // In single mode every other row is cleared first, so after the click only this
                // row is selected.
                for (int i = 0; i < mList.size(); i++) {
                    if (i != position) {
                        if (!mulity) {
                            mList.get(i).setSelect(false);
                        }
                    }
                }
                // Multi mode toggles the row. Single mode always selects it, so clicking the
                // selected row again keeps it selected.
                if (mulity) {
                    entity.setSelect(!entity.isSelect());
                } else {
                    entity.setSelect(true);
                }
                if (mOtherListener != null) {
                    // With 5 rows, clicking row 4 reports its new state. Clicking row 2 in single
                    // mode reports false, because row 4 was just cleared. In multi mode, clicks on
                    // other rows report nothing.
                    if (position == mList.size() - 1) {
                        mOtherListener.openOrClose(entity.isSelect());
                    } else {
                        if (!mulity) {
                            mOtherListener.openOrClose(false);
                        }
                    }
                }
                // The whole list is redrawn because a click can change the flag of any row.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mSelectIV)
        ImageView mSelectIV;
        @BindView(R.id.mNameTV)
        TextView mNameTV;
        @BindView(R.id.mRootLayout)
        LinearLayout mRootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
