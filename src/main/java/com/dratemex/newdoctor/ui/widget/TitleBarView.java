/*
 * A title bar that inflates its layout into itself, caches the child views, and lets callers show,
 * label and wire the back, title, close, right and "more" controls. Both constructors run
 * initView, so every setter can rely on the cached views. setTitleBar and setMoreImage both finish
 * in showMoreWord, which pairs the more image with a text label. That label copies the image's
 * visibility only at that moment, so later changes to the image's visibility do not reach it.
 */
package com.dratemex.newdoctor.ui.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratemex.newdoctor.R;

public class TitleBarView extends LinearLayout {
	public static final String TAG="BusinessTitleBarView";

	private TextView mBackTV;
	private TextView mCloseTV;
	private ImageView mRightIV;
	private TextView mRightTV;


	private TextView mTitleTV;

	private ImageView mMoreIV;
	private TextView mMoreTV;
	private Toolbar mToolBar;

	private Context mContext;

	public TitleBarView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public TitleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}
	private void initView() {
		// With a non-null root, this inflate call attaches the layout to this view and returns the
		// root, so the lookups below search this bar's own children.
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_titlebar, this);

		mToolBar = (Toolbar) view.findViewById(R.id.mToolBar);
		mTitleTV = (TextView) view.findViewById(R.id.mTitleTV);
		mBackTV = (TextView) view.findViewById(R.id.mBackTV);
		mMoreIV = (ImageView) view.findViewById(R.id.mMoreIV);
		mMoreTV = (TextView) view.findViewById(R.id.mMoreTV);
		mCloseTV = (TextView)view.findViewById(R.id.mCloseTV);
		mRightIV=(ImageView) view.findViewById(R.id.mRightIV);
		mRightTV=(TextView) view.findViewById(R.id.mRightTV);
	}

	/**
	 * Only the back, title and more-image visibilities are set here; the close and right views
	 * keep whatever state they had.
	 */
	public void setTitleBar(boolean isLeftVisiable, boolean isCenterVisiable,
							boolean isRightVisiable,  String centerMsg, int iconResourceId, OnClickListener leftClickListener,
							OnClickListener rightClickListener) {

		mBackTV.setVisibility(isLeftVisiable ? VISIBLE : GONE);
		mTitleTV.setVisibility(isCenterVisiable ? VISIBLE : GONE);
		mMoreIV.setVisibility(isRightVisiable ? VISIBLE : GONE);

		mTitleTV.setText(centerMsg);
		// Zero means "no image", so the layout's current image stays, while showMoreWord still
		// hides the label.
		if (iconResourceId != 0) {
			mMoreIV.setImageResource(iconResourceId);
		}
		mBackTV.setOnClickListener(leftClickListener);
		mMoreIV.setOnClickListener(rightClickListener);
		showMoreWord(iconResourceId, rightClickListener);
	}

	/** The word beside the right image: the string named like the image, where there is one. */
	private void showMoreWord(int imageId, OnClickListener onClickListener) {
		// An image whose entry name is ic_share gets the string resource also named ic_share; if
		// no such string exists, getIdentifier returns 0 and the label is hidden.
		int word = imageId == 0 ? 0 : getResources().getIdentifier(getResources().getResourceEntryName(imageId), "string", mContext.getPackageName());
		mMoreTV.setText(word == 0 ? "" : getResources().getString(word));
		mMoreTV.setVisibility(word == 0 ? GONE : mMoreIV.getVisibility());
		mMoreTV.setOnClickListener(onClickListener);
	}


	public void setCloseClickListener(OnClickListener onClickListener){
		mCloseTV.setVisibility(VISIBLE);
		mCloseTV.setOnClickListener(onClickListener);
	}
	/**
	 * The image is made visible first, so showMoreWord then shows the label whenever a matching
	 * string exists.
	 */
	public void setMoreImage(int imageId,OnClickListener onClickListener){
		mMoreIV.setVisibility(VISIBLE);
		mMoreIV.setImageResource(imageId);
		mMoreIV.setOnClickListener(onClickListener);
		showMoreWord(imageId, onClickListener);
	}
	public void setRightIV(int imageId,OnClickListener onClickListener){
		mRightIV.setVisibility(VISIBLE);
		mRightIV.setImageResource(imageId);
		mRightIV.setOnClickListener(onClickListener);
	}
    public void setRightTV(CharSequence rightText,OnClickListener onClickListener){
        mRightTV.setVisibility(VISIBLE);
        mRightTV.setText(rightText);
        mRightTV.setOnClickListener( onClickListener);
    }
	public void setGoneToolBar(){
		mToolBar.setVisibility(GONE);
	}

	public void setTitle(String title){
		mTitleTV.setText(title);
	}
	public Toolbar getToolBar(){
		return mToolBar;
	}
	public ImageView getmMoreIV(){
		return mMoreIV;
	}
	public TextView getmBackTV(){
		return mBackTV;
	}
}
