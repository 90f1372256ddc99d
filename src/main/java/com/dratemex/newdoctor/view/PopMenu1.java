/*
 * Shows a fixed-width list of strings in a PopupWindow below a view. Items are appended to a list
 * that backs the adapter. A tap closes the window first and then reports the tapped position to
 * the listener.
 */
package com.dratemex.newdoctor.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 下拉弹出的菜单列表，点击一项后关闭并回调该项的位置
 */
public class PopMenu1 {

    /**
     * Converted with screen density in the constructor; at density 2, for example, the window is
     * 300 px wide.
     */
    private static final int WIDTH_DP = 150;
    private PopupWindow popupWindow;
    private List<String> itemList = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private OnItemClickListener listener;

    public PopMenu1(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.parseColor("#E6333333"));
        listView.setDivider(new ColorDrawable(Color.parseColor("#55FFFFFF")));
        listView.setDividerHeight(1);
        // The adapter keeps itemList itself, so addItems must change that same list and then
        // notify the adapter.
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, itemList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                // The built-in simple_list_item_1 row is a TextView, so the cast holds; white text
                // is set on each row so it shows on the dark background.
                textView.setTextColor(Color.WHITE);
                return textView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closed before the callback, so the menu is already gone if the listener opens
                // another screen or popup.
                dismiss();
                if (listener != null) {
                    listener.onItemClickUp(position);
                }
            }
        });
        popupWindow = new PopupWindow(listView, (int) (WIDTH_DP * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable and a background drawable lets a touch outside
        // the window, or the back key, close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addItems(String[] items) {
        // Appends and keeps earlier items, so adding the same array twice lists each entry twice.
        Collections.addAll(itemList, items);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 在控件下方弹出
     */
    public void showAsDropDown(View parent) {
        popupWindow.showAsDropDown(parent);
    }

    private void dismiss() {
        popupWindow.dismiss();
    }

    public interface OnItemClickListener {
        void onItemClickUp(int position);
    }
}
