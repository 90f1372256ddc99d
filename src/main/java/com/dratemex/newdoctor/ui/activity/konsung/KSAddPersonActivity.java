/*
 * Adds a new resident record or, when started with a "personId" extra, edits one loaded through
 * the app's DAO session. Identity-card data arrives as a sticky KSIdcardEvent, which fills the
 * form and stores the picture and notion strings that doSave writes into the new entity. The save
 * button calls doSave while personId is empty and doUpdate otherwise. initData registers the
 * screen with EventBus and onDestroy unregisters it, so events are handled only between those two
 * calls.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.KSPersonEntityDao;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.entity.event.KSIdcardEvent;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.AvatarImageView;
import com.dratemex.newdoctor.ui.widget.KSTitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.IdCardVerification;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增居民
 */

public class KSAddPersonActivity extends BaseActivity {

    @BindView(R.id.mTitleBarView)
    KSTitleBarView mTitleBarView;
    @BindView(R.id.mCreditNumberET)
    EditText mCreditNumberET;
    @BindView(R.id.mAvatarIV)
    AvatarImageView mAvatarIV;
    @BindView(R.id.mNameET)
    EditText mNameET;
    @BindView(R.id.mAgeET)
    EditText mAgeET;
    @BindView(R.id.mSexSP)
    Spinner mSexSP;
    @BindView(R.id.mTelET)
    EditText mTelET;
    @BindView(R.id.mAddressET)
    EditText mAddressET;
    @BindView(R.id.mRemarkET)
    EditText mRemarkET;
    @BindView(R.id.mSaveTV)
    TextView mSaveTV;
    /**
     * pictureStr and notionStr stay empty unless an ID-card event arrives before saving.
     */
    private String pictureStr = "";//存储居民头像
    private String notionStr = "";
    /**
     * An empty personId means add mode. TextUtils.isEmpty also treats a null extra as add mode.
     */
    private String personId = "";
    /**
     * Set only in edit mode. doUpdate writes this same object back to the database.
     */
    private KSPersonEntity personEntity;
    @Override
    protected int getContentView() {
        return R.layout.activity_ks_addperson;
    }

    @Override
    protected void initView() {
        mTitleBarView.setTitleBar("居民新增", v -> KSAddPersonActivity.this.finish());
        // Caps ID number input at 18 characters.
        mCreditNumberET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        if(getIntent().hasExtra("personId")){
            mTitleBarView.setTitle("居民修改");
            personId=getIntent().getStringExtra("personId");
            personEntity= BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(personId);
            mCreditNumberET.setText(personEntity.getIdcard());
            // In edit mode the ID number and name are shown but locked. doUpdate writes back only
            // phone, address and remark.
            mCreditNumberET.setEnabled(false);
            RxView.clicks(mCreditNumberET)
                    .subscribe(o -> {
                        ToastUtil.showCenterToast("身份证号码不可修改");
                    });
            CommonUtil.setKSAvatar(mAvatarIV,personEntity.getIdcard(),personEntity.getPicture(),personEntity.getSex()==1);
            mNameET.setText(personEntity.getName());
            mNameET.setEnabled(false);
            RxView.clicks(mNameET)
                    .subscribe(o -> {
                        ToastUtil.showCenterToast("姓名不可修改");
                    });
            // Spinner position 0 is male (sex 1); position 1 is used for any other value.
            mSexSP.setSelection(personEntity.getSex()==1?0:1);
            mTelET.setText(personEntity.getTel());
            mAddressET.setText(personEntity.getAddress());
            mRemarkET.setText(personEntity.getRemark());

        }
        // The add-or-edit choice is made on each click from personId, not when the listener is set
        // up.
        RxView.clicks(mSaveTV)
                .subscribe(o -> {
                    if(TextUtils.isEmpty(personId)){
                        doSave();
                    }else{
                        doUpdate();
                    }

                });
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Resets KSMainActivity's static page counter to 1 each time this screen initialises its
        // data.
        KSMainActivity.mCurrentPage = 1;
    }

