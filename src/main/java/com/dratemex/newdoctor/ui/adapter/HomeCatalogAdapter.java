/*
 * Shows a list of home catalog entries, each an icon and a name, and turns a tap on an entry into
 * opening H5Activity with a web page. The page is chosen by the row's position, not by the entry:
 * positions 0 to 4 and 7 build a URL from BaseConstant.OtherUrl and the doctor id read from
 * ConfigUtil, 5 and 6 ask the server for the URL through getFlag, and 8 builds a care URL from the
 * stored role and phone. Every tap first posts a GlycemicEvent on the default EventBus.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.entity.HomeCatelogEntity;
import com.dratemex.newdoctor.entity.event.GlycemicEvent;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @类名: HomeCatalogAdapter
 * @类的描述: 首页目录
 */

public class HomeCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and as the context that starts H5Activity.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder read the caller's list
     * directly.
     */
    private List<HomeCatelogEntity> mCatelogList;
    private LayoutInflater mInflater;
    /**
     * Holds the last URL from a non-empty getFlag reply; it starts empty and keeps its previous
     * value when a reply is empty or fails.
     */
    private String url = "";

    public HomeCatalogAdapter(Context mContext, List<HomeCatelogEntity> mCatelogList) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mCatelogList = mCatelogList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new ItemHolder(mInflater.inflate(R.layout.item_home_catalog, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // position indexes mCatelogList directly; it stays in range because getItemCount comes
        // from the same list.
        HomeCatelogEntity catelogEntity = mCatelogList.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        // getCatelogIcon must yield a drawable resource id, since setImageResource takes one.
        itemHolder.mAvatarIV.setImageResource(catelogEntity.getCatelogIcon());
        itemHolder.mNameTV.setText(catelogEntity.getCatelogName());

        // throttleFirst keeps the first click in each one-second window and drops the rest, so a
        // double tap opens the page once. The listener captures the bound position, so the page
        // opened depends on where the row sat when it was last bound.
        RxView.clicks(itemHolder.mRootLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Posted before any branch runs, including position 8 with no role and positions
                // past 8 that open nothing.
                EventBus.getDefault().post(new GlycemicEvent("ScanQrCode"));
                Intent intent = new Intent();
                // Read at click time, not bind time, so a doctor id changed after binding is still
                // used.
                String mDoctorId = ConfigUtil.getInstance().getDoctorId();
                switch (position) {
                    case 0://随访提醒
                        // Example: with doctor id 42 the URL is OtherUrl followed by
                        // "42&busType=3&url=/nbphs-mb/.../toReminderWeb.action?o2oDoctorId=42";
                        // the id appears twice, once right after OtherUrl and once as the inner
                        // page's parameter.
                        String url01 = BaseConstant.OtherUrl + mDoctorId + "&busType=3&url=/nbphs-mb/baseApp/ReminderApp/toReminderWeb.action?o2oDoctorId=" + mDoctorId;
                        intent.putExtra("title", "随访提醒");
                        intent.putExtra("url", url01);
                        // Cases 0 to 7 all give H5Activity title, url and flag extras; cases 5 and
                        // 6 do it inside getFlag.
                        intent.putExtra("flag", "scanCode");
                        intent.setClass(mContext, H5Activity.class);
                        mContext.startActivity(intent);
                        break;
                    case 1://儿童
                        String url04 = BaseConstant.OtherUrl + mDoctorId + "&busType=3&url=/nbphs-mb/baseApp/mchsRoster/toChildrenRosterSearch.action?o2oDoctorId=" + mDoctorId;
                        intent.putExtra("title", "儿童");
                        intent.putExtra("url", url04);
                        intent.putExtra("flag", "scanCode");
                        intent.setClass(mContext, H5Activity.class);
                        mContext.startActivity(intent);
                        break;
                    case 2://孕产妇
                        String url03 = BaseConstant.OtherUrl + mDoctorId + "&busType=3&url=/nbphs-mb/baseApp/mchsRoster/toWomenRosterSearch.action?o2oDoctorId=" + mDoctorId;
                        intent.putExtra("title", "孕产妇");
                        intent.putExtra("url", url03);
                        intent.putExtra("flag", "scanCode");
                        intent.setClass(mContext, H5Activity.class);
                        mContext.startActivity(intent);
                        break;
                    case 3://老年人
                        String url02 = BaseConstant.OtherUrl + mDoctorId + "&busType=3&url=/nbphs-mb/app/EntranceOldPeople/toEntranceOldPeople.action?o2oDoctorId=" + mDoctorId;
                        intent.putExtra("title", "老年人");
                        intent.putExtra("url", url02);
                        intent.putExtra("flag", "scanCode");
                        intent.setClass(mContext, H5Activity.class);
                        mContext.startActivity(intent);
                        break;
                    case 4://健康体检
                        String url06 = BaseConstant.OtherUrl + mDoctorId + "&busType=3&url=/nbphs-mb/baseApp/checkUp/toCheckUp.action?o2oDoctorId=" + mDoctorId;
                        intent.putExtra("title", "健康体检");
                        intent.putExtra("url", url06);
                        intent.putExtra("flag", "scanCode");
                        intent.setClass(mContext, H5Activity.class);
                        mContext.startActivity(intent);
                        break;
                    case 5://高血压
                        // Here the URL arrives from the server later; getFlag opens the page
                        // itself when the reply comes, so this branch does nothing more.
                        getFlag("gxy", "高血压", "scanCode");
                        break;
                    case 6://糖尿病
                        getFlag("tnb", "糖尿病", "scanCode");
                        break;
                    case 7://精神病管理
                        String url07 = BaseConstant.OtherUrl + mDoctorId + "&busType=3&url=/nbphs-mb/baseApp/mentalServerEntrance/toMange.action?o2oDoctorId=" + mDoctorId;
                        intent.putExtra("title", "精神病");
                        intent.putExtra("url", url07);
                        intent.putExtra("flag", "scanCode");
                        intent.setClass(mContext, H5Activity.class);
                        mContext.startActivity(intent);
                        break;
                    case 8://居家养老
                        // Both values are read with an empty-string default; a missing role stops
                        // here with a toast and opens no page.
                        String userType = (String) ConfigUtil.getInstance().get("dratemex_role", "");
                        String phone = (String) ConfigUtil.getInstance().get("dratemex_phone", "");
                        if (userType == null || "".equals(userType)) {
                            ToastUtil.showToast("未知角色");
                            return;
                        }
                        // Role "1" picks the resident list page, any other non-empty role the
                        // pension list page; the phone is appended as userId even when it is
                        // empty. Unlike the other cases, no title or flag extra is sent.
                        String careUrl = userType.equals("1") ? BaseConstant.medicalCareUrl + "" + "resident.action?residentList" + "&userId=" + phone :
                                BaseConstant.medicalCareUrl + "" + "pension.action?pensionList" + "&userId=" + phone;
                        intent.putExtra("url", careUrl);
                        intent.setClass(mContext, H5Activity.class);
                        mContext.startActivity(intent);

                        break;
                    // Positions past 8 open nothing.
                    default:

                        break;
                }
            }
        });
    }

    /**
     * Requests the URL for the given flag name and doctor id, unwraps the reply with
     * HttpResultFunc and applies the schedulers from RxUtil. A non-empty string is stored in url
     * and opens H5Activity with the given title and flag; an empty string shows a toast, and an
     * error is logged and passed to CommonUtil.handlerError.
     */
    private String getFlag(String flagName, final String title, final String flag) {
        ApiRetrofit.getInstance().getApiService().getFlag(ConfigUtil.getInstance().getDoctorId(), flagName)
                .map(new HttpResultFunc<String>())
                .compose(RxUtil.<String>normalSchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            url = s;
                            Intent intent = new Intent();
                            intent.putExtra("title", title);
                            intent.putExtra("url", url);
                            intent.putExtra("flag", flag);
                            intent.setClass(mContext, H5Activity.class);
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.showToast("查询失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.error(e.getMessage());
                        CommonUtil.handlerError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        return url;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so onBindViewHolder only gets positions inside the
        // list.
        return mCatelogList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; the three fields
     * are filled by ButterKnife.bind in the constructor and must not be private for the binding to
     * assign them.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRootLayout)
        LinearLayout mRootLayout;
        @BindView(R.id.mAvatarIV)
        ImageView mAvatarIV;
        @BindView(R.id.mNameTV)
        TextView mNameTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
