/*
 * Shows a centered privacy prompt with three tappable texts. One opens the privacy page in
 * H5Activity, one records consent and calls the listener's open, and one closes the dialog and
 * calls close. The listener is optional.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.base.BaseCenterDialog;
import com.dratemex.newdoctor.util.ConfigUtil;

@SuppressLint("ValidFragment")
public class UserPrivacyDialog extends BaseCenterDialog {

    @BindView(R.id.mAgreementTV)
    TextView mAgreementTV;
    @BindView(R.id.mNoAgreeTV)
    TextView mNoAgreeTV;
    @BindView(R.id.mAgreeTV)
    TextView mAgreeTV;
    private OnListener mListener;

    /**
     * Uses the no-argument constructor, so setListener must be called before the buttons are
     * tapped if callbacks are wanted.
     */
    public static UserPrivacyDialog newInstance() {
        UserPrivacyDialog dialog = new UserPrivacyDialog();
        return dialog;
    }

    public void setListener(OnListener listener) {
        this.mListener = listener;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initView(View rootView) {
        RxView.clicks(mAgreementTV).subscribe(o -> {
            Intent intent = new Intent(getActivity(), H5Activity.class);
            // The page address is BaseConstant.BaseUrl followed by a fixed path; it opens from the
            // host activity without dismissing the dialog.
            intent.putExtra("url", BaseConstant.BaseUrl + "personCenter/view/userPrivacy");
            startActivity(intent);
        });
        RxView.clicks(mAgreeTV).subscribe(o -> {
            // 同意用户使用协议，不再弹出提示
            ConfigUtil.getInstance().put(BaseConstant.HAS_AGREE_PRIVACY, true);
            // Consent is written before open is called.
            if (mListener != null) {
                mListener.open();
            }
            dismiss();
        });
        RxView.clicks(mNoAgreeTV).subscribe(o -> {
            // Here the dialog is dismissed before close is called, the reverse of the agree path,
            // and nothing is stored.
            dismiss();
            if (mListener != null) {
                mListener.close();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_privacy;
    }

    public interface OnListener {
        void open();

        void close();
    }
}