    /**
     * Because the subscription is sticky, an event posted before register() in initData is still
     * delivered on registration, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(KSIdcardEvent ksIdcardEvent) {
        // Saves the avatar under the ID number before it is shown. setKSAvatar is called with the
        // same ID and picture.
        CommonUtil.saveKSAvatar(ksIdcardEvent.getPicture(), ksIdcardEvent.getIdcard());
        pictureStr = ksIdcardEvent.getPicture();
        notionStr = ksIdcardEvent.getNotion();
        CommonUtil.setKSAvatar(mAvatarIV, ksIdcardEvent.getIdcard(), ksIdcardEvent.getPicture(), ksIdcardEvent.getSex() == 1);
        mNameET.setText(ksIdcardEvent.getName());
        if (ksIdcardEvent.getSex() == 1) { //1:男;0:女
            mSexSP.setSelection(0);
        } else {
            mSexSP.setSelection(1);
        }
        mCreditNumberET.setText(ksIdcardEvent.getIdcard());
        mAddressET.setText(ksIdcardEvent.getAddress());
    }
    /**
     * 编辑居民
     */
    private void doUpdate() {
        // Edit mode does no validation. Whatever text is in the three fields, including empty
        // text, replaces the stored values.
        String address=mAddressET.getText().toString();
        personEntity.setAddress(address);
        String tel=mTelET.getText().toString();
        personEntity.setTel(tel);
        String remark=mRemarkET.getText().toString();
        personEntity.setRemark(remark);
        BaseApp.mApp.getDaoSession().getKSPersonEntityDao().update(personEntity);
        setResult(RESULT_OK);
        finish();
    }
    /**
     * 保存新增居民
     */
    private void doSave() {
        String name = mNameET.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showCenterToast("姓名不能为空");
            return;
        }
        String idcard = mCreditNumberET.getText().toString();
        if (TextUtils.isEmpty(idcard)) {
            ToastUtil.showCenterToast("身份证号不能为空");
            return;
        }
        // The validator returns a message. Only the exact success text lets saving go on; any
        // other text is shown to the user as the reason.
        String resultIDCard = IdCardVerification.IDCardValidate(idcard);
        if (!resultIDCard.equals("该身份证有效！")) {
            ToastUtil.showCenterToast(resultIDCard);
            return;
        }
        KSPersonEntity entity = new KSPersonEntity();
        //2，姓名
        entity.setName(name);
        //3.身份证号
        entity.setIdcard(idcard);
        //5.地址
        entity.setAddress(mAddressET.getText().toString());
        entity.setTel(mTelET.getText().toString());
        entity.setRemark(mRemarkET.getText().toString());
        // Sex and birthday come from the ID number, not from the spinner. A "sexCode" of "F"
        // stores 0, and any other code stores 1.
        Map<String, String> map = CommonUtil.getBirAgeSex(idcard);
        //4.性别,0表示女性，1表示男性
        if (map.get("sexCode").equals("F")) {
            entity.setSex(0);
        } else {
            entity.setSex(1);
        }
        entity.setBirthday(map.get("birthday"));
        entity.setPicture(pictureStr);
        entity.setNotion(notionStr);
        //1.唯一标识符 :身份证号非空判断在外面已经做了
        //判断数据库中是否已经存在当前身份证号
        List<KSPersonEntity> ksPersonEntities = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().queryBuilder()
                .where(KSPersonEntityDao.Properties.Idcard.eq(idcard))
                .list();
        // If any stored row already has this ID number, the save stops and nothing is inserted.
        if (ksPersonEntities.size() > 0) {
            ToastUtil.showCenterToast("该身份证已被使用");
            return;
        }

        // A result greater than zero is taken as success and anything else shows a failure toast.
        // The screen stays open only on failure.
        long result = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().insert(entity);

        if (result > 0) {
            // Only when launched with "fromHome" does the new resident's ID number become the
            // current one under KS_PERSONID.
            if (getIntent().hasExtra("fromHome")) {//如果是从首页判断跳转过来的，居民保存成功后设置居民身份证为当前居民身份证
                ConfigUtil.getInstance().put("KS_PERSONID", entity.getIdcard());
            }
            ToastUtil.showCenterToast("保存成功");
            finish();
        } else {
            ToastUtil.showCenterToast("保存失败");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
