/*
 * Supplies a list widget with one text row per HisDiagnosis, showing its standard diagnosis name.
 * Taps on the text are passed with the row position to the OnAdapterClickInterface given at
 * construction. Row views are reused through a holder kept in the view's tag, so findViewById runs
 * only when a view is first inflated.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.HisDiagnosis;
import com.dratemex.newdoctor.model.interfaces.OnAdapterClickInterface;

import java.util.List;

public class HisDiagnosisAdapter extends BaseAdapter {
    private List<HisDiagnosis> hisDianosis;
    private Context context;
    private OnAdapterClickInterface onAdapterClickInterface;

    public HisDiagnosisAdapter(Context context, List<HisDiagnosis> hisDianosis, OnAdapterClickInterface onAdapterClickInterface) {
        this.context = context;
        this.hisDianosis = hisDianosis;
        this.onAdapterClickInterface = onAdapterClickInterface;
    }


    @Override
    public int getCount() {
        return hisDianosis.size();
    }

    @Override
    public Object getItem(int position) {
        return hisDianosis.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A recycled view already carries its holder in its tag, while a new view is inflated and
        // tagged here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_textview, null);
            holder.textView = (TextView) convertView.findViewById(R.id.textView_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (hisDianosis.size() > 0) {
            holder.textView.setText(hisDianosis.get(position).getStandard_diagnoiss_name());

            // A new listener is set on every getView call, so a reused view reports its current
            // position rather than the one it was first built for.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position, the text view's id and true to the callback.
                    onAdapterClickInterface.onClick(position, R.id.textView_check, true);
                }
            });
        }
        return convertView;
    }


    private class ViewHolder {
        TextView textView;
    }
}
