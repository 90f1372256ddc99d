/*
 * Backs a ListView of prescription records, one row per PatientDrug, and binds each row's text and
 * state-dependent actions in getView. The numeric state string picks the row's label from a fixed
 * seven-entry array and decides which actions the row offers: state 1 shows the revoke area and
 * state 5 shows the delivery-confirm area. Revoke and confirm call the backend through Utils.
 * Tapping the row or the payment button opens H5Activity with a URL built from
 * BaseConstant.BaseUrl and the row's ids. Payment goes through findDrugInfo, which stores a
 * one-entry payment list in the static BaseConstant.patientPays before starting the activity.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.model.PatientDrug;
import com.dratemex.newdoctor.model.PatientPay;
import com.dratemex.newdoctor.model.interfaces.OnAdapterClickInterface;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;

import java.util.ArrayList;
import java.util.List;

public class MedicineRecordsAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's own list reference, so a null
     * argument makes getCount throw.
     */
    private List<PatientDrug> patientDrugs = new ArrayList<>();
    private Context context;
    private OnAdapterClickInterface onAdapterClickInterface;

    public MedicineRecordsAdapter(Context context, List<PatientDrug> patientDrugs) {
        this.context = context;
        this.patientDrugs = patientDrugs;
    }

    @Override
    public int getCount() {
        return patientDrugs.size();
    }

    @Override
    public Object getItem(int i) {
        return patientDrugs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list is reordered.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // The array index equals the numeric state, so state "3" shows entry 3; the confirm
        // callback relies on index 6 for the delivered label.
        String[] state1 = {"已撤回", "未付费", "已付费", "已出报告", "支付失败", "已发货", "配送完成"};
        View view = null;
        final ViewHolder viewHolder;
        final PatientDrug model = patientDrugs.get(position);
        // A recycled row already carries its ViewHolder in its tag, so views are looked up only
        // when a row is first inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_medicinerecords, null);
            viewHolder.tv_item_medicineRecords_name = (TextView) convertView.findViewById(R.id.tv_item_medicineRecords_name);
            viewHolder.tv_item_medicineRecords_date = (TextView) convertView.findViewById(R.id.tv_item_medicineRecords_date);
            viewHolder.tv_item_medicineRecords_address = (TextView) convertView.findViewById(R.id.tv_item_medicineRecords_address);
            viewHolder.tv_item_medicineRecords_state = (TextView) convertView.findViewById(R.id.tv_item_medicineRecords_state);
            viewHolder.bt_item_medicineRecords_cancel = (Button) convertView.findViewById(R.id.bt_item_medicineRecords_cancel);
            viewHolder.ll_item_medicineRecords_cancel = (LinearLayout) convertView.findViewById(R.id.ll_item_medicineRecords_cancel);
            viewHolder.ll_item_medicineRecords = (LinearLayout) convertView.findViewById(R.id.ll_item_medicineRecords);
            viewHolder.tv_item_medicineRecords_result = (TextView) convertView.findViewById(R.id.tv_item_medicineRecords_result);
            viewHolder.bt_item_medicineRecords_payment = (Button) convertView.findViewById(R.id.bt_item_medicineRecords_payment);
            viewHolder.ll_item_medicineRecords_confirm = (LinearLayout) convertView.findViewById(R.id.ll_item_medicineRecords_confirm);
            viewHolder.bt_item_medicineRecords_confirm = (Button) convertView.findViewById(R.id.bt_item_medicineRecords_confirm);

            viewHolder.tv_exponent_num = (TextView) convertView.findViewById(R.id.tv_exponent_num);

            view = convertView;
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // A null exponent shows as "0", while the other fields fall back to an empty string.
        viewHolder.tv_exponent_num.setText("获得积分：" + (model.getExponent_num() == null ? "0" : model.getExponent_num()));
        viewHolder.tv_item_medicineRecords_result.setText("初步诊断：" + (model.getDiagnosis() == null ? "" : model.getDiagnosis()));
        viewHolder.tv_item_medicineRecords_address.setText(model.getPatientAddress() == null ? "" : model.getPatientAddress());
        // Only the first 16 characters of the creation date are kept, so a non-null date shorter
        // than that throws StringIndexOutOfBoundsException.
        viewHolder.tv_item_medicineRecords_date.setText(model.getCreateDate() == null ? "" : model.getCreateDate().substring(0, 16));
        viewHolder.tv_item_medicineRecords_name.setText(model.getPatientName() == null ? "" : model.getPatientName());
        // parseInt throws on a non-numeric state; a numeric state of 7 or more falls into the else
        // branch and clears the label.
        if (model.getState() != null && Integer.parseInt(model.getState()) < state1.length) {
            viewHolder.tv_item_medicineRecords_state.setText(state1[Integer.parseInt(model.getState())]);
        } else
            viewHolder.tv_item_medicineRecords_state.setText("");
        // States 0 and 1 are drawn red and any other state uses the recordState color; with a null
        // state the color left from a recycled row stays.
        if (model.getState() != null) {
            if (!"0".equals(model.getState()) && !"1".equals(model.getState())) {
                viewHolder.tv_item_medicineRecords_state.setTextColor(context.getResources().getColor(R.color.recordState));
            } else {
                viewHolder.tv_item_medicineRecords_state.setTextColor(Color.RED);
            }
        }
        if ("0".equals(model.getState())) {
            viewHolder.ll_item_medicineRecords_cancel.setVisibility(View.GONE);
            viewHolder.tv_item_medicineRecords_state.setTextColor(Color.RED);
        }
        // 根据处方状态判断是否显示撤回
        if ("1".equals(model.getState())) {
            // Every state other than 1 and 5, state 0 included, reaches a branch that hides the
            // revoke area.
            viewHolder.ll_item_medicineRecords_cancel.setVisibility(View.VISIBLE);
            viewHolder.ll_item_medicineRecords_confirm.setVisibility(View.GONE);
        } else if ("5".equals(model.getState())) {
            viewHolder.ll_item_medicineRecords_cancel.setVisibility(View.GONE);
            viewHolder.ll_item_medicineRecords_confirm.setVisibility(View.VISIBLE);
            // This listener is attached only while binding a state-5 row.
            viewHolder.bt_item_medicineRecords_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String patientDrugId = model.getPatientDrugId();
                    // The ids travel in the query string, so the POST body is empty.
                    String url = BaseConstant.BaseUrl + "drugPlatForm/changePatientDrugState.html?patientDrugId=" + patientDrugId + "&state=qrsh";
                    Utils.post(context, url, "", new AsyncTaskInterface.OnHttpCallBack() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String result, Boolean success, String errorInfo) {
                            // Only the row's views change here; the model's state string is not
                            // updated, so the next rebind shows the stored state again.
                            if (success) {
                                viewHolder.tv_item_medicineRecords_state.setText(state1[6]);
                                viewHolder.ll_item_medicineRecords_confirm.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(context, "乡医生确认派送失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            Toast.makeText(context, "确认收货请求失败！", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {

                        }

                        @Override
                        public void onCancelled() {

                        }
                    });
                }
            });
        } else {
            viewHolder.ll_item_medicineRecords_cancel.setVisibility(View.GONE);
            viewHolder.ll_item_medicineRecords_confirm.setVisibility(View.GONE);
        }
        // The listener is attached to every row, but its container is visible only for state 1.
        viewHolder.bt_item_medicineRecords_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is neither cancelable nor dismissed by an outside touch, so only its
                // two buttons close it.
                AlertDialog.Builder build = new AlertDialog.Builder(context);
                build.setMessage("确定撤回吗？");
                build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //请求撤回接口
                        String url = BaseConstant.BaseUrl + "drugPlatForm/revokePatientDrugById.html?" + "patientDrugId=" + patientDrugs.get(position).getPatientDrugId()+ "&hospitalCode=" +
                                            ConfigUtil.getInstance().getDoctorInfo().getHospitalCode();
                        Utils.get(context, url, new AsyncTaskInterface.OnHttpCallBack() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String result, Boolean success, String errorInfo) {
                                // This runs whether or not success is true. The model is marked as
                                // state 0, and the "drug_chehui" broadcast is the only signal sent
                                // out; the row itself is not rebound here.
                                model.setState("0");
                                Intent intent = new Intent();
                                intent.setAction("drug_chehui");
                                context.sendBroadcast(intent);
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {

                            }

                            @Override
                            public void onLoading(long total, long current, boolean isUploading) {

                            }

                            @Override
                            public void onCancelled() {

                            }
                        });

                    }
                });
                build.setNegativeButton("取消", null);

                AlertDialog dialog = build.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
        viewHolder.ll_item_medicineRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page opens for every state except 0 and 1, including a null state,
                // because neither equals check matches null.
                if (!"0".equals(model.getState()) && !"1".equals(model.getState())) {
                    Intent intent = new Intent(context, H5Activity.class);
                    intent.putExtra("url", BaseConstant.BaseUrl + "drugPlatForm/getDrugById.html?" + "patientDrugId=" + patientDrugs.get(position).getPatientDrugId()+ "&hospitalCode=" +
                            ConfigUtil.getInstance().getDoctorInfo().getHospitalCode());
                    intent.putExtra("TITLE", "用药建议");
                    context.startActivity(intent);
                }
            }
        });
        viewHolder.bt_item_medicineRecords_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String patientDrugId = model.getPatientDrugId();
                String userspatientId = model.getUserspatientId();
                String hospitalCode = model.getHospitalCode();
                String medicalOrgType = model.getMedicalOrgType();
                // Removing spaces makes a code of only spaces count as blank, so such a row uses
                // BaseConstant.searchHospitalCode instead of its own code.
                if (hospitalCode==null || hospitalCode.replace(" ","").equals("")) {
                    String url = BaseConstant.BaseUrl + "drugPlatForm/getAllAvaliableDrugFirmInfo_YW.html?patientDrugId=" + patientDrugId + "&hospitalCode=" + BaseConstant.searchHospitalCode +
                            "&latitudeLongitude=" + BaseConstant.longitude_latitude + "&userPatientId=" + userspatientId + "&doctorId="+ ConfigUtil.getInstance().getDoctorId();
                    findDrugInfo(url, patientDrugs.get(position));
                } else {
                    // With a non-blank hospital code, medicalOrgType must be non-null, or this
                    // equals call throws.
                    if (medicalOrgType.equals("hospital")){
                        Utils.showToast(context, "院内处方只能由患者支付");
                    } else{
                        String url = BaseConstant.BaseUrl + "drugPlatForm/getAllAvaliableDrugFirmInfo_YW.html?patientDrugId=" + patientDrugId + "&hospitalCode=" + hospitalCode +
                                "&latitudeLongitude=" + BaseConstant.longitude_latitude + "&userPatientId=" + userspatientId + "&doctorId="+ ConfigUtil.getInstance().getDoctorId();
                        findDrugInfo(url, patientDrugs.get(position));
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Wraps the record as a single unpaid "drug" payment carrying the record's id, total and
     * creation date, then opens the given URL in H5Activity.
     */
    public void findDrugInfo(String url, PatientDrug patientDrug) {
        ArrayList<PatientPay> list = new ArrayList<>();
        PatientPay patientPay = new PatientPay();
        patientPay.setId(patientDrug.getPatientDrugId());
        patientPay.setPrice(patientDrug.getAllSum());
        patientPay.setType("drug");
        patientPay.setState("待付费");
        patientPay.setCreatDate(patientDrug.getCreateDate());
        list.add(patientPay);
        Intent intent = new Intent();
        intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        // Assigning the static field replaces any earlier list before the activity starts.
        BaseConstant.patientPays = list;
        context.startActivity(intent);
    }

    /**
     * Caches the row's view references in the row's tag so rebinding skips findViewById.
     */
    private class ViewHolder {
        TextView tv_item_medicineRecords_name;
        TextView tv_item_medicineRecords_date;
        TextView tv_item_medicineRecords_address;
        TextView tv_item_medicineRecords_state;
        Button bt_item_medicineRecords_cancel;
        LinearLayout ll_item_medicineRecords_cancel;
        LinearLayout ll_item_medicineRecords;
        TextView tv_item_medicineRecords_result;
        Button bt_item_medicineRecords_payment;
        LinearLayout ll_item_medicineRecords_confirm;
        Button bt_item_medicineRecords_confirm;

        TextView tv_exponent_num;
    }
}
