/*
 * Shows a checkup report as a RecyclerView list. The first row is a header with the person's
 * details, and each following row is one check group from a list of KSCheckReportDetailEntity.
 * getItemViewType gives the header type to position 0 only, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder shifts the position by one to index the list. The person and
 * measure entities are fixed at construction, while the list can grow through addData; a listener
 * set by the caller receives print taps from the header.
 */
package com.dratemex.newdoctor.ui.adapter.konsung;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.KSCheckReportDetailEntity;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.ui.base.BaseActivity;
import com.dratemex.newdoctor.util.CommonUtil;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class KSCheckReportDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PERSON_INFO = 1;
    private static final int TYPE_CHECK_ITEM = 2;

    private BaseActivity mContext;
    /**
     * Kept as passed in, not copied, so addData appends to the caller's list and getData returns
     * that same list.
     */
    private List<KSCheckReportDetailEntity> mList;
    private LayoutInflater mInflater;
    /**
     * May stay null; the print tap checks for that before calling it.
     */
    private OnClickListener listener;
    private KSPersonEntity personEntity;
    private HealthMeasureEntity healthMeasureEntity;

    public KSCheckReportDetailAdapter(BaseActivity mContext, KSPersonEntity personEntity, HealthMeasureEntity healthMeasureEntity, List<KSCheckReportDetailEntity> list) {
        this.mContext = mContext;
        this.personEntity = personEntity;
        this.healthMeasureEntity = healthMeasureEntity;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    public void addData(List<KSCheckReportDetailEntity> list) {
        // Appends and then redraws every row. mList must therefore be modifiable.
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<KSCheckReportDetailEntity> getData() {
        return this.mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_PERSON_INFO gets the check item layout.
        if (viewType == TYPE_PERSON_INFO) {
            return new PersonViewHolder(mInflater.inflate(R.layout.item_ks_checkreport_detail_top, parent, false));
        } else {
            return new ItemViewHolder(mInflater.inflate(R.layout.item_ks_checkreport_detail, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_PERSON_INFO:
                PersonViewHolder personViewHolder = (PersonViewHolder) holder;
                personViewHolder.mUserNameTV.setText("姓名：" + personEntity.getName());
                // Sex code 0 shows the female label; every other value, not only 1, shows the male
                // label.
                personViewHolder.mSexTV.setText(personEntity.getSex() == 0 ? "性别：女" : "性别：男");
                personViewHolder.mCheckupTimeTV.setText("体检时间：" + healthMeasureEntity.getCreatTime());
                // Age is not stored on the person. It is read from the "age" entry of the map that
                // CommonUtil derives from the ID card number.
                Map<String, String> map = CommonUtil.getBirAgeSex(personEntity.getIdcard());
                personViewHolder.mAgeTV.setText("年龄：" + map.get("age"));
                // A null or empty doctor name shows a "none" label instead of a blank value.
                if (TextUtils.isEmpty(healthMeasureEntity.getDoctorName())) {
                    personViewHolder.mDoctorNameTV.setText("医生：无");
                } else {
                    personViewHolder.mDoctorNameTV.setText("医生：" + healthMeasureEntity.getDoctorName());
                }

                // Tapping print in the header calls listener.printReport when a listener is set.
                // This subscription is made each time the header is bound.
                RxView.clicks(personViewHolder.mPrintReportTV).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (KSCheckReportDetailAdapter.this.listener != null) {
                            KSCheckReportDetailAdapter.this.listener.printReport();
                        }
                    }
                });
                break;
            case TYPE_CHECK_ITEM:
                // Row 0 is the header, so check rows are offset by one: position 3 reads
                // mList.get(2).
                KSCheckReportDetailEntity data = mList.get(position - 1);

                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.mTitleTV.setText(data.getTitle());
                // A recycled holder still carries the result rows added for an earlier group, so
                // the layout is emptied before this group's rows are added.
                itemViewHolder.mContentLayout.removeAllViews();
                for (int i = 0; i < data.getList().size(); i++) {
                    KSCheckReportDetailEntity.KSCheckReportItemEntity entity = data.getList().get(i);
                    // One row is inflated for each result, showing its name, result, unit,
                    // reference range and tip. With a null parent, the layout params of the row's
                    // XML root are not kept, so addView gives the row the content layout's
                    // defaults.
                    View view = mInflater.inflate(R.layout.item_ks_checkreport_detail_item, null);
                    TextView mNameTV = view.findViewById(R.id.mNameTV);
                    TextView mResultTV = view.findViewById(R.id.mResultTV);
                    TextView mUnitTV = view.findViewById(R.id.mUnitTV);
                    TextView mReferenceTV = view.findViewById(R.id.mReferenceTV);
                    TextView mTipTV = view.findViewById(R.id.mTipTV);
                    mNameTV.setText(entity.getName());
                    mResultTV.setText(entity.getResult());
                    mUnitTV.setText(entity.getUnit());
                    mReferenceTV.setText(entity.getReference());
                    mTipTV.setText(entity.getTip());
                    itemViewHolder.mContentLayout.addView(view);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the header.
        return mList.size() + 1;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; with three groups, positions 1 to 3 are check rows.
        if (position == 0)
            return TYPE_PERSON_INFO;
        else
            return TYPE_CHECK_ITEM;
    }

    class PersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mPersonalInfoLayout)
        LinearLayout mPersonalInfoLayout;
        @BindView(R.id.mShowECGPicTV)
        TextView mShowECGPicTV;
        @BindView(R.id.mPrintReportTV)
        TextView mPrintReportTV;
        @BindView(R.id.mUserNameTV)
        TextView mUserNameTV;
        @BindView(R.id.mSexTV)
        TextView mSexTV;
        @BindView(R.id.mCheckupTimeTV)
        TextView mCheckupTimeTV;
        @BindView(R.id.mAgeTV)
        TextView mAgeTV;
        @BindView(R.id.mDoctorNameTV)
        TextView mDoctorNameTV;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTitleTV)
        TextView mTitleTV;
        @BindView(R.id.mContentLayout)
        LinearLayout mContentLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks that the hosting screen supplies through setListener.
     */
    public interface OnClickListener {
        void printReport();

        void onItemClick(KSPersonEntity entity);
    }

}
