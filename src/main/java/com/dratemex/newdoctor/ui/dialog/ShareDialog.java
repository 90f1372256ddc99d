/*
 * Presents a bottom sheet of share targets for one ShareEntity. initView subscribes to clicks on
 * four layouts. Three of them build a OnekeyShare for a fixed platform from the entity's title,
 * description and URL. The fourth opens SeeErweimaActivity with the entity's URL, or shows a toast
 * when there is none. getVersionInfo is a second route to that activity: it fetches version data,
 * saves the download URL under share_erweima_url and opens the activity with that URL.
 */
package com.dratemex.newdoctor.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.api.RxUtil;
import com.dratemex.newdoctor.entity.ShareEntity;
import com.dratemex.newdoctor.entity.VersionEntity;
import com.dratemex.newdoctor.ui.activity.SeeErweimaActivity;
import com.dratemex.newdoctor.ui.base.BaseBottomDialog;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.LogUtil;
import com.dratemex.newdoctor.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@SuppressLint("ValidFragment")
public class ShareDialog extends BaseBottomDialog {

    @BindView(R.id.mWxLayout)
    LinearLayout mWxLayout;
    @BindView(R.id.mWxQuanLayout)
    LinearLayout mWxQuanLayout;
    @BindView(R.id.mQQLayout)
    LinearLayout mQQLayout;
    @BindView(R.id.mErweimaLayout)
    LinearLayout mErweimaLayout;
    private Context mContext;
    /**
     * Supplies the title, description and URL for every share, and the link checked by the last
     * button.
     */
    private ShareEntity mEntity;
    public ShareDialog(Context context, ShareEntity entity) {
        this.mContext=context;
        this.mEntity=entity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initView(View rootView) {
        // The first three buttons differ only in the platform name passed to showShare.
        RxView.clicks(mWxLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showShare(Wechat.NAME);
            }
        });

        RxView.clicks(mWxQuanLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showShare(WechatMoments.NAME);
            }
        });
        RxView.clicks(mQQLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showShare(QQ.NAME);
            }
        });

        // 看二维码
        RxView.clicks(mErweimaLayout).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Null and empty URLs both count as no link. Only a non-empty URL is passed on as
                // the url extra, and only in that case does the dialog close.
                if(mEntity.getUrl()==null||"".equals(mEntity.getUrl())){
                    ToastUtil.showToast("暂无分享链接");
                }else{
                    Intent intent=new Intent(mContext, SeeErweimaActivity.class);
                    intent.putExtra("url",mEntity.getUrl());
                    mContext.startActivity(intent);
                    dismiss();
                }
            }
        });

    }

    private void getVersionInfo(){
        // Requests version info with the fixed arguments "1" and an empty string, maps the
        // response through HttpResultFunc and applies RxUtil.normalSchedulers before subscribing.
        ApiRetrofit.getInstance().getApiService().getVersionInfo("1","")
                .map(new HttpResultFunc<VersionEntity>())
                .compose(RxUtil.<VersionEntity>normalSchedulers())
                .subscribe(new Observer<VersionEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the dialog stays open and no toast is shown.
                        LogUtil.error(""+e.getMessage());
                    }

                    @Override
                    public void onNext(VersionEntity entity) {
                        LogUtil.error(entity.toString());
                        if(entity!=null){
                            // The download URL is saved in ConfigUtil under share_erweima_url,
                            // then passed as the url extra, and then the dialog closes.
                            ConfigUtil.getInstance().put("share_erweima_url",entity.getDownloadUrl());
                            Intent intent=new Intent(mContext, SeeErweimaActivity.class);
                            intent.putExtra("url",entity.getDownloadUrl());
                            mContext.startActivity(intent);
                            dismiss();
                        }else{
                            ToastUtil.showCenterToast("暂无相关二维码");
                            dismiss();
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    private void showShare(String type) {
        // Builds a fresh OnekeyShare on each call, so no settings carry over from an earlier
        // share.
        final OnekeyShare oks = new OnekeyShare();
        // 指定分享的平台 ， 如果没有此参数 ， 会显示平台列表菜单
        if (type != null) {
            oks.setPlatform(type);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 分享标题
        oks.setTitle(mEntity.getTitle());
        // 分享内容
        oks.setText(mEntity.getDesc());
        // 网友点进链接后，可以看到分享的详情
        oks.setTitleUrl(mEntity.getUrl());
        // The shared image is always R.drawable.icon, decoded from resources on each call, never
        // an image from the entity.
        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
        // 设置分享网址
        oks.setUrl(mEntity.getUrl());
        // Shows the share UI with the caller's context rather than the dialog's own, and leaves
        // this dialog open.
        oks.show(mContext);
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }
}
