/*
 * Shows a single-choice questionnaire in a RecyclerView: each question row lists its options with
 * their scores, and tapping an option selects it and deselects the rest of that question.
 * Selection lives in the QuestionnaireEntity items themselves, so the caller's list and the query
 * methods here see each change at once. A screen can call allSelect before reading the total from
 * score or turning the first five answers into a HealthCheckOldmanSelfCareEntity through
 * getEntity.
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
import com.dratemex.newdoctor.entity.QuestionnaireEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckOldmanSelfCareEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 功能：问卷RecyclerAdapter
 */

public class QuestionnaireAdapter extends RecyclerView.Adapter<QuestionnaireAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<QuestionnaireEntity> mList;

    public QuestionnaireAdapter(Context context, List<QuestionnaireEntity> list) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns false at the first question with no selected option, including a question with no
     * options at all; an empty list returns true.
     */
    public boolean allSelect() {
        for (int i = 0; i < mList.size(); i++) {
            QuestionnaireEntity entity = mList.get(i);
            boolean isSelect = false;
            for (int j = 0; j < entity.getItems().size(); j++) {
                if (entity.getItems().get(j).isSelect()) {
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
     * Adds the score of every selected option; with one selection per question, answers scoring 2,
     * 0 and 3 give 5.
     */
    public int score() {
        int score = 0;
        for (int i = 0; i < mList.size(); i++) {
            QuestionnaireEntity entity = mList.get(i);
            for (int j = 0; j < entity.getItems().size(); j++) {
                if (entity.getItems().get(j).isSelect()) {
                    score += entity.getItems().get(j).getScore();
                }
            }
        }
        return score;
    }

    /**
     * Expects at least five questions in a fixed order, index 0 to 4 mapping to meal, clean-up,
     * dress, toilet and activity; a shorter list throws IndexOutOfBoundsException. An unanswered
     * question is stored as "0", and the id is the creation time in milliseconds.
     */
    public HealthCheckOldmanSelfCareEntity getEntity() {
        HealthCheckOldmanSelfCareEntity entity = new HealthCheckOldmanSelfCareEntity();
        entity.setMeal(getScore(mList.get(0)) + "");
        entity.setCleanUp(getScore(mList.get(1)) + "");
        entity.setDress(getScore(mList.get(2)) + "");
        entity.setToilet(getScore(mList.get(3)) + "");
        entity.setActivity(getScore(mList.get(4)) + "");

        entity.setId(System.currentTimeMillis());
        return entity;
    }

    /**
     * Takes the score of the first selected option, or 0 when none is selected.
     */
    private int getScore(QuestionnaireEntity entity) {
        for (int j = 0; j < entity.getItems().size(); j++) {
            if (entity.getItems().get(j).isSelect()) {
                return entity.getItems().get(j).getScore();
            }
        }

        return 0;
    }

    @Override
    public QuestionnaireAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_questionnaire, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionnaireAdapter.ViewHolder holder, final int position) {
        final QuestionnaireEntity mEntity = mList.get(position);
        // Numbers questions from 1, so position 0 with title "Meal" shows "1、Meal".
        holder.mNameTV.setText(position + 1 + "、" + mEntity.getTitle());

        // Option views are rebuilt on each bind so a reused holder never keeps another question's
        // options.
        holder.mItemLayout.removeAllViews();
        for (int j = 0; j < mEntity.getItems().size(); j++) {
            final QuestionnaireEntity.ItemsBean bean = mEntity.getItems().get(j);
            View view = mInflater.inflate(R.layout.item_questionnaire_item, null);
            LinearLayout mRootLayout = view.findViewById(R.id.mRootLayout);
            final ImageView mSelectIV = view.findViewById(R.id.mSelectIV);
            TextView mItemNameTV = view.findViewById(R.id.mItemNameTV);
            mItemNameTV.setText(bean.getContent() + "(" + bean.getScore() + ")");
            if (bean.isSelect()) {
                mSelectIV.setImageResource(R.drawable.icon_health_check_select);
            } else {
                mSelectIV.setImageResource(R.drawable.icon_health_check_unselect);
            }
            // The loop index is copied into a final local so the click handler can read it.
            final int iPosition = j;
            RxView.clicks(mRootLayout).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Marks only the tapped option as selected, then rebinds every row so all
                    // select icons are redrawn from the updated flags.
                    for (int i = 0; i < mEntity.getItems().size(); i++) {
                        mEntity.getItems().get(i).setSelect(i == iPosition);
                    }
                    notifyDataSetChanged();
                }
            });
            holder.mItemLayout.addView(view);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mNameTV)
        TextView mNameTV;
        @BindView(R.id.mItemLayout)
        LinearLayout mItemLayout;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills mNameTV and mItemLayout through the matching ViewBinding
            // class and throws if either view is missing.
            ButterKnife.bind(this, view);
        }

    }

}
