/*
 * Shows a questionnaire loaded from a bundled JSON asset and returns the filled-in result to the
 * calling activity. initData reads and parses the asset through getNaireList and hands the items
 * to a TCMQuestionnaireAdapter, which holds the selections. The confirm button later asks that
 * same adapter whether every item is answered. If so, it puts the adapter's result entity in the
 * reply Intent and finishes.
 */
package com.dratemex.newdoctor.ui.activity.offline.questionnaire;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.TCMQuestionnaireEntity;
import com.dratemex.newdoctor.ui.adapter.TCMQuestionnaireAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TCMQuestionnaireActivity extends BaseActivity {
    @BindView(R.id.mSureTV)
    TextView mSureTV;
    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.mQuestionnaireRV)
    RecyclerView mQuestionnaireRV;
    /**
     * Created in initData; the confirm handler dereferences it, so clicks must not arrive before
     * initData has run.
     */
    private TCMQuestionnaireAdapter mAdapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_tcm_questionnaire;
    }

    @Override
    protected void initView() {
        // The back listener finishes without calling setResult, so the caller receives the default
        // canceled result.
        mTitleBarView.setTitleBar(true,true,false,"中医体质辨识",0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);

        RxView.clicks(mSureTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Only a fully answered questionnaire is returned; otherwise a toast is shown and
                // the screen stays open.
                if(mAdapter.allSelect()) {
                    Intent intent = new Intent();
                    // The caller reads the adapter's result from the "entity" extra.
                    intent.putExtra("entity", mAdapter.getTCMEntity());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else{
                    ToastUtil.showToast("还有未填内容");
                }
            }
        });
    }

    @Override
    protected void initData() {
        mQuestionnaireRV.setLayoutManager(new LinearLayoutManager(this));
        List<TCMQuestionnaireEntity> naireList = getNaireList();
        mAdapter = new TCMQuestionnaireAdapter(this, naireList);
        mQuestionnaireRV.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the parsed questionnaire items, or an empty list if the asset cannot be opened, read
     * or parsed; exceptions are printed, not thrown.
     */
    public List<TCMQuestionnaireEntity> getNaireList() {
        List<TCMQuestionnaireEntity> list = new ArrayList<>();
        AssetManager assetManager=getAssets();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        InputStream inStream = null;
        try {
            inStream = assetManager.open("oldman_tcm.json");
            if(inStream!=null){
                int ch;
                // Copies the stream one byte at a time; bos.toString then decodes the bytes with
                // the platform default charset.
                while ((ch = inStream.read()) !=-1) {
                    bos.write(ch);
                }

                list=JSON.parseArray(bos.toString(),TCMQuestionnaireEntity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            try {
                if(inStream!=null) {
                    inStream.close();
                }
                if(bos!=null){
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
