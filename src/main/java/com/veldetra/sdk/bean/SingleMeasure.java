package com.veldetra.sdk.bean;

/**
 * Starts or stops one measurement on the watch.
 */
public class SingleMeasure {
    private SingleMeasureType type; // measurement
    private boolean open; // start (true) or stop

    /**
     * May be null; toString prints null, but getType().getValue() would then throw.
     */
    public SingleMeasureType getType() {
        return type;
    }

    public void setType(SingleMeasureType type) {
        this.type = type;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public String toString() {
        return "SingleMeasure{" +
                "type=" + type +
                ", open=" + open +
                '}';
    }

    /**
     * Measurement code; the watch reports the result under the same index.
     */
    public enum SingleMeasureType {
        HR(0), // heart rate
        BP(1), // blood pressure
        BO(2), // blood oxygen
        ECG(3), // ECG
        PRESSURE(4), // stress
        BLOOD_SUGAR(5), // blood sugar
        BODY_TEMPERATURE(6); // body temperature

        private final int value;

        SingleMeasureType(int value) {
            this.value = value;
        }

        /**
         * Use this code rather than ordinal(); both run 0 to 6 now but would differ if constants
         * were reordered.
         */
        public int getValue() {
            return value;
        }
    }
}
