/*
 * Lets the user tick category check boxes and reports the chosen labels, joined into one string,
 * to a PriorityListener. Tapping cl_finishDialog builds the string from the checked boxes. A touch
 * the dialog handles itself reports a fallback label if nothing was chosen. Both paths then
 * dismiss the dialog.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dratemex.newdoctor.R;

public class MyClassifyDialog extends Dialog implements View.OnClickListener {
    private PriorityListener listener;

    private CheckBox cl_operation, cl_test, cl_CTMRI, cl_medicalRedical, cl_medicine;
    private Context mContext;
    /**
     * Holds the labels collected so far; while it is empty, nothing has been reported to the
     * listener.
     */
    private String value = "";
    private LinearLayout cl_finishDialog;

    public interface PriorityListener {
        public void refreshPriorityUI(String priorityStr);
    }

    public MyClassifyDialog(Context context, PriorityListener listener, int theme) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.dialog_classify, null);
        bindOnclickEvent(view);
        setContentView(view);
    }

    // 绑定事件
    private void bindOnclickEvent(View view) {
        cl_operation = (CheckBox) view.findViewById(R.id.cl_operation);
        cl_test = (CheckBox) view.findViewById(R.id.cl_test);
        cl_CTMRI = (CheckBox) view.findViewById(R.id.cl_CTMRI);
        cl_medicalRedical = (CheckBox) view.findViewById(R.id.cl_medicalRedical);
        cl_medicine = (CheckBox) view.findViewById(R.id.cl_medicine);
        cl_finishDialog = (LinearLayout) view.findViewById(R.id.cl_finishDialog);
        // Only the finish area has a click listener; the check boxes just keep their state until
        // it is tapped.
        cl_finishDialog.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent receives touches no view consumed, such as taps outside the window.
        // With an empty value the listener gets the fallback label, and value keeps it, so a later
        // touch does not report again.
        if (value.equals("")) {
            value = "未分类";
            listener.refreshPriorityUI(value);
        }
        this.dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_finishDialog:
                // Labels are appended in this fixed order, each followed by its spaces. Starting
                // from an empty value, with cl_operation and cl_medicine checked, value becomes
                // "手术  药物  ", and cl_CTMRI's label always comes last.
                if (cl_operation.isChecked()) {
                    value = value + "手术  ";
                }
                if (cl_test.isChecked()) {
                    value = value + "化验  ";
                }
                if (cl_medicalRedical.isChecked()) {
                    value = value + "病史  ";
                }
                if (cl_medicine.isChecked()) {
                    value = value + "药物  ";
                }
                if (cl_CTMRI.isChecked()) {
                    value = value + "ct ";
                }
                break;
        }
        // The listener is called only when value holds some text, for example after at least one
        // box was checked; the dialog closes either way.
        if(!value.equals("")){
            listener.refreshPriorityUI(value);
        }
        this.dismiss();
    }

}
