// Stands in for the face-compare module's base screen: sets the screen's layout (when it names one), then hands
// over to onInitialization, and offers a progress dialog and toasts.
package com.msun.medical;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {
    protected Context context;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutResource();

    protected abstract void onInitialization(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutResource() != 0) {
            setContentView(getLayoutResource());
        }
        onInitialization(savedInstanceState);
    }

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
