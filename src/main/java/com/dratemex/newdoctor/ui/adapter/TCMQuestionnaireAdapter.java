/*
 * Shows a questionnaire as a RecyclerView list, with one row per question and its answer options,
 * and turns the answers into a TCMEntity. Tapping an option marks it as the only selected item of
 * its question in the shared list and then redraws every row, so the list entries themselves hold
 * the answers. Callers can check allSelect before reading results. getTCMEntity then copies each
 * question's score into a named field and adds up scores for each group flag to grade that group,
 * while score gives the plain total.
 */
package com.dratemex.newdoctor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.TCMQuestionnaireEntity;
import com.dratemex.newdoctor.entity.db.TCMEntity;
import com.dratemex.newdoctor.util.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class TCMQuestionnaireAdapter extends RecyclerView.Adapter<TCMQuestionnaireAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Questions in display order. Each list position maps to a fixed field in getTCMEntity, and
     * the click handler writes the selection state back into these entries.
     */
    private List<TCMQuestionnaireEntity> mList;

    /**
     * Built once from the constructor's context and reused for every row and option view.
     */
    private LayoutInflater mInflater;

    public TCMQuestionnaireAdapter(Context mContext, List<TCMQuestionnaireEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }


    public TCMEntity getTCMEntity() {

        // Needs at least 33 questions, because indices 0 through 32 are read directly; a shorter
        // list throws IndexOutOfBoundsException. Each score is stored as text through string
        // concatenation, so an unanswered question becomes "0".
        TCMEntity tcmEntity = new TCMEntity();
        tcmEntity.setEnergy(getScore(mList.get(0)) + "");
        tcmEntity.setPhysicalPower(getScore(mList.get(1)) + "");
        tcmEntity.setBreathing(getScore(mList.get(2)) + "");
        tcmEntity.setVoice(getScore(mList.get(3)) + "");
        tcmEntity.setMood(getScore(mList.get(4)) + "");
        tcmEntity.setMind(getScore(mList.get(5)) + "");
        tcmEntity.setLonely(getScore(mList.get(6)) + "");
        tcmEntity.setAfraid(getScore(mList.get(7)) + "");
        tcmEntity.setOverweight(getScore(mList.get(8)) + "");
        tcmEntity.setEyes(getScore(mList.get(9)) + "");
        tcmEntity.setMotion(getScore(mList.get(10)) + "");
        tcmEntity.setCold(getScore(mList.get(11)) + "");
        tcmEntity.setFrigid(getScore(mList.get(12)) + "");
        tcmEntity.setInfluenza(getScore(mList.get(13)) + "");
        tcmEntity.setRhinobyon(getScore(mList.get(14)) + "");
        tcmEntity.setSleep(getScore(mList.get(15)) + "");
        tcmEntity.setAllergy(getScore(mList.get(16)) + "");
        tcmEntity.setSkin(getScore(mList.get(17)) + "");
        tcmEntity.setSkinTrauma(getScore(mList.get(18)) + "");
        tcmEntity.setScratch(getScore(mList.get(19)) + "");
        tcmEntity.setDry(getScore(mList.get(20)) + "");
        tcmEntity.setPain(getScore(mList.get(21)) + "");
        tcmEntity.setGreasy(getScore(mList.get(22)) + "");
        tcmEntity.setFace(getScore(mList.get(23)) + "");
        tcmEntity.setEczema(getScore(mList.get(24)) + "");
        tcmEntity.setThirst(getScore(mList.get(25)) + "");
        tcmEntity.setOzostomia(getScore(mList.get(26)) + "");
        tcmEntity.setBelly(getScore(mList.get(27)) + "");
        tcmEntity.setColdFood(getScore(mList.get(28)) + "");
        tcmEntity.setStool(getScore(mList.get(29)) + "");
        tcmEntity.setConstipated(getScore(mList.get(30)) + "");
        tcmEntity.setFur(getScore(mList.get(31)) + "");
        tcmEntity.setHypogloeeis(getScore(mList.get(32)) + "");

        int qixuzhi = 0;
        int yangxuzhi = 0;
        int pinghezhi = 0;
        int yinxuzhi = 0;
        int tanshizhi = 0;
        int shirezhi = 0;
        int xueyuzhi = 0;
        int qiyuzhi = 0;
        int tebingzhi = 0;

        // A question counts toward every group whose flag it sets, so one answer can raise several
        // totals at once.
        for (int i = 0; i < mList.size(); i++) {
            TCMQuestionnaireEntity entity = mList.get(i);
            if (entity.isIsPingHeZhi()) {
                pinghezhi += getScore(entity);
            }
            if (entity.isIsQiXuZhi()) {
                qixuzhi += getScore(entity);
            }
            if (entity.isIsQiYuZhi()) {
                qiyuzhi += getScore(entity);
            }
            if (entity.isIsShiReZhi()) {
                shirezhi += getScore(entity);
            }
            if (entity.isIsTanShiZhi()) {
                tanshizhi += getScore(entity);
            }
            if (entity.isIsTeBingZhi()) {
                tebingzhi += getScore(entity);
            }
            if (entity.isIsXueYuZhi()) {
                xueyuzhi += getScore(entity);
            }
            if (entity.isIsYangXuZhi()) {
                yangxuzhi += getScore(entity);
            }
            if (entity.isIsYinXuZhi()) {
                yinxuzhi += getScore(entity);
            }
        }
        LogUtil.error("qixuzhi-" + qixuzhi + ",yangxuzhi-" + yangxuzhi + ",yinxuzhi-" + yinxuzhi + ",tanshizhi-" + tanshizhi
                + ",shirezhi-" + shirezhi + ",xueyuzhi-" + xueyuzhi + ",qiyuzhi-" + qiyuzhi + ",tebingzhi-" + tebingzhi
                + ",pinghezhi-" + pinghezhi);

        // The top label needs pinghezhi of at least 17 and every other total at or below 8. If the
        // other totals are allowed up to 10, the result is the middle label. For example,
        // pinghezhi 18 with a highest other total of 9 fails the first test and passes the second,
        // giving "基本是".
        if (pinghezhi >= 17 && qixuzhi <= 8 && yangxuzhi <= 8 && yinxuzhi <= 8
                && tanshizhi <= 8 && shirezhi <= 8 && xueyuzhi <= 8 && qiyuzhi <= 8 && tebingzhi <= 8) {
            tcmEntity.setPingheState("是");
        } else if (pinghezhi >= 17 && qixuzhi <= 10 && yangxuzhi <= 10 && yinxuzhi <= 10
                && tanshizhi <= 10 && shirezhi <= 10 && xueyuzhi <= 10 && qiyuzhi <= 10 && tebingzhi <= 10) {
            tcmEntity.setPingheState("基本是");
        } else {
            tcmEntity.setPingheState("否");
        }

        // The same three-band rule applies to each group below: 11 or more gives "是", 9 or 10
        // gives "基本是", and 8 or less gives "否". A qixuzhi of 10, for instance, lands in the middle
        // band.
        if (qixuzhi >= 11) {
            tcmEntity.setQixuState("是");
        } else if (qixuzhi >= 9 && qixuzhi <= 10) {
            tcmEntity.setQixuState("基本是");
        } else {
            tcmEntity.setQixuState("否");
        }

        if (yangxuzhi >= 11) {
            tcmEntity.setYangxuState("是");
        } else if (yangxuzhi >= 9 && yangxuzhi <= 10) {
            tcmEntity.setYangxuState("基本是");
        } else {
            tcmEntity.setYangxuState("否");
        }

        if (yinxuzhi >= 11) {
            tcmEntity.setYinxuState("是");
        } else if (yinxuzhi >= 9 && yinxuzhi <= 10) {
            tcmEntity.setYinxuState("基本是");
        } else {
            tcmEntity.setYinxuState("否");
        }

        if (tanshizhi >= 11) {
            tcmEntity.setTanshiState("是");
        } else if (tanshizhi >= 9 && tanshizhi <= 10) {
            tcmEntity.setTanshiState("基本是");
        } else {
            tcmEntity.setTanshiState("否");
        }

        if (shirezhi >= 11) {
            tcmEntity.setShireState("是");
        } else if (shirezhi >= 9 && shirezhi <= 10) {
            tcmEntity.setShireState("基本是");
        } else {
            tcmEntity.setShireState("否");
        }

        if (xueyuzhi >= 11) {
            tcmEntity.setXueyuState("是");
        } else if (xueyuzhi >= 9 && xueyuzhi <= 10) {
            tcmEntity.setXueyuState("基本是");
        } else {
            tcmEntity.setXueyuState("否");
        }

        if (qiyuzhi >= 11) {
            tcmEntity.setQiyuState("是");
        } else if (qiyuzhi >= 9 && qiyuzhi <= 10) {
            tcmEntity.setQiyuState("基本是");
        } else {
            tcmEntity.setQiyuState("否");
        }

        if (tebingzhi >= 11) {
            tcmEntity.setTebingState("是");
        } else if (tebingzhi >= 9 && tebingzhi <= 10) {
            tcmEntity.setTebingState("基本是");
        } else {
            tcmEntity.setTebingState("否");
        }

        // The current time in milliseconds serves as the record id.
        tcmEntity.setId(System.currentTimeMillis());


        LogUtil.error(tcmEntity.toString());
        return tcmEntity;
    }


    /**
     * Returns the score of the first selected option, or 0 when none is selected. After a tap the
     * click handler leaves exactly one option selected, so in that case the first match is the
     * only one.
     */
    private int getScore(TCMQuestionnaireEntity entity) {
        for (int i = 0; i < entity.getItems().size(); i++) {
            if (entity.getItems().get(i).isSelect()) {
                return entity.getItems().get(i).getScore();
            }
        }
        return 0;
    }

    /**
     * Stops at the first question with no selected option and returns false; an empty list returns
     * true.
     */
    public boolean allSelect() {//判断是否全部题目都进行了选择
        for (int j = 0; j < mList.size(); j++) {
            TCMQuestionnaireEntity entity = mList.get(j);
            boolean isSelect = false;
            for (int i = 0; i < entity.getItems().size(); i++) {
                if (entity.getItems().get(i).isSelect()) {
                    isSelect = true;
                }
            }
            if (!isSelect) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds the score of every selected option across all questions, unlike getScore, which takes
     * only the first selected option of a single question.
     */
    public int score() {
        int score = 0;
        for (int j = 0; j < mList.size(); j++) {
            TCMQuestionnaireEntity entity = mList.get(j);
            for (int i = 0; i < entity.getItems().size(); i++) {
                if (entity.getItems().get(i).isSelect()) {
                    score += entity.getItems().get(i).getScore();
                }
            }
        }
        return score;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so layout params apply, but not attached, because RecyclerView
        // attaches the view itself.
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.item_questionnaire, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TCMQuestionnaireEntity mEntity = mList.get(position);
        holder.mNameTV.setText((position + 1) + "、" + mEntity.getTitle());
        // Option views are rebuilt on every bind. Without clearing, a recycled holder would keep
        // the options of its previous question and append the new ones after them.
        holder.mItemLayout.removeAllViews();
        for (int i = 0; i < mEntity.getItems().size(); i++) {

            final TCMQuestionnaireEntity.ItemsBean bean = mEntity.getItems().get(i);

            View item = mInflater.inflate(R.layout.item_questionnaire_item, null);
            LinearLayout mRootLayout = (LinearLayout) item.findViewById(R.id.mRootLayout);
            ImageView mSelectIV = (ImageView) item.findViewById(R.id.mSelectIV);
            TextView mItemNameTV = (TextView) item.findViewById(R.id.mItemNameTV);

            // The label shows the option text followed by its score in brackets, so an option
            // scoring 3 ends in "(3)".
            mItemNameTV.setText(bean.getContent() + "(" + bean.getScore() + ")");
            if (bean.isSelect()) {
                mSelectIV.setImageResource(R.drawable.icon_health_check_select);
            } else {
                mSelectIV.setImageResource(R.drawable.icon_health_check_unselect);
            }
            // Copied into a final local so the click callback captures this option's index rather
            // than the loop variable.
            final int iPosition = i;
            RxView.clicks(mRootLayout)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Selects the tapped option and clears all its siblings, which makes
                            // each question single-select.
                            for (int j = 0; j < mEntity.getItems().size(); j++) {
                                mEntity.getItems().get(j).setSelect(j == iPosition);
                            }

                            // Rebinds all rows so every option icon reflects the new selection.
                            notifyDataSetChanged();
                        }
                    });
            holder.mItemLayout.addView(item);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the question title and the container that option views are added to. ButterKnife binds
     * both fields in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mNameTV)
        TextView mNameTV;
        @BindView(R.id.mItemLayout)
        LinearLayout mItemLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
