/*
 * Draws a line chart of one kind of health measurement taken from the fragment's arguments.
 * loadData reads the "flag" string and the record list, reverses the list, and styles the chart;
 * then addLine uses the flag to choose the series names, colours, time labels and values. Each
 * case fills a shared label array read by an x-axis formatter, and builds a
 * DynamicLineChartManager that receives one entry per plotted record. The flag must be read before
 * addLine runs, because the switch depends on it; a flag matching no case leaves only the axis
 * setup.
 */
package com.dratemex.newdoctor.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.ui.base.BaseFragment;
import com.dratemex.newdoctor.ui.base.BasePresenter;
import com.dratemex.newdoctor.ui.widget.CustomXAxisRenderer;
import com.dratemex.newdoctor.ui.widget.DynamicLineChartManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 健康档案 -- 健康测量 -- 状态，曲线；
 **/
public class KsTrendChatFragment extends BaseFragment {


    /**
     * Bound through ButterKnife from the layout returned by getContentView.
     */
    @BindView(R.id.mLineChat)
    LineChart mLineChat;

    /**
     * Records from the "list" argument, in reversed order after loadData.
     */
    private List<HealthMeasureEntity> mList;
    private DynamicLineChartManager dynamicLineChartManager;
    private XAxis xAxis;
    private List<Integer> list = new ArrayList<>();
    /**
     * Series legend names, kept in the same order as colour and as the values in each multi-series
     * entry.
     */
    private List<String> names = new ArrayList<>();
    private List<Integer> colour = new ArrayList<>();
    /**
     * Holds the metric key that picks a case in addLine; it starts empty so the switch has a
     * non-null value.
     */
    private String flag = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_measure_statistic_linechart;
    }
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all data comes from the fragment arguments.
        return null;
    }
    @Override
    protected void loadData() {
        Bundle bundle = getArguments();

        // A missing "flag" becomes "" because a switch on a null String throws; with "" no case
        // matches and no series is added.
        flag = bundle.getString("flag") == null ? "" : bundle.getString("flag");
        mList = bundle.getParcelableArrayList("list");

        // Reverses the received list in place, so the first record received is plotted at the
        // right end of the x axis.
        if (mList != null && mList.size() > 0) {
            Collections.reverse(mList);
        }
        mLineChat.setBackgroundColor(Color.WHITE);//背景
        mLineChat.setDrawBorders(false);
        mLineChat.setDrawGridBackground(false);//是否显示表格颜色
        mLineChat.getDescription().setEnabled(false);// 不显示描述
        mLineChat.setNoDataText("暂无数据");
        mLineChat.getXAxis().setDrawGridLines(false);
        mLineChat.getAxisRight().setDrawGridLines(false);
        mLineChat.getAxisLeft().setDrawGridLines(true);  //显示左轴网格线
        mLineChat.getAxisLeft().enableGridDashedLine(10f, 10f, 0f);
        mLineChat.getAxisRight().setEnabled(false);
        // The extra offsets keep the edge labels visible, and the bottom offset leaves room for
        // labels split over two lines by the formatters.
        mLineChat.setExtraRightOffset(30f);
        mLineChat.setExtraLeftOffset(10f);
        mLineChat.setExtraBottomOffset(30f);
        // Runs only after flag and mList are set, because addLine reads both.
        addLine(mList);
    }

    /**
     * 图表创建
     */
    private void addLine(final List<HealthMeasureEntity> mlist) {
        xAxis = mLineChat.getXAxis();
        // A granularity of 1 keeps axis steps at whole numbers, so each formatter's (int) cast
        // lands on a record index.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Requests one label per record without forcing that count, so the chart may show fewer
        // labels.
        xAxis.setLabelCount(mlist.size(), false);
        xAxis.setDrawAxisLine(true); //绘制轴线
        xAxis.setDrawLabels(true); //是否绘制标签
        //重新定义一个Renderer
        mLineChat.setXAxisRenderer(new CustomXAxisRenderer(mLineChat.getViewPortHandler(), mLineChat.getXAxis(),
                mLineChat.getTransformer(YAxis.AxisDependency.LEFT)));

        // Holds one time label per x index; it has one more slot than records, so index
        // mlist.size() is in range and still null, which shows as "".
        final String[] values = new String[mlist.size() + 1];
        List<Float> floatValues = new ArrayList<>();
        if (mlist != null && mlist.size() > 0) {
            // Each case adds its names and colours, fills values, installs a formatter, sets the y
            // axis, and then adds the entries in list order.
            switch (flag) {
                case "Ecg":
                    names.add("心率(bpm)");
                    colour.add(Color.GREEN);

                    // 没有心电的记录不画点，时间也不占位
                    int n = 0;
                    for (int i = 0; i < mlist.size(); i++) {
                        if (mlist.get(i).getEcgEntity() != null) {
                            values[n++] = mlist.get(i).getEcgCreatTime();
                        }
                    }
                    xAxis.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {

                            // Values outside 0 to size give an empty label; in range, the float is
                            // truncated to an index and any space becomes a line break, so "A B"
                            // shows as "A" over "B".
                            if (value > mlist.size() || value < 0) {
                                return "";
                            } else {
                                return values[(int) value] == null ? "" : values[(int) value].replaceAll(" ", "\n");
                            }

                        }
                    });
                    // A single series uses the constructor that takes one name and one colour.
                    dynamicLineChartManager = new DynamicLineChartManager(mLineChat, names.get(0), colour.get(0));
                    dynamicLineChartManager.setYAxis(200, 0, 10);

                    // Uses the same ECG-entity test as the label loop, so entry k and label k come
                    // from the same record.
                    for (int i = 0; i < mlist.size(); i++) {
                        if (mlist.get(i).getEcgEntity() != null){
                            float value =  mlist.get(i).getEcgEntity().getHr();
                            dynamicLineChartManager.addEntry(value);
                        }
                    }
                    break;
                case "Spo":
                    names.add("血氧(%)");
                    names.add("脉率(bpm)");
                    colour.add(Color.GREEN);
                    colour.add(Color.BLUE);

                    for (int i = 0; i < mlist.size(); i++) {
                        values[i] = mlist.get(i).getSpoCreatTime();
                    }
                    xAxis.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {

                            if (value > mlist.size() || value < 0) {
                                return "";
                            } else {
                                return values[(int) value] == null ? "" : values[(int) value].replaceAll(" ", "\n");
                            }

                        }
                    });

                    // Two series use the list constructor; the values in each entry follow the
                    // order of names: oxygen saturation, then pulse rate.
                    dynamicLineChartManager = new DynamicLineChartManager(mLineChat, names, colour);
                    dynamicLineChartManager.setYAxis(150, 0, 10);

                    for (int i = 0; i < mlist.size(); i++) {

                        // Each record gives one entry with a value per series, in the order of
                        // names.
                        floatValues.add((float) mlist.get(i).getSpo2Trend());
                        floatValues.add((float) mlist.get(i).getSpo2Pr());
                        dynamicLineChartManager.addEntry(floatValues);
                        // Empties the shared list so the next record starts from zero values;
                        // without this, the second record would pass four values instead of two.
                        floatValues.clear();
                    }
                    break;
                case "Bp":
                    names.add("收缩压(mmHg)");
                    names.add("舒张压(mmHg)");
                    colour.add(Color.GREEN);
                    colour.add(Color.BLUE);

                    for (int i = 0; i < mlist.size(); i++) {
                        values[i] = mlist.get(i).getBpCreatTime();
                    }
                    xAxis.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {

                            if (value > mlist.size() || value < 0) {
                                return "";
                            } else {
                                return values[(int) value] == null ? "" : values[(int) value].replaceAll(" ", "\n");
                            }

                        }
                    });

                    dynamicLineChartManager = new DynamicLineChartManager(mLineChat, names, colour);
                    dynamicLineChartManager.setYAxis(200, 0, 10);

                    for (int i = 0; i < mlist.size(); i++) {
                        // Systolic first, then diastolic, matching names and colour indexes 0 and
                        // 1.
                        floatValues.add((float) mlist.get(i).getNibpSys());
                        floatValues.add((float) mlist.get(i).getNibpDia());
                        dynamicLineChartManager.addEntry(floatValues);
                        floatValues.clear();
                    }
                    break;
                case "Temp":
                    names.add("体温(℃)");
                    colour.add(Color.GREEN);

                    for (int i = 0; i < mlist.size(); i++) {
                        values[i] = mlist.get(i).getTempCreatTime();
                    }
                    xAxis.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {

                            if (value > mlist.size() || value < 0) {
                                return "";
                            } else {
                                return values[(int) value] == null ? "" : values[(int) value].replaceAll(" ", "\n");
                            }

                        }
                    });

                    // Temperature is one series, so it uses the one-name constructor, like the ECG
                    // case.
                    dynamicLineChartManager = new DynamicLineChartManager(mLineChat, names.get(0), colour.get(0));
                    dynamicLineChartManager.setYAxis(100, 0, 10);

                    for (int i = 0; i < mlist.size(); i++) {
                        // Every record is plotted here, with no check for a missing reading,
                        // unlike the ECG case.
                        dynamicLineChartManager.addEntry((float) mlist.get(i).getIrtempTrend());
                    }
                    break;
                case "Glu":
                    names.add("血糖(mmol/L)");
                    names.add("尿酸(mmol/L)");
                    colour.add(Color.GREEN);
                    colour.add(Color.BLUE);

                    for (int i = 0; i < mlist.size(); i++) {
                        values[i] = mlist.get(i).getGluCreatTime();
                    }
                    xAxis.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {

                            if (value > mlist.size() || value < 0) {
                                return "";
                            } else {
                                return values[(int) value] == null ? "" : values[(int) value].replaceAll(" ", "\n");
                            }

                        }
                    });

                    dynamicLineChartManager = new DynamicLineChartManager(mLineChat, names, colour);
                    dynamicLineChartManager.setYAxis(20, 0, 10);

                    for (int i = 0; i < mlist.size(); i++) {

                        //餐前血糖，为0时取餐后血糖
                        float beforeMealValue = mlist.get(i).getBloodgluBeforeMeal() == 0 ? mlist.get(i).getBloodgluAfterMeal() : mlist.get(i).getBloodgluBeforeMeal();

                        floatValues.add(beforeMealValue);
                        // The uric acid value is added second, matching the second name and the
                        // blue colour.
                        floatValues.add((float) mlist.get(i).getUricacidTrend());
                        dynamicLineChartManager.addEntry(floatValues);
                        floatValues.clear();
                    }
                    break;
                case "Hgb":
                    names.add("血红蛋白(g/L)");
                    names.add("红细胞积压值(%)");
                    colour.add(Color.GREEN);
                    colour.add(Color.BLUE);

                    for (int i = 0; i < mlist.size(); i++) {
                        values[i] = mlist.get(i).getHgbCreatTime();
                    }
                    xAxis.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {

                            if (value > mlist.size() || value < 0) {
                                return "";
                            } else {
                                return values[(int) value] == null ? "" : values[(int) value].replaceAll(" ", "\n");
                            }

                        }
                    });

                    dynamicLineChartManager = new DynamicLineChartManager(mLineChat, names, colour);
                    dynamicLineChartManager.setYAxis(200, 0, 10);

                    for (int i = 0; i < mlist.size(); i++) {
                        // Haemoglobin and then haematocrit, in the same order as the two names.
                        floatValues.add((float) mlist.get(i).getBloodHgb());
                        floatValues.add((float) mlist.get(i).getBloodHct());
                        dynamicLineChartManager.addEntry(floatValues);
                        floatValues.clear();
                    }
                    break;
                case "Bf":
                    // Four lipid series are added; names, colours and the four values in each
                    // entry must stay in the same order for legends and colours to match.
                    names.add("总胆固醇(mmol/L)");
                    names.add("甘油三酯(mmol/L)");
                    names.add("高密度脂蛋白(mmol/L)");
                    names.add("低密度脂蛋白(mmol/L)");
                    colour.add(Color.GREEN);
                    colour.add(Color.BLUE);
                    colour.add(Color.RED);
                    colour.add(Color.YELLOW);

                    for (int i = 0; i < mlist.size(); i++) {
                        values[i] = mlist.get(i).getBfCreatTime();
                    }
                    xAxis.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {

                            if (value > mlist.size() || value < 0) {
                                return "";
                            } else {
                                return values[(int) value] == null ? "" : values[(int) value].replaceAll(" ", "\n");
                            }

                        }
                    });

                    dynamicLineChartManager = new DynamicLineChartManager(mLineChat, names, colour);
                    dynamicLineChartManager.setYAxis(10, 0, 10);

                    for (int i = 0; i < mlist.size(); i++) {
                        // Total cholesterol, triglycerides, HDL and LDL in that order; each record
                        // adds one entry with four values, and the list is then emptied for the
                        // next record.
                        floatValues.add((float) mlist.get(i).getBloodFatCho());
                        floatValues.add((float) mlist.get(i).getBloodFatTrig());
                        floatValues.add((float) mlist.get(i).getBloodFatHdl());
                        floatValues.add((float) mlist.get(i).getBloodFatLdl());
                        dynamicLineChartManager.addEntry(floatValues);
                        floatValues.clear();
                    }
                    break;

            }
        }
    }
}
