/*
 * Screen where an address is typed and then opened in H5Activity. initView sets a title bar whose
 * back action finishes the screen and sends taps on the jump text to doJump. initData does
 * nothing. doJump reads the field and, when it is empty, shows a prompt and stops; otherwise it
 * starts H5Activity with the text as an extra.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.TitleBarView;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.functions.Consumer;

public class EditActivity extends BaseActivity {

    @BindView(R.id.mTitleBarView)
    TitleBarView mTitleBarView;

    @BindView(R.id.mUrlET)
    EditText mUrlET;

    @BindView(R.id.mJumpTV)
    TextView mJumpTV;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitleBar(true, true, false, "测试地址", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);

        // Each tap calls doJump, which rereads the field, so text edited between taps is always
        // the text sent.
        RxView.clicks(mJumpTV).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                doJump();
            }
        });
    }

    private void doJump() {
        String url = mUrlET.getText().toString();
        // isEmpty only rejects zero-length text, so an address of spaces passes and is sent
        // unchanged.
        if(TextUtils.isEmpty(url)){
            ToastUtil.showToast("请输入跳转地址");
            return;
        }
        Intent intent = new Intent(this, H5Activity.class);
        // The key "url" must match the key the receiving activity reads the address from.
        intent.putExtra("url", url);
        this.startActivity(intent);
    }

    @Override
    protected void initData() {

    }
}
