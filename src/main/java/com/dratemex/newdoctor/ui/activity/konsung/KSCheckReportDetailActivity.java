/*
 * Shows one stored health-check report as a scrolling list of grouped readings. The report id
 * comes in as a long intent extra. initData loads the measurement row through the app's DAO
 * session, then loads the owning person using the row's user id. Only when both rows exist does
 * fillData build the sections and attach the adapter. fillData turns each stored reading into a
 * display item whose result stays the "-?-" placeholder unless the stored number is non-zero. The
 * adapter's print callback saves the rendered RecyclerView to the gallery.
 */
package com.dratemex.newdoctor.ui.activity.konsung;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.KSCheckReportDetailEntity;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.ui.adapter.konsung.KSCheckReportDetailAdapter;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.ui.widget.KSTitleBarView;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen class wired through the BaseActivity hooks getContentView, initView and initData. Its two
 * views are injected by Butter Knife from the ids in the annotations.
 */
public class KSCheckReportDetailActivity extends BaseActivity {


    /**
     * Injected by Butter Knife, so initView can use it only after binding has run.
     */
    @BindView(R.id.mTitleBarView)
    KSTitleBarView mTitleBarView;
    @BindView(R.id.mCheckReportRV)
    RecyclerView mCheckReportRV;
    /**
     * Primary key of the report row to show. It stays 0 when the launching intent has no
     * "reportId" extra.
     */
    private long reportId = 0;
    /**
     * The loaded report row. fillData reads every measurement from it, so fillData may run only
     * after initData's null check has passed.
     */
    private HealthMeasureEntity healthMeasureEntity;
    /**
     * Owner of the report, handed to the adapter together with the report row.
     */
    private KSPersonEntity personEntity;
    /**
     * Created once in fillData. It stays null if either database lookup fails.
     */
    private KSCheckReportDetailAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_ks_checkreport_detail;
    }

    @Override
    protected void initView() {
        // The title bar's click callback just closes this screen.
        mTitleBarView.setTitleBar("体检报告", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Vertical layout, so the sections built in fillData are stacked top to bottom in the
        // order they were added.
        mCheckReportRV.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The key must match the one the launching screen uses. A missing extra gives 0, which is
        // then used as the lookup key.
        reportId = intent.getLongExtra("reportId", 0);

        // Loads by primary key through the shared DAO session. The result is null when no row
        // matches, and that case is handled next.
        healthMeasureEntity = BaseApp.mApp.getDaoSession().getHealthMeasureEntityDao().load(reportId);
        // When the report is missing, the user sees a centered toast and the list stays empty,
        // because no adapter is ever set.
        if (healthMeasureEntity == null) {
            ToastUtil.showCenterToast("查询不到该数据");
            return;
        }

        // The person is looked up by the report's user id. A report whose person row cannot be
        // found ends the same way as a missing report: toast and empty list.
        personEntity = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load(healthMeasureEntity.getUserId());
        if (personEntity == null) {
            ToastUtil.showCenterToast("查询不到该数据");
            return;
        } else {
            fillData();
        }

    }

    /**
     * Builds the section list the adapter shows. Each item is created with a label, the "-?-"
     * placeholder result, a unit, a reference range and an empty last field. Each item's result is
     * replaced only when its stored reading is non-zero. Numbers become text by string
     * concatenation.
     */
    private void fillData() {
        List<KSCheckReportDetailEntity> list = new ArrayList<>();

        // This section's only item is created with the placeholder and no stored reading is read
        // for it.
        KSCheckReportDetailEntity pr = new KSCheckReportDetailEntity("心率");
        List<KSCheckReportDetailEntity.KSCheckReportItemEntity> prlist = new ArrayList<>();
        prlist.add(new KSCheckReportDetailEntity.KSCheckReportItemEntity("心率", "-?-", "bpm", "50-100", ""));
        pr.setList(prlist);

        KSCheckReportDetailEntity spo2 = new KSCheckReportDetailEntity("血氧");
        List<KSCheckReportDetailEntity.KSCheckReportItemEntity> spo2list = new ArrayList<>();
        KSCheckReportDetailEntity.KSCheckReportItemEntity rxy = new KSCheckReportDetailEntity.KSCheckReportItemEntity("血氧", "-?-", "%", "94-100", "");
        // Zero means "no reading". For example, a getSpo2Trend() of 97 shows "97", while 0 keeps
        // "-?-". The same rule is repeated for every reading below.
        if (healthMeasureEntity.getSpo2Trend() != 0) {
            rxy.setResult(healthMeasureEntity.getSpo2Trend() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity rxymm = new KSCheckReportDetailEntity.KSCheckReportItemEntity("脉率", "-?-", "bpm", "50-100", "");
        if (healthMeasureEntity.getSpo2Pr() != 0) {
            rxymm.setResult(healthMeasureEntity.getSpo2Pr() + "");
        }
        spo2list.add(rxy);
        spo2list.add(rxymm);
        spo2.setList(spo2list);

        KSCheckReportDetailEntity nibp = new KSCheckReportDetailEntity("血压");
        List<KSCheckReportDetailEntity.KSCheckReportItemEntity> nibplist = new ArrayList<>();
        KSCheckReportDetailEntity.KSCheckReportItemEntity szy = new KSCheckReportDetailEntity.KSCheckReportItemEntity("收缩压", "-?-", "mmHg", "90-140", "");
        // Systolic and diastolic values are checked one by one, so a report holding only one of
        // them shows that value and a placeholder for the other.
        if (healthMeasureEntity.getNibpSys() != 0) {
            szy.setResult(healthMeasureEntity.getNibpSys() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity spy = new KSCheckReportDetailEntity.KSCheckReportItemEntity("舒张压", "-?-", "mmHg", "60-90", "");
        if (healthMeasureEntity.getNibpDia() != 0) {
            spy.setResult(healthMeasureEntity.getNibpDia() + "");
        }
        nibplist.add(szy);
        nibplist.add(spy);
        nibp.setList(nibplist);

        KSCheckReportDetailEntity irtemp = new KSCheckReportDetailEntity("体温");
        List<KSCheckReportDetailEntity.KSCheckReportItemEntity> irtemplist = new ArrayList<>();
        KSCheckReportDetailEntity.KSCheckReportItemEntity tw = new KSCheckReportDetailEntity.KSCheckReportItemEntity("体温", "-?-", "℃", "35.9-37.2", "");
        // Unlike the other items, the temperature result also gets the ℃ sign appended to the
        // number, so 36.5 is shown as "36.5℃".
        if (healthMeasureEntity.getIrtempTrend() != 0) {
            tw.setResult(healthMeasureEntity.getIrtempTrend() + "℃");
        }
        irtemplist.add(tw);
        irtemp.setList(irtemplist);


        KSCheckReportDetailEntity bloodgluTrend = new KSCheckReportDetailEntity("血液三项");
        List<KSCheckReportDetailEntity.KSCheckReportItemEntity> bloodgluTrendlist = new ArrayList<>();
        KSCheckReportDetailEntity.KSCheckReportItemEntity xt = new KSCheckReportDetailEntity.KSCheckReportItemEntity("血糖(空腹)", "-?-", "mmol/L", "3.9-6.1", "");
        // These readings are compared against 0.f. Any non-zero value, negative ones included,
        // replaces the placeholder.
        if (healthMeasureEntity.getBloodgluBeforeMeal() != 0.f) {
            xt.setResult(healthMeasureEntity.getBloodgluBeforeMeal() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity ns = new KSCheckReportDetailEntity.KSCheckReportItemEntity("尿酸", "-?-", "mmol/L", "0.2-0.42", "");
        if (healthMeasureEntity.getUricacidTrend() != 0.f) {
            ns.setResult(healthMeasureEntity.getUricacidTrend() + "");
        }
        // This item is added with its placeholder and range, and no stored reading is read for it.
        KSCheckReportDetailEntity.KSCheckReportItemEntity zdgc = new KSCheckReportDetailEntity.KSCheckReportItemEntity("总胆固醇", "-?-", "mmol/L", "0.0-5.2", "");
        bloodgluTrendlist.add(xt);
        bloodgluTrendlist.add(ns);
        bloodgluTrendlist.add(zdgc);
        bloodgluTrend.setList(bloodgluTrendlist);

        KSCheckReportDetailEntity urine = new KSCheckReportDetailEntity("尿常规");
        List<KSCheckReportDetailEntity.KSCheckReportItemEntity> urinelist = new ArrayList<>();
        KSCheckReportDetailEntity.KSCheckReportItemEntity lxb = new KSCheckReportDetailEntity.KSCheckReportItemEntity("白细胞(LEU)", "-?-", "", "阴性(-)", "");
        // The urine sub-entity may be absent, so every urine item checks it for null before
        // calling a getter. A report without urine data therefore leaves all eleven urine items at
        // "-?-".
        if (healthMeasureEntity.getUrineEntity() != null && healthMeasureEntity.getUrineEntity().getLeu() != 0.f) {
            lxb.setResult(healthMeasureEntity.getUrineEntity().getLeu() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity yxs = new KSCheckReportDetailEntity.KSCheckReportItemEntity("亚硝酸盐(NIT)", "-?-", "", "阴性(-)", "");
        if (healthMeasureEntity.getUrineEntity() != null && healthMeasureEntity.getUrineEntity().getNit() != 0.f) {
            yxs.setResult(healthMeasureEntity.getUrineEntity().getNit() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity nxy = new KSCheckReportDetailEntity.KSCheckReportItemEntity("尿胆原(UBG)", "-?-", "", "阴性(-)", "");
        if (healthMeasureEntity.getUrineEntity() != null && healthMeasureEntity.getUrineEntity().getUbg() != 0.f) {
            nxy.setResult(healthMeasureEntity.getUrineEntity().getUbg() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity dbz = new KSCheckReportDetailEntity.KSCheckReportItemEntity("蛋白质(PRO)", "-?-", "", "阴性(-)", "");
        if (healthMeasureEntity.getUrineEntity() != null && healthMeasureEntity.getUrineEntity().getPro() != 0.f) {
            dbz.setResult(healthMeasureEntity.getUrineEntity().getPro() + "");
        }
        // pH and specific gravity carry numeric ranges, while the other urine items use a
        // negative-result range text. All of them use an empty unit.
        KSCheckReportDetailEntity.KSCheckReportItemEntity phz = new KSCheckReportDetailEntity.KSCheckReportItemEntity("pH值(pH)", "-?-", "", "5.0-8.0", "");
        if (healthMeasureEntity.getUrineEntity() != null && healthMeasureEntity.getUrineEntity().getPh() != 0.f) {
            phz.setResult(healthMeasureEntity.getUrineEntity().getPh() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity bz = new KSCheckReportDetailEntity.KSCheckReportItemEntity("比重(SG)", "-?-", "", "1.015-1.025", "");
        if (healthMeasureEntity.getUrineEntity() != null && healthMeasureEntity.getUrineEntity().getSg() != 0.f) {
            bz.setResult(healthMeasureEntity.getUrineEntity().getSg() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity qx = new KSCheckReportDetailEntity.KSCheckReportItemEntity("潜血(BLD)", "-?-", "", "阴性(-)", "");
        if (healthMeasureEntity.getUrineEntity() != null && healthMeasureEntity.getUrineEntity().getBld() != 0.f) {
            qx.setResult(healthMeasureEntity.getUrineEntity().getBld() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity tt = new KSCheckReportDetailEntity.KSCheckReportItemEntity("酮体(KET)", "-?-", "", "阴性(-)", "");
        if (healthMeasureEntity.getUrineEntity() != null && healthMeasureEntity.getUrineEntity().getKet() != 0.f) {
            tt.setResult(healthMeasureEntity.getUrineEntity().getKet() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity dhs = new KSCheckReportDetailEntity.KSCheckReportItemEntity("胆红素(BIL)", "-?-", "", "阴性(-)", "");
        if (healthMeasureEntity.getUrineEntity() != null && healthMeasureEntity.getUrineEntity().getBil() != 0.f) {
            dhs.setResult(healthMeasureEntity.getUrineEntity().getBil() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity ptt = new KSCheckReportDetailEntity.KSCheckReportItemEntity("葡萄糖(GLU)", "-?-", "", "阴性(-)", "");
        if (healthMeasureEntity.getUrineEntity() != null && healthMeasureEntity.getUrineEntity().getGlu() != 0.f) {
            ptt.setResult(healthMeasureEntity.getUrineEntity().getGlu() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity wss = new KSCheckReportDetailEntity.KSCheckReportItemEntity("维生素C(VC)", "-?-", "", "阴性(-)", "");
        if (healthMeasureEntity.getUrineEntity() != null && healthMeasureEntity.getUrineEntity().getVc() != 0.f) {
            wss.setResult(healthMeasureEntity.getUrineEntity().getVc() + "");
        }
        // The order of these adds is the order in which the urine rows appear inside their
        // section.
        urinelist.add(lxb);
        urinelist.add(yxs);
        urinelist.add(nxy);
        urinelist.add(dbz);
        urinelist.add(phz);
        urinelist.add(bz);
        urinelist.add(qx);
        urinelist.add(tt);
        urinelist.add(dhs);
        urinelist.add(ptt);
        urinelist.add(wss);
        urine.setList(urinelist);

        KSCheckReportDetailEntity bloodhb = new KSCheckReportDetailEntity("血红蛋白");
        List<KSCheckReportDetailEntity.KSCheckReportItemEntity> bloodhblist = new ArrayList<>();
        // Hemoglobin and hematocrit are read from separate getters, and each is tested on its own
        // against zero.
        KSCheckReportDetailEntity.KSCheckReportItemEntity xhdb = new KSCheckReportDetailEntity.KSCheckReportItemEntity("血红蛋白", "-?-", "g/L", "120.0-160.0", "");
        if (healthMeasureEntity.getBloodHgb() != 0.f) {
            xhdb.setResult(healthMeasureEntity.getBloodHgb() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity hxbjyz = new KSCheckReportDetailEntity.KSCheckReportItemEntity("红细胞积压值", "-?-", "%", "40-50", "");
        if (healthMeasureEntity.getBloodHct() != 0.f) {
            hxbjyz.setResult(healthMeasureEntity.getBloodHct() + "");
        }
        bloodhblist.add(xhdb);
        bloodhblist.add(hxbjyz);
        bloodhb.setList(bloodhblist);

        KSCheckReportDetailEntity bloodfat = new KSCheckReportDetailEntity("血脂");
        List<KSCheckReportDetailEntity.KSCheckReportItemEntity> bloodfatlist = new ArrayList<>();
        // This total-cholesterol item reads getBloodFatCho and has its own range, separate from
        // the item of the same label in the blood section above.
        KSCheckReportDetailEntity.KSCheckReportItemEntity zdg = new KSCheckReportDetailEntity.KSCheckReportItemEntity("总胆固醇", "-?-", "mmol/L", "2.59-5.69", "");
        if (healthMeasureEntity.getBloodFatCho() != 0.f) {
            zdg.setResult(healthMeasureEntity.getBloodFatCho() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity gyzs = new KSCheckReportDetailEntity.KSCheckReportItemEntity("甘油三酯", "-?-", "mmol/L", "0.56-1.70", "");
        if (healthMeasureEntity.getBloodFatTrig() != 0.f) {
            gyzs.setResult(healthMeasureEntity.getBloodFatTrig() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity gmdzdbs = new KSCheckReportDetailEntity.KSCheckReportItemEntity("高密度脂蛋白", "-?-", "mmol/L", "0.91-2.07", "");
        if (healthMeasureEntity.getBloodFatHdl() != 0.f) {
            gmdzdbs.setResult(healthMeasureEntity.getBloodFatHdl() + "");
        }
        KSCheckReportDetailEntity.KSCheckReportItemEntity dmdzdbs = new KSCheckReportDetailEntity.KSCheckReportItemEntity("低密度脂蛋白", "-?-", "mmol/L", "1.29-3.16", "");
        if (healthMeasureEntity.getBloodFatLdl() != 0.f) {
            dmdzdbs.setResult(healthMeasureEntity.getBloodFatLdl() + "");
        }
        // The four lipid items are shown in this order: total, triglycerides, HDL, LDL.
        bloodfatlist.add(zdg);
        bloodfatlist.add(gyzs);
        bloodfatlist.add(gmdzdbs);
        bloodfatlist.add(dmdzdbs);
        bloodfat.setList(bloodfatlist);


        // Eight sections, added in this order, which is also their order on screen: heart rate,
        // oxygen, blood pressure, temperature, the blood-three-items group, urine, hemoglobin,
        // lipids.
        list.add(pr);
        list.add(spo2);
        list.add(nibp);
        list.add(irtemp);
        list.add(bloodgluTrend);
        list.add(urine);
        list.add(bloodhb);
        list.add(bloodfat);

        // Besides the sections, the adapter gets the person and report rows and this activity as
        // its context.
        mAdapter = new KSCheckReportDetailAdapter(this, personEntity, healthMeasureEntity, list);
        mAdapter.setListener(new KSCheckReportDetailAdapter.OnClickListener() {
            @Override
            public void onItemClick(KSPersonEntity personEntit) {
            }

            @Override
            public void printReport() {
                // Passes the list view itself, so the report image is saved from what the
                // RecyclerView renders.
                CommonUtil.saveRecyclerViewToGallery(KSCheckReportDetailActivity.this, mCheckReportRV);
            }
        });
        // The click listener is attached before the adapter is placed on the view.
        mCheckReportRV.setAdapter(mAdapter);
    }
}
