/*
 * Wraps an MPAndroidChart LineChart that grows one point at a time. Each constructor creates one
 * styled, empty data set per curve and attaches them all to the chart as a single LineData.
 * addEntry appends points, and refresh then redraws and scrolls so the newest points stay in view.
 */
package com.dratemex.newdoctor.ui.widget;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：一条或多条曲线，逐个加点，横坐标为点的序号，只显示最近的几个点（可拖动查看之前的）
 */
public class DynamicLineChartManager {
    /**
     * Maximum x span shown at once, measured in point indexes.
     */
    private static final int VISIBLE_COUNT = 6;//一屏显示的点间隔数

    private final LineChart mLineChart;
    private final YAxis mLeftAxis;
    private final List<LineDataSet> mDataSets = new ArrayList<>();
    private final LineData mLineData;

    /**
     * 一条曲线
     */
    public DynamicLineChartManager(LineChart lineChart, String name, int color) {
        this.mLineChart = lineChart;
        this.mLeftAxis = lineChart.getAxisLeft();
        mDataSets.add(createDataSet(name, color));
        mLineData = new LineData(mDataSets.toArray(new LineDataSet[0]));
        mLineChart.setData(mLineData);
    }

    /**
     * 多条曲线，names 和 colors 一一对应
     */
    public DynamicLineChartManager(LineChart lineChart, List<String> names, List<Integer> colors) {
        this.mLineChart = lineChart;
        this.mLeftAxis = lineChart.getAxisLeft();
        // colors needs at least as many entries as names, and the order here fixes each curve's
        // index in addEntry(List).
        for (int i = 0; i < names.size(); i++) {
            mDataSets.add(createDataSet(names.get(i), colors.get(i)));
        }
        mLineData = new LineData(mDataSets.toArray(new LineDataSet[0]));
        mLineChart.setData(mLineData);
    }

    private LineDataSet createDataSet(String name, int color) {
        LineDataSet dataSet = new LineDataSet(new ArrayList<Entry>(), name);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1.5f);
        dataSet.setCircleRadius(2f);
        dataSet.setValueTextSize(10f);
        return dataSet;
    }

    /**
     * 纵轴的最大值、最小值和刻度数
     */
    public void setYAxis(int max, int min, int labelCount) {
        mLeftAxis.setAxisMaximum(max);
        mLeftAxis.setAxisMinimum(min);
        mLeftAxis.setLabelCount(labelCount, false);
        mLineChart.invalidate();
    }

    /**
     * 第一条曲线加一个点
     */
    public void addEntry(float value) {
        // The x value is the set's entry count before adding, so points get x = 0, 1, 2 and so on
        // in the order they are added.
        mLineData.addEntry(new Entry(mDataSets.get(0).getEntryCount(), value), 0);
        refresh();
    }

    /**
     * 每条曲线各加一个点，values 与曲线一一对应
     */
    public void addEntry(List<Float> values) {
        // Extra values are ignored, and curves without a value get no point this time, leaving
        // them a point short; each curve still takes x from its own count.
        for (int i = 0; i < values.size() && i < mDataSets.size(); i++) {
            mLineData.addEntry(new Entry(mDataSets.get(i).getEntryCount(), values.get(i)), i);
        }
        refresh();
    }

    private void refresh() {
        mLineChart.notifyDataSetChanged();
        mLineChart.setVisibleXRangeMaximum(VISIBLE_COUNT);
        // Puts the left edge at the newest x minus 6: after ten points xMax is 9, so points 3 to 9
        // are shown and older ones remain reachable by dragging.
        mLineChart.moveViewToX(mLineData.getXMax() - VISIBLE_COUNT);
    }
}
