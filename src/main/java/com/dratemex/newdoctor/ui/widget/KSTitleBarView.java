/*
 * Title bar that inflates a fixed layout into itself and keeps references to its back icon, title,
 * right-hand buttons and centre area. Each setter shows or hides parts of that layout and attaches
 * the caller's click listeners. The views are found in initView, which both constructors run, so
 * every setter can rely on them being present.
 */
package com.dratemex.newdoctor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratemex.newdoctor.R;

public class KSTitleBarView extends LinearLayout {
	public static final String TAG="BusinessTitleBarView";
	private Context mContext;
	ImageView mBackIV;
	ImageView mAddIV;
	ImageView mDownloadIV;
	ImageView mFilterIV;
	TextView mTitleTV;
	TextView mManageTV;
	LinearLayout mRightLayout;
    LinearLayout mCenterLayout;
	TextView mCenterNameTV;

	public KSTitleBarView(Context context) {
		super(context);
		mContext=context;
		initView();
	}

	public KSTitleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		initView();
	}
	private void initView(){
		// Passing this as the parent attaches the inflated children directly to this LinearLayout.
		View view= LayoutInflater.from(mContext).inflate(R.layout.layout_ks_titlebar,this);
		
		mTitleTV=(TextView) view.findViewById(R.id.mTitleTV);
		mBackIV=(ImageView) view.findViewById(R.id.mBackIV);
		mAddIV=(ImageView) view.findViewById(R.id.mAddIV);
		mDownloadIV=(ImageView) view.findViewById(R.id.mDownloadIV);
		mFilterIV=(ImageView) view.findViewById(R.id.mFilterIV);
		mManageTV=(TextView) view.findViewById(R.id.mManageTV);
		mRightLayout=(LinearLayout) view.findViewById(R.id.mRightLayout);
		mCenterLayout=(LinearLayout) view.findViewById(R.id.mCenterLayout);
		mCenterNameTV=(TextView) view.findViewById(R.id.mCenterNameTV);
	}
	
	/***
	 * 只有左边返回的
	 * @param title
	 * @param leftLn
	 */
	public void setTitleBar(String title,OnClickListener leftLn){
		mTitleTV.setText(title);
		mBackIV.setOnClickListener(leftLn);
		// Hides the whole right area, so any manage or icon buttons it contains disappear as well.
		mRightLayout.setVisibility(View.GONE);
	}
	/***
	 * 只有左右的
	 * @param leftLn
	 * @param manageLn
	 */
	public void setTitleBar(String title,OnClickListener leftLn,OnClickListener manageLn){
		mTitleTV.setText(title);
		mBackIV.setOnClickListener(leftLn);
		// Makes the right area visible again in case an earlier one-argument call hid it.
		mRightLayout.setVisibility(View.VISIBLE);
		mManageTV.setVisibility(View.VISIBLE);
		mManageTV.setOnClickListener(manageLn);
	}
	/**
	 * 右边是图片按钮的
	 * @param addLn
	 * @param downloadLn
	 */
	public void setRightTitleBar(OnClickListener addLn,OnClickListener downloadLn,OnClickListener filterLn){
		mRightLayout.setVisibility(View.VISIBLE);
		mAddIV.setVisibility(View.VISIBLE);
		mDownloadIV.setVisibility(View.VISIBLE);
		// The filter icon stays hidden even though its listener is attached below, so filterLn
		// receives no taps until the icon is shown.
		mFilterIV.setVisibility(View.GONE);
		mAddIV.setOnClickListener(addLn);
		mDownloadIV.setOnClickListener(downloadLn);
		mFilterIV.setOnClickListener(filterLn);
	}

	/**
	 * Reuses the manage text view as a labelled right-hand button and replaces any listener set on
	 * it earlier.
	 */
	public void setRightTVListener(String title, OnClickListener downloadLn){
		mRightLayout.setVisibility(View.VISIBLE);
		mManageTV.setVisibility(View.VISIBLE);
		mManageTV.setText(title);
		mManageTV.setOnClickListener(downloadLn);
	}

    /**
     * 显示中间布局并监听其点击
     * @param centerLn
     */
	public void setCenterLayoutClick(OnClickListener centerLn){
        mCenterLayout.setVisibility(View.VISIBLE);
        mCenterLayout.setOnClickListener(centerLn);
    }


	/**
	 * Gives callers direct access to the centre label so they can set its text.
	 */
	public TextView getCenterTV(){
		return mCenterNameTV;
	}

	public void setManager(OnClickListener onClickListener) {
		mManageTV.setOnClickListener(onClickListener);
	}

	public TextView getManageTV(){
		return mManageTV;
	}

	public void setTitle(String title){
		mTitleTV.setText(title);
	}
}
