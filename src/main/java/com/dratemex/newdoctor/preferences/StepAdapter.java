/*
 * Binds one list row per ExerciseTest, showing its rank (position + 1), user name and step text,
 * and reuses recycled rows through a ViewHolder kept as the row's tag. Tapping a row's step area
 * opens H5Activity with a URL built from BaseConstant.BaseUrl and that row's user id. The list is
 * held by reference and never copied; after replacing it through setListDate, the adapter itself
 * calls no notifyDataSetChanged.
 */
package com.dratemex.newdoctor.preferences;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.activity.H5Activity;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * 步数
 */

public class StepAdapter extends BaseAdapter implements Comparator {


    private Context context;
    private ArrayList<ExerciseTest> listDate;


    public ArrayList<ExerciseTest> getListDate() {
        return listDate;
    }

    public void setListDate(ArrayList<ExerciseTest> listDate) {
        this.listDate = listDate;
    }

    public StepAdapter(Context context, ArrayList<ExerciseTest> listDate) {
        this.context = context;
        this.listDate = listDate;
    }

    @Override
    public int getCount() {
        // Throws if the list was set to null.
        return listDate.size();
    }

    @Override
    public Object getItem(int position) {
        return listDate.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup p) {
        // Final copies let the click listener act on this row's own item.
        final int pos = position;
        final ExerciseTest exerciseTest = listDate.get(pos);
        ViewHolder holder = null;
        // Inflates and looks up the child views only for a fresh row; recycled rows reuse the
        // holder from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_step, null);
            holder = new ViewHolder();
            holder.tv_name = convertView
                    .findViewById(R.id.tv_name);
            holder.tv_paixu = convertView
                    .findViewById(R.id.tv_paixu);
            holder.tv_step = convertView
                    .findViewById(R.id.tv_step);
            holder.ln_step = convertView
                    .findViewById(R.id.ln_step);
            convertView.setTag(holder);
        } else {
            holder = (StepAdapter.ViewHolder) convertView.getTag();
        }

        // Set again on every bind so a recycled row opens the item it now shows, not the one it
        // first held.
        holder.ln_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(context, H5Activity.class);
                    intent.putExtra("url", BaseConstant.BaseUrl + "exercise/view/goToStepNumPage?userId=" + exerciseTest.getUserId());
                    intent.putExtra("hideTitle", "历史记录");
                    context.startActivity(intent);
                } catch (NullPointerException Ne) {
                    Toast.makeText(context, "请进入百灵健康查询记录", Toast.LENGTH_LONG).show();
                }
            }
        });

        String user_name = exerciseTest.getUser_name();
        holder.tv_name.setText(user_name);
        String step = exerciseTest.getExerciseSteps();
        // A null step value is shown as zero steps; any other value is displayed exactly as
        // stored.
        if (step == null) {
            holder.tv_step.setText("0步");
        } else {
            holder.tv_step.setText(step);
        }
        // Ranks are one-based and follow list order.
        holder.tv_paixu.setText(String.valueOf(position + 1));

        return convertView;

    }

    static final class ViewHolder {
        TextView tv_name;
        TextView tv_paixu;
        TextView tv_time;
        TextView tv_step;
        LinearLayout ln_step;
    }

    /**
     * Treats every pair as equal, so a stable sort such as Collections.sort using it leaves the
     * order unchanged.
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        return 0;
    }
}
