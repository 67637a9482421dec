/*
 * Countdown timer driven by update calls: the value starts at the maximum and falls by each delta,
 * and the listener hears every new value and each expiry.
 */
package com.bradario.dungeon.ext;

public class DarkTimer{
    protected float timerValue, maxTimerValue;
    protected TimerListener listener;

    public DarkTimer(float maxValue, TimerListener listener) {
        maxTimerValue = maxValue;
        timerValue = maxTimerValue;
        this.listener = listener;
    }

    public static DarkTimer create(float maxValue, TimerListener listener) {
        return new DarkTimer(maxValue, listener);
    }

    /**
     * Notifies at once; the next update then sees zero, restarts from the maximum and notifies
     * again.
     */
    public void finish() {
        timerValue = 0;
        if (listener != null)
            listener.onFinish();
    }

    public float getMaxTimerValue() {
        return maxTimerValue;
    }

    public float getNegativeProgress(){
        return 1- getProgress();
    }

    /**
     * Remaining time as a fraction of the maximum value
     */
    public float getProgress() {
        // A maximum of zero gives NaN or infinity.
        return timerValue / maxTimerValue;
    }

    /**
     * return current time
     */
    public float getTimerValue() {
        return timerValue;
    }

    public void reset() {
        timerValue = maxTimerValue;
    }

    /**
     * Also refills the current value to the new maximum.
     */
    public void setMaxTimerValue(float maxTimerValue) {
        this.maxTimerValue = maxTimerValue;
        reset();
    }

    public void setTimerValue(float timerValue) {
        this.timerValue = timerValue;
    }

    /**
     * Subtract delta from the timer; restarts it and notifies the listener once it has run out
     */
    public void update(float delta) {
        // Expiry is caught on the call after the value drops to zero or below, and the overshoot
        // is discarded: with max 1 and delta 0.6 the values are 0.4, then -0.2, then a restart to
        // 1 with a notice, leaving 0.4.
        if (timerValue <= 0) {
            timerValue = maxTimerValue;
            if (listener != null)
                listener.onFinish();
        }

        //update timer
        timerValue -= delta;
        if (listener !=null)
            listener.onUpdate(timerValue);
    }

    /**
     * Its methods are empty, so callers override only the callbacks they need.
     */
    public static class TimerListener {
        public void onFinish() {
        }

        public void onUpdate(float value) {
        }
    }
}
