/*
 * Shows the hospital's specimen sample types in a grid and returns the tapped one to the caller.
 * The caller's "position" extra is sent back unchanged with the chosen sample, or -1 when it was
 * absent, so the caller can tell which of its rows the sample belongs to.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.LisReqSample;
import com.dratemex.newdoctor.ui.adapter.TestFormSimpleAdapter;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestFormSimpleActivity extends IBaseActivity {

	private Context context;

	/**
	 * Replaced as a whole when loaded; the grid click reads it by position, which lines up because
	 * the adapter is built from this same list.
	 */
	private List<LisReqSample> biaoben = new ArrayList<LisReqSample>();

	private GridView gv_testFormSimple;

	private int pos;

	private ImageButton ib_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_testformsimple);

		context = this;

		pos = getIntent().getIntExtra("position", -1);

		gv_testFormSimple = (GridView) findViewById(R.id.gv_testFormSimple);
		gv_testFormSimple.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The cast requires LisReqSample to implement Serializable, otherwise it throws
				// ClassCastException.
				bundle.putSerializable("simple", (Serializable) biaoben.get(position));
				bundle.putInt("position", pos);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		ib_back = (ImageButton) findViewById(R.id.ib_back);
		ib_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		getALLTestFormSimple();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void getALLTestFormSimple() {
		String url = BaseConstant.BaseUrl
				+ "lisReq/findAllLisReqSample.html?hospitalCode="
				+ ConfigUtil.getInstance().getDoctorInfo().getHospitalCode();
		Utils.get(context, url, new AsyncTaskInterface.OnHttpCallBack() {

			@Override
			public void onSuccess(String result, Boolean isNet, String errorCode) {
				// An empty body leaves the grid with no adapter. A null parse becomes an empty
				// list, so the adapter never gets null.
				if (!"".equals(result)) {
					biaoben = new Gson().fromJson(result,
							new TypeToken<List<LisReqSample>>() {
							}.getType());
					if (biaoben == null) {
						biaoben = new ArrayList<LisReqSample>();
					}
					gv_testFormSimple.setAdapter(new TestFormSimpleAdapter(
							TestFormSimpleActivity.this, biaoben));
				}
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
}
