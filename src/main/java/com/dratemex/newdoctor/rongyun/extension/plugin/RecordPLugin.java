/*
 * Adds a "health records" entry to the Rong IM chat extension panel that opens
 * HealthRecordsActivity for the patient in the current conversation. obtainTitle copies the
 * current chat's patient card, name, sex and age from ConfigUtil into fields. onClick looks up the
 * conversation's target user through the API and then builds the launch intent. That intent uses
 * the cached chat fields when a name was cached, and otherwise the fetched user's fields. The
 * fields are written only in obtainTitle, so onClick sees whatever the most recent title request
 * stored, or nulls if none ran.
 */
package com.dratemex.newdoctor.rongyun.extension.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.entity.PatientUserEntity;
import com.dratemex.newdoctor.ui.activity.HealthRecordsActivity;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 查看患者健康档案
 */
public class RecordPLugin implements IPluginModule {

    /**
     * Snapshot of the current chat's patient; null until obtainTitle has run.
     */
    private String idnumber;
    private String patientName;
    private String sex;
    private String age;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_files_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        // The title is constant; the call's real effect is refreshing the four cached patient
        // fields from the current chat info.
        idnumber = ConfigUtil.getInstance().getCurrentChatInfo().getPatientCard();
        patientName = ConfigUtil.getInstance().getCurrentChatInfo().getPatientName();
        sex = ConfigUtil.getInstance().getCurrentChatInfo().getPatientSex();
        age = ConfigUtil.getInstance().getCurrentChatInfo().getPatientAge();
        return "健康档案";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {

        // The conversation's target id serves as the user id for the lookup; HttpResultFunc
        // unwraps the response and RxUtil's schedulers apply before the observer callbacks run.
        ApiRetrofit.getInstance().getApiService().getUsersInfoById(extension.getTargetId())
                .map(new HttpResultFunc<PatientUserEntity>())
                .compose(RxUtil.<PatientUserEntity>normalSchedulers())
                .subscribe(new Observer<PatientUserEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PatientUserEntity patientUserEntity) {

                        // The response can arrive after the fragment has left its activity;
                        // without this check startActivity would be called on null.
                        if (patientUserEntity != null && currentFragment.getActivity() != null) {

                            Intent intent = new Intent();
                            intent.setClass(currentFragment.getContext(), HealthRecordsActivity.class);
                            // Brings an existing HealthRecordsActivity instance to the front
                            // instead of stacking another one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                            // A non-empty cached name selects all four cached values, even if some
                            // are null. For example, name set and sex null gives a "sex" extra of
                            // "", not the fetched sex.
                            if (!TextUtils.isEmpty(patientName)) {
                                intent.putExtra("patientId", "-1");

                                intent.putExtra("age", age == null ? "" : age);
                                intent.putExtra("name", patientName == null ? "" : patientName);
                                intent.putExtra("id_card", idnumber == null ? "" : idnumber);
                                intent.putExtra("sex", sex == null ? "" : sex);
                            } else {
                                // Only this branch uses the entity from the request; the other
                                // branch needs it only to be non-null.
                                intent.putExtra("patientId", "-1");

                                intent.putExtra("age", patientUserEntity.getAge() == null ? "" : patientUserEntity.getAge());
                                intent.putExtra("name", patientUserEntity.getUserName() == null ? "" : patientUserEntity.getUserName());
                                intent.putExtra("id_card", patientUserEntity.getCard() == null ? "" : patientUserEntity.getCard());
                                intent.putExtra("sex", patientUserEntity.getSex() == null ? "" : patientUserEntity.getSex());
                            }

                            // patientId is "-1" in both branches. type and customer_main_id are
                            // always blank, and userId is the chat target id.
                            intent.putExtra("type", "");
                            intent.putExtra("userId", extension.getTargetId());
                            intent.putExtra("customer_main_id", "");
                            currentFragment.getActivity().startActivity(intent);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure no activity is started.
                        CommonUtil.handlerError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
