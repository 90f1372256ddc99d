/*
 * Shows a fixed array of strings in item_withdraw rows, using the same layout and binding for both
 * the normal view and the drop-down view. Each method reuses a row through a ViewHolder in its tag
 * and reads the text straight from the array by position. The same array is passed to
 * ArrayAdapter, which supplies the row count, so the count and the indexed text come from one
 * source.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dratemex.newdoctor.R;

public class WithdrawAdapter extends ArrayAdapter<String> {
    /**
     * The array read by both getView and getDropDownView.
     */
    private String[] mStringArray;
    private Context mContext;
    private LayoutInflater mInflater;

    public WithdrawAdapter(@NonNull Context context, String[] strings) {
        // Passing the array to ArrayAdapter gives getCount its length, which bounds the positions
        // used to index mStringArray.
        super(context, R.layout.item_withdraw, strings);
        mContext = context;
        mStringArray = strings;
        mInflater = LayoutInflater.from(mContext);
    }

    // 显示item的View
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // 判断是否缓存
        if (convertView == null) {
            // 通过LayoutInflater实例化布局
            convertView = mInflater.inflate(R.layout.item_withdraw, parent, false);
            holder = new ViewHolder();

            holder.mNameTV = (TextView) convertView
                    .findViewById(R.id.mNameTV);

            convertView.setTag(holder); // 通过setTag将ViewHolder对象存储起来，将缓存控件放到convertView中
        } else {
            holder = (ViewHolder) convertView.getTag(); // 通过getTag将存储的控件取出
        }
        // Reads the array directly rather than through getItem.
        holder.mNameTV.setText(mStringArray[position]);
        return convertView;
    }

    /**
     * Builds the rows of the opened drop-down exactly as getView builds the normal view, so both
     * look the same.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // 判断是否缓存
        if (convertView == null) {
            // 通过LayoutInflater实例化布局
            convertView = mInflater.inflate(R.layout.item_withdraw, parent, false);
            holder = new ViewHolder();

            holder.mNameTV = (TextView) convertView
                    .findViewById(R.id.mNameTV);

            convertView.setTag(holder); // 通过setTag将ViewHolder对象存储起来，将缓存控件放到convertView中
        } else {
            holder = (ViewHolder) convertView.getTag(); // 通过getTag将存储的控件取出
        }

        holder.mNameTV.setText(mStringArray[position]);
        return convertView;
    }

    /**
     * Caches the single text view of a row.
     */
    private class ViewHolder {
        TextView mNameTV;

    }
}
