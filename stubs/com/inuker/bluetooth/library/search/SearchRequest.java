// Stands in for the inuker BLE library's search request: a search runs for the sum of its tasks' durations.
package com.inuker.bluetooth.library.search;

public class SearchRequest {
    private final long duration;

    private SearchRequest(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public static class Builder {
        private long duration;

        public Builder searchBluetoothLeDevice(int duration, int times) {
            this.duration += (long) duration * times;
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            this.duration += duration;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration);
        }
    }
}
