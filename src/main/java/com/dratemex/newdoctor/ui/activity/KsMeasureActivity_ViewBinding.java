/*
 * Binds the views of KsMeasureActivity's layout into that activity's fields, and clears them again
 * later. Either constructor stores the activity. It then makes one pass over the ids: each is
 * looked up under a root view, cast to the field's declared type and assigned. unbind reverses
 * this by dropping the stored activity and setting each bound field back to null. The fields are a
 * title bar, three list views, and then one block per section (Ecg, Spo, Bp, Temp, Glu, Hgb, Bf,
 * Urine). Binding must run after the layout is inflated, and unbind may run once per binding.
 */
package com.dratemex.newdoctor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.ui.widget.EcgViewFor12;
import com.dratemex.newdoctor.ui.widget.KSTitleBarView;

/**
 * As an Unbinder, its one teardown entry point is unbind.
 */
public class KsMeasureActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written. It is non-null from construction until unbind, and its
     * null value is what marks the binding as cleared.
     */
    private KsMeasureActivity target;

    /**
     * Convenience constructor for an activity. The window's decor view is the root of the
     * activity's whole view tree, so every id in the content layout can be found under it.
     */
    @UiThread
    public KsMeasureActivity_ViewBinding(KsMeasureActivity target) {
        // The decor view is the search root here, so setContentView must already have inflated the
        // layout. Otherwise the first required lookup fails with IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main constructor. source may be any view that contains all the ids below, not only the decor
     * view.
     */
    @UiThread
    public KsMeasureActivity_ViewBinding(KsMeasureActivity target, View source) {
        // Stored before any lookup. If a lookup throws, the fields assigned so far stay set on the
        // activity and this binding is never returned to the caller.
        this.target = target;

        // Each findRequiredViewAsType call searches source for the id. It throws
        // IllegalStateException naming the quoted field if the id is absent, and throws again if
        // the view found is not of the given class. The quoted text only feeds those messages.
        target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.mTitleBarView, "field 'mTitleBarView'", KSTitleBarView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
        // mUrListView is bound as a RecyclerView, like mRecyclerView, while mListView is a plain
        // ListView. The field types declared in the activity must match these classes.
        target.mUrListView = Utils.findRequiredViewAsType(source, R.id.mUrListView, "field 'mUrListView'", RecyclerView.class);
        // Ecg section. The lines from here through mEcgStatisticsBtn bind its views: outer and
        // home layouts, the waveform view, the picture, the report text views and the action
        // buttons.
        target.mMeasureEcgLayout = Utils.findRequiredViewAsType(source, R.id.mMeasureEcgLayout, "field 'mMeasureEcgLayout'", LinearLayout.class);
        target.mHomeEcgFlayout = Utils.findRequiredViewAsType(source, R.id.mHomeEcgFlayout, "field 'mHomeEcgFlayout'", FrameLayout.class);
        target.ecgGraphiclayout = Utils.findRequiredViewAsType(source, R.id.ecgGraphiclayout, "field 'ecgGraphiclayout'", LinearLayout.class);
        target.measureHomeLayout = Utils.findRequiredViewAsType(source, R.id.measureHomeLayout, "field 'measureHomeLayout'", LinearLayout.class);
        // Bound as the custom EcgViewFor12 type, so this id must point at that widget in the
        // layout and not at a plain View.
        target.mHomeEcgWave = Utils.findRequiredViewAsType(source, R.id.mHomeEcgWave, "field 'mHomeEcgWave'", EcgViewFor12.class);
        target.ivEcgPic = Utils.findRequiredViewAsType(source, R.id.iv_ecg_pic, "field 'ivEcgPic'", ImageView.class);
        // The seven report text views and the result text view below each use a separate id. Any
        // one absent from the layout stops binding at that line.
        target.reportHrTv = Utils.findRequiredViewAsType(source, R.id.reportHrTv, "field 'reportHrTv'", TextView.class);
        target.reportPrTv = Utils.findRequiredViewAsType(source, R.id.reportPrTv, "field 'reportPrTv'", TextView.class);
        target.reportQrsTv = Utils.findRequiredViewAsType(source, R.id.reportQrsTv, "field 'reportQrsTv'", TextView.class);
        target.reportQtTv = Utils.findRequiredViewAsType(source, R.id.reportQtTv, "field 'reportQtTv'", TextView.class);
        target.reportPQrsTTv = Utils.findRequiredViewAsType(source, R.id.reportPQrsTTv, "field 'reportPQrsTTv'", TextView.class);
        target.reportRv5Sv1Tv = Utils.findRequiredViewAsType(source, R.id.reportRv5Sv1Tv, "field 'reportRv5Sv1Tv'", TextView.class);
        target.reportRv5AddTv = Utils.findRequiredViewAsType(source, R.id.reportRv5AddTv, "field 'reportRv5AddTv'", TextView.class);
        target.reportResultTv = Utils.findRequiredViewAsType(source, R.id.reportResultTv, "field 'reportResultTv'", TextView.class);
        target.ecgResultLayout = Utils.findRequiredViewAsType(source, R.id.ecgResultLayout, "field 'ecgResultLayout'", LinearLayout.class);
        target.mecgTipsTv = Utils.findRequiredViewAsType(source, R.id.mecgTipsTv, "field 'mecgTipsTv'", TextView.class);
        target.ecgTipLayout = Utils.findRequiredViewAsType(source, R.id.ecgTipLayout, "field 'ecgTipLayout'", LinearLayout.class);
        target.ecgMeasureLayout = Utils.findRequiredViewAsType(source, R.id.ecgMeasureLayout, "field 'ecgMeasureLayout'", LinearLayout.class);
        target.mEcgresult = Utils.findRequiredViewAsType(source, R.id.mEcgresult, "field 'mEcgresult'", TextView.class);
        // Start, report and statistics buttons. Only references are assigned here; no click
        // listeners are set in this class.
        target.mEcgStarBtn = Utils.findRequiredViewAsType(source, R.id.mEcgStarBtn, "field 'mEcgStarBtn'", Button.class);
        target.mEcgReportBtn = Utils.findRequiredViewAsType(source, R.id.mEcgReportBtn, "field 'mEcgReportBtn'", Button.class);
        target.mEcgStatisticsBtn = Utils.findRequiredViewAsType(source, R.id.mEcgStatisticsBtn, "field 'mEcgStatisticsBtn'", Button.class);
        // Spo section: outer layout, content and state containers, a state text, two result text
        // views and two buttons.
        target.mMeasureSpoLayout = Utils.findRequiredViewAsType(source, R.id.mMeasureSpoLayout, "field 'mMeasureSpoLayout'", LinearLayout.class);
        target.mSpoContentLayout = Utils.findRequiredViewAsType(source, R.id.mSpoContentLayout, "field 'mSpoContentLayout'", LinearLayout.class);
        // mSpoStateLayout is the only RelativeLayout bound in this class; the other section
        // containers are LinearLayouts, apart from the FrameLayout above.
        target.mSpoStateLayout = Utils.findRequiredViewAsType(source, R.id.mSpoStateLayout, "field 'mSpoStateLayout'", RelativeLayout.class);
        target.mSpoState = Utils.findRequiredViewAsType(source, R.id.mSpoState, "field 'mSpoState'", TextView.class);
        target.mSporesult = Utils.findRequiredViewAsType(source, R.id.mSporesult, "field 'mSporesult'", TextView.class);
        target.mSpoBpmresult = Utils.findRequiredViewAsType(source, R.id.mSpoBpmresult, "field 'mSpoBpmresult'", TextView.class);
        target.mSpoStarBtn = Utils.findRequiredViewAsType(source, R.id.mSpoStarBtn, "field 'mSpoStarBtn'", Button.class);
        target.mSpoStatisticsBtn = Utils.findRequiredViewAsType(source, R.id.mSpoStatisticsBtn, "field 'mSpoStatisticsBtn'", Button.class);
        // Bp section: outer, all and cuff layouts, five result text views and three buttons. It
        // includes a settings button that no other section binds.
        target.mMeasureBpLayout = Utils.findRequiredViewAsType(source, R.id.mMeasureBpLayout, "field 'mMeasureBpLayout'", LinearLayout.class);
        target.mBpAllLayout = Utils.findRequiredViewAsType(source, R.id.mBpAllLayout, "field 'mBpAllLayout'", LinearLayout.class);
        target.mBpCuffLayout = Utils.findRequiredViewAsType(source, R.id.mBpCuffLayout, "field 'mBpCuffLayout'", LinearLayout.class);
        target.mCuffResult = Utils.findRequiredViewAsType(source, R.id.mCuffResult, "field 'mCuffResult'", TextView.class);
        target.mBpresult = Utils.findRequiredViewAsType(source, R.id.mBpresult, "field 'mBpresult'", TextView.class);
        target.mBpDbpResult = Utils.findRequiredViewAsType(source, R.id.mBpDbpResult, "field 'mBpDbpResult'", TextView.class);
        target.mBpBpmresult = Utils.findRequiredViewAsType(source, R.id.mBpBpmresult, "field 'mBpBpmresult'", TextView.class);
        target.mMbpResult = Utils.findRequiredViewAsType(source, R.id.mMbpResult, "field 'mMbpResult'", TextView.class);
        target.mBpStarBtn = Utils.findRequiredViewAsType(source, R.id.mBpStarBtn, "field 'mBpStarBtn'", Button.class);
        target.mBpSettingBtn = Utils.findRequiredViewAsType(source, R.id.mBpSettingBtn, "field 'mBpSettingBtn'", Button.class);
        target.mBpStatisticsBtn = Utils.findRequiredViewAsType(source, R.id.mBpStatisticsBtn, "field 'mBpStatisticsBtn'", Button.class);
        // Temp section binds only its layout, one result text view and a statistics button.
        target.mMeasureTempLayout = Utils.findRequiredViewAsType(source, R.id.mMeasureTempLayout, "field 'mMeasureTempLayout'", LinearLayout.class);
        target.mTempresult = Utils.findRequiredViewAsType(source, R.id.mTempresult, "field 'mTempresult'", TextView.class);
        target.mtempStatisticsBtn = Utils.findRequiredViewAsType(source, R.id.mtempStatisticsBtn, "field 'mtempStatisticsBtn'", Button.class);
        // Glu section pairs two title views, two radio buttons and two result views, plus a
        // further result view and a statistics button.
        target.mMeasureGluLayout = Utils.findRequiredViewAsType(source, R.id.mMeasureGluLayout, "field 'mMeasureGluLayout'", LinearLayout.class);
        target.mGlutitle = Utils.findRequiredViewAsType(source, R.id.mGlutitle, "field 'mGlutitle'", TextView.class);
        target.mGluRadio1 = Utils.findRequiredViewAsType(source, R.id.mGluRadio1, "field 'mGluRadio1'", RadioButton.class);
        target.mGluresult = Utils.findRequiredViewAsType(source, R.id.mGluresult, "field 'mGluresult'", TextView.class);
        target.mGlutitle2 = Utils.findRequiredViewAsType(source, R.id.mGlutitle2, "field 'mGlutitle2'", TextView.class);
        target.mGluRadio2 = Utils.findRequiredViewAsType(source, R.id.mGluRadio2, "field 'mGluRadio2'", RadioButton.class);
        target.mGluresult2 = Utils.findRequiredViewAsType(source, R.id.mGluresult2, "field 'mGluresult2'", TextView.class);
        target.mGluUaresult = Utils.findRequiredViewAsType(source, R.id.mGluUaresult, "field 'mGluUaresult'", TextView.class);
        target.mGluStatisticsBtn = Utils.findRequiredViewAsType(source, R.id.mGluStatisticsBtn, "field 'mGluStatisticsBtn'", Button.class);
        // Hgb section: layout, two result text views and a statistics button.
        target.mMeasureHgbLayout = Utils.findRequiredViewAsType(source, R.id.mMeasureHgbLayout, "field 'mMeasureHgbLayout'", LinearLayout.class);
        target.mHgbresult = Utils.findRequiredViewAsType(source, R.id.mHgbresult, "field 'mHgbresult'", TextView.class);
        target.mHgbHvresult = Utils.findRequiredViewAsType(source, R.id.mHgbHvresult, "field 'mHgbHvresult'", TextView.class);
        target.mHgbStatisticsBtn = Utils.findRequiredViewAsType(source, R.id.mHgbStatisticsBtn, "field 'mHgbStatisticsBtn'", Button.class);
        // Bf section: layout, four result text views and a statistics button.
        target.mMeasureBfLayout = Utils.findRequiredViewAsType(source, R.id.mMeasureBfLayout, "field 'mMeasureBfLayout'", LinearLayout.class);
        target.mBfTcresult = Utils.findRequiredViewAsType(source, R.id.mBfTcresult, "field 'mBfTcresult'", TextView.class);
        target.mBfHdlresult = Utils.findRequiredViewAsType(source, R.id.mBfHdlresult, "field 'mBfHdlresult'", TextView.class);
        target.mBfTgresult = Utils.findRequiredViewAsType(source, R.id.mBfTgresult, "field 'mBfTgresult'", TextView.class);
        target.mBfVldlresult = Utils.findRequiredViewAsType(source, R.id.mBfVldlresult, "field 'mBfVldlresult'", TextView.class);
        target.mBfStatisticsBtn = Utils.findRequiredViewAsType(source, R.id.mBfStatisticsBtn, "field 'mBfStatisticsBtn'", Button.class);
        // Urine section binds only its outer layout; none of its child views are bound here. This
        // is the last assignment, so reaching it means every lookup above succeeded.
        target.mMeasureUrineLayout = Utils.findRequiredViewAsType(source, R.id.mMeasureUrineLayout, "field 'mMeasureUrineLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled.
        KsMeasureActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so the cleared state is recorded first.
        this.target = null;

        // Setting each field to null drops the activity's references to the views. Activity code
        // that reads these fields after unbind gets null. The list must stay in step with the
        // constructor: each field bound there is nulled here, in the same order.
        target.mTitleBarView = null;
        target.mRecyclerView = null;
        target.mListView = null;
        target.mUrListView = null;
        target.mMeasureEcgLayout = null;
        target.mHomeEcgFlayout = null;
        target.ecgGraphiclayout = null;
        target.measureHomeLayout = null;
        target.mHomeEcgWave = null;
        target.ivEcgPic = null;
        target.reportHrTv = null;
        target.reportPrTv = null;
        target.reportQrsTv = null;
        target.reportQtTv = null;
        target.reportPQrsTTv = null;
        target.reportRv5Sv1Tv = null;
        target.reportRv5AddTv = null;
        target.reportResultTv = null;
        target.ecgResultLayout = null;
        target.mecgTipsTv = null;
        target.ecgTipLayout = null;
        target.ecgMeasureLayout = null;
        target.mEcgresult = null;
        target.mEcgStarBtn = null;
        target.mEcgReportBtn = null;
        target.mEcgStatisticsBtn = null;
        target.mMeasureSpoLayout = null;
        target.mSpoContentLayout = null;
        target.mSpoStateLayout = null;
        target.mSpoState = null;
        target.mSporesult = null;
        target.mSpoBpmresult = null;
        target.mSpoStarBtn = null;
        target.mSpoStatisticsBtn = null;
        target.mMeasureBpLayout = null;
        target.mBpAllLayout = null;
        target.mBpCuffLayout = null;
        target.mCuffResult = null;
        target.mBpresult = null;
        target.mBpDbpResult = null;
        target.mBpBpmresult = null;
        target.mMbpResult = null;
        target.mBpStarBtn = null;
        target.mBpSettingBtn = null;
        target.mBpStatisticsBtn = null;
        target.mMeasureTempLayout = null;
        target.mTempresult = null;
        target.mtempStatisticsBtn = null;
        target.mMeasureGluLayout = null;
        target.mGlutitle = null;
        target.mGluRadio1 = null;
        target.mGluresult = null;
        target.mGlutitle2 = null;
        target.mGluRadio2 = null;
        target.mGluresult2 = null;
        target.mGluUaresult = null;
        target.mGluStatisticsBtn = null;
        target.mMeasureHgbLayout = null;
        target.mHgbresult = null;
        target.mHgbHvresult = null;
        target.mHgbStatisticsBtn = null;
        target.mMeasureBfLayout = null;
        target.mBfTcresult = null;
        target.mBfHdlresult = null;
        target.mBfTgresult = null;
        target.mBfVldlresult = null;
        target.mBfStatisticsBtn = null;
        // Last field, matching the last lookup in the constructor. A field added to the
        // constructor needs a matching line here.
        target.mMeasureUrineLayout = null;
    }
}
