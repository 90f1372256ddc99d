/*
 * Lets the user pick one or more lab test items from the hospital's full list, narrow the list by
 * typing, and pass the picks on to the form screen. getAllTestForm loads the list into
 * inspectionItems_all and copies its references into inspectionItems, which is the list the
 * adapter shows. The text watcher rebuilds inspectionItems in place from inspectionItems_all. Row
 * taps set an item's checked flag and move it to the front of inspectionItems_all when checked, or
 * to the end when unchecked. The OK button gathers the checked items and starts
 * TestFormActivity_newForUser with request code 11, and an OK result from it is passed back to
 * this screen's caller.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.InspectionItems;
import com.dratemex.newdoctor.model.PictureConsult;
import com.dratemex.newdoctor.model.interfaces.OnAdapterClickInterface;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TestFormSearchForUserActivity extends IBaseActivity implements
		View.OnClickListener, OnAdapterClickInterface {

	private PictureConsult pictureConsult;

	private Context context;
	private LinearLayout ll_jiansuo;
	private EditText et_jiansuo;
	private ListView lv_testFormSearch;
	private TestFormSearchAdapter testFormSearchAdapter;
	private Button bt_testFormSearch_cancel, bt_testFormSearch_ok;

	/**
	 * Full loaded list, whose order carries the selection: checking an item moves it to index 0
	 * and unchecking moves it to the end.
	 */
	private List<InspectionItems> inspectionItems_all = new ArrayList<InspectionItems>();
	/**
	 * Filtered rows shown by the adapter; it is cleared and refilled in place rather than
	 * reassigned, because the adapter holds a reference to this same list object.
	 */
	private List<InspectionItems> inspectionItems = new ArrayList<InspectionItems>();
	/**
	 * Checked items collected when OK is pressed and sent in the intent; emptied again in
	 * onResume.
	 */
	private ArrayList<InspectionItems> inspectionItems_isChecked = new ArrayList<InspectionItems>();
	private ImageButton ib_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_testform_search);

		context = this;
		ll_jiansuo = (LinearLayout) findViewById(R.id.ll_jiansuo);
		et_jiansuo = (EditText) findViewById(R.id.et_jiansuo);
		lv_testFormSearch = (ListView) findViewById(R.id.lv_testFormSearch);
		bt_testFormSearch_cancel = (Button) findViewById(R.id.bt_testFormSearch_cancel);
		bt_testFormSearch_ok = (Button) findViewById(R.id.bt_testFormSearch_ok);
		bt_testFormSearch_cancel.setOnClickListener(this);
		bt_testFormSearch_ok.setOnClickListener(this);

		// Hides the soft keyboard whenever the list's scroll state changes, so the keyboard opened
		// by the search box does not cover the list once the user scrolls.
		lv_testFormSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				InputMethodManager inputMethodManager=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				//收起软键盘
				inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {

			}
		});

		ib_back = (ImageButton) findViewById(R.id.ib_back);
		ib_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Only the full list is requested at start; the search listener is attached once that list
		// arrives.
		getAllTestForm(); //显示全部

	}

	/**
	 * Loads items from the collection endpoint into the same fields and appends them to the shown
	 * list without clearing it first.
	 */
	private void getCollectTestForm() {
		String url = BaseConstant.BaseUrl
				+ "lisReq/findLisReqContentCollect.html?doctorId="
				+ ConfigUtil.getInstance().getDoctorId()
				+ "&hospitalCode="
				+ ConfigUtil.getInstance().getDoctorInfo().getHospitalCode();
		Utils.get(context, url, new AsyncTaskInterface.OnHttpCallBack() {

			@Override
			public void onSuccess(String result, Boolean isNet, String errorCode) {

				inspectionItems_all = new Gson().fromJson(result,
						new TypeToken<List<InspectionItems>>() {
						}.getType());
				inspectionItems.addAll(inspectionItems_all);
				testFormSearchAdapter = new TestFormSearchAdapter(
						TestFormSearchForUserActivity.this, inspectionItems,
						TestFormSearchForUserActivity.this);
				lv_testFormSearch.setAdapter(testFormSearchAdapter);

			}

			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long count, long current, boolean isUploading) {
			}

			@Override
			public void onFailure(HttpException ex, String errorCode) {
			}

			@Override
			public void onCancelled() {
			}
		});
	}

	private void getAllTestForm() {
		String url = BaseConstant.BaseUrl
				+ "lisReq/findLisReqContentAll.html?doctorId="
				+ ConfigUtil.getInstance().getDoctorId()
				+ "&hospitalCode="
				+ ConfigUtil.getInstance().getDoctorInfo().getHospitalCode();
		Utils.get(context, url, new AsyncTaskInterface.OnHttpCallBack() {

			@Override
			public void onSuccess(String result, Boolean isNet, String errorCode) {
				//输入框内容改变的监听
				et_jiansuo.addTextChangedListener(new MyTextWatcher());

				inspectionItems_all = new Gson().fromJson(result,
						new TypeToken<List<InspectionItems>>() {
						}.getType());
				// Gson returns null for an empty body; an empty list instead keeps the OK loop and
				// the filter from dereferencing null.
				if (inspectionItems_all == null) {
					inspectionItems_all = new ArrayList<InspectionItems>();
				}
				// Clearing and refilling keeps the same list object that the new adapter wraps,
				// holding the same item references as inspectionItems_all.
				inspectionItems.clear();
				inspectionItems.addAll(inspectionItems_all);
				testFormSearchAdapter = new TestFormSearchAdapter(
						TestFormSearchForUserActivity.this, inspectionItems,
						TestFormSearchForUserActivity.this);
				lv_testFormSearch.setAdapter(testFormSearchAdapter);
				testFormSearchAdapter.notifyDataSetChanged();

			}

			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long count, long current, boolean isUploading) {
			}

			@Override
			public void onFailure(HttpException ex, String errorCode) {
			}

			@Override
			public void onCancelled() {
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The OK handler appends to this list on every press, so clearing it on return from the
		// next screen keeps earlier picks from being added twice.
		inspectionItems_isChecked.clear();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 11 is the request code used by the OK button; when the form screen succeeds, its result
		// data is handed unchanged to this screen's caller and this screen closes.
		if (requestCode == 11 && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_testFormSearch_cancel:
			finish();
			break;
		case R.id.bt_testFormSearch_ok:
			// Flags are read from the full list, not the filtered one, so checked items hidden by
			// the current search still count.
			for (InspectionItems item : inspectionItems_all) {
				if (item.isChecked()) {
					inspectionItems_isChecked.add(item);
				}
			}
			if (inspectionItems_isChecked.size() == 0
					|| inspectionItems_isChecked.isEmpty()) {
				Toast.makeText(context, "至少选择一项检验", Toast.LENGTH_SHORT).show();
			} else {

				Intent intent = new Intent();
				intent.putExtra("inspectionItems_isChecked",
						inspectionItems_isChecked);
				// getExtras() requires that the starting intent carried extras; patientId,
				// pictureConsult and userId are copied through unchanged for the next screen.
				intent.putExtra("patientId", getIntent().getExtras()
						.getString("patientId"));
				intent.putExtra("pictureConsult", getIntent().getExtras()
						.getSerializable("pictureConsult"));
                intent.putExtra("userId", getIntent().getExtras().getString("userId"));
				intent.setClass(TestFormSearchForUserActivity.this,
						TestFormActivity_newForUser.class);
				startActivityForResult(intent, 11);
			}
			break;
		}
	}

	/**
	 * Binds each InspectionItems to a row showing its name and a checkbox; a tap anywhere on the
	 * row container toggles the item.
	 */
	private class TestFormSearchAdapter extends BaseAdapter {

		private Context context;
		private List<InspectionItems> inspectionItems;
		private OnAdapterClickInterface onAdapterClickInterface;

		public TestFormSearchAdapter(Context context,
				List<InspectionItems> inspectionItems,
				OnAdapterClickInterface onAdapterClickInterface) {
			this.context = context;
			this.inspectionItems = inspectionItems;
			this.onAdapterClickInterface = onAdapterClickInterface;
		}

		@Override
		public int getCount() {
			return inspectionItems.size();
		}

		@Override
		public Object getItem(int position) {
			return inspectionItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder viewHolder;
			// Rows are inflated once and reused, with their child views cached in a ViewHolder tag
			// to skip repeated lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.list_item_testform_search, null);
				viewHolder = new ViewHolder();

				viewHolder.rl_hideinput = (RelativeLayout) convertView
						.findViewById(R.id.rl_hideinput);

				viewHolder.cb_testForm = (CheckBox) convertView
						.findViewById(R.id.cb_testForm);

				viewHolder.tv_testFormName = (TextView) convertView
						.findViewById(R.id.tv_testFormName);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			final InspectionItems inspectionItem = inspectionItems
					.get(position);
			viewHolder.tv_testFormName.setText(inspectionItem
					.getReqContentName());
			// The checkbox is set from the model on every bind because a recycled row still shows
			// the previous item's state.
			viewHolder.cb_testForm.setChecked(inspectionItem.isChecked());

			viewHolder.rl_hideinput.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					InputMethodManager inputMethodManager = (InputMethodManager) context
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					// 隐藏软键盘
					inputMethodManager.hideSoftInputFromWindow(
							v.getWindowToken(), 0);
					// Finds the tapped item in the full list so its place there can change; the
					// shown list keeps its order until the next filter.
					int index = inspectionItems_all
							.indexOf(inspectionItems.get(position));
					// Decides from the on-screen checkbox. With all=[A,B,C], tapping unchecked B
					// gives [B,A,C]; tapping B again gives [A,C,B].
					if (viewHolder.cb_testForm.isChecked()) {

						viewHolder.cb_testForm.setChecked(false);
						InspectionItems item = inspectionItems_all.get(index);
						item.setChecked(false);
						inspectionItems_all.remove(item);
						inspectionItems_all.add(item);
						inspectionItems.get(position).setChecked(false);
					} else {
						viewHolder.cb_testForm.setChecked(true);
						InspectionItems item = inspectionItems_all.get(index);
						item.setChecked(true);
						inspectionItems_all.remove(item);
						inspectionItems_all.add(0, item);
						inspectionItems.get(position).setChecked(true);
					}
				}
			});
			return convertView;

		}

		private class ViewHolder {
			CheckBox cb_testForm;
			TextView tv_testFormName;
			RelativeLayout rl_hideinput;
		}

	}

    @Override
    public void onClick(int position, boolean isChecked) {

    }

    /**
     * For the checkbox id, isOpenPatientInfo is used as the new checked state, with the same
     * reordering of the full list as a row tap, and the rows are then redrawn.
     */
    @Override
	public void onClick(int position, int buttonId, boolean isOpenPatientInfo) {
		switch (buttonId) {
		case R.id.cb_testForm:
			int index = inspectionItems_all.indexOf(inspectionItems
					.get(position));
			if (isOpenPatientInfo) {
				InspectionItems item = inspectionItems_all.get(index);
				item.setChecked(true);
				inspectionItems_all.remove(item);
				inspectionItems_all.add(0, item);
				inspectionItems.get(position).setChecked(true);
			} else {
				InspectionItems item = inspectionItems_all.get(index);
				item.setChecked(false);
				inspectionItems_all.remove(item);
				inspectionItems_all.add(item);
				inspectionItems.get(position).setChecked(false);
			}
			testFormSearchAdapter.notifyDataSetChanged();
			break;
		
		}
	}

	//输入框内容改变的监听
	private class MyTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		/**
		 * Empty text restores the whole list. Otherwise an unchecked item is kept when the text is
		 * a prefix of its code, its lowercased code or its name, and every checked item is kept
		 * and put first whether it matches or not. Each checked item is inserted at index 0, so
		 * they end up reversed: all=[A checked, B checked, C] gives [B, A, …].
		 */
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			inspectionItems.clear();
			if (TextUtils.isEmpty(s)) {
				inspectionItems.addAll(inspectionItems_all);
			} else {
				// 按输入内容筛选
				for (InspectionItems inspectionItem : inspectionItems_all) {
					String code = inspectionItem.getReqContentCode();
					// The code must be non-null. Only the code is lowercased, not the typed text,
					// so input "gl" matches code "GLU" through lowerCode.
					String lowerCode = code.toLowerCase(Locale.getDefault());
					// 已选中的项目排在最前
					if (inspectionItem.isChecked()) {
						inspectionItems.add(0, inspectionItem);
					}
					if (code.startsWith(s.toString())
							|| lowerCode.startsWith(s.toString())
							|| inspectionItem.getReqContentName().startsWith(
									s.toString())) {
						// Skips checked matches, since they were already placed at the front
						// above.
						if (!inspectionItem.isChecked()) {

							inspectionItems.add(inspectionItem);
						}
					}
				}
			}
			testFormSearchAdapter.notifyDataSetChanged();
		}
		@Override
		public void afterTextChanged(Editable s) {
		}
	}

}
