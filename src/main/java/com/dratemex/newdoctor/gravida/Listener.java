/*
 * Wraps a single heart-rate reading in a mutable holder that the chart views keep in their lists.
 */
package com.dratemex.newdoctor.gravida;

/**
 * 胎心监护数据
 */
public class Listener {

    /**
     * 一个时刻的胎心率（次/分）
     */
    public static class TimeData {
        /**
         * A value of zero or less is drawn as a gap in the curve, not as a point.
         */
        public int heartRate;

        public TimeData(int heartRate) {
            this.heartRate = heartRate;
        }
    }
}
