/*
 * Repeating countdown driven by tick. The expiry callback fires at the start of the tick after
 * remaining reaches zero, and the same tick restarts the cycle.
 */
package com.bradario.dungeon.ui;

public class CooldownTimer {
  public static class Callback {
    public void onFinished() {
      throw new NullPointerException();
    }
    public void onTick(float delta) {}
  }

  protected float duration = 1f;
  protected float remaining = 1f;
  protected Callback callback;

  public CooldownTimer(float dur, Callback callback) {
    this.duration = dur;
    this.remaining = dur;
    this.callback = callback;
  }

  /**
   * The next tick sees remaining at 0 and restarts the cycle, calling onFinished again.
   */
  public void finish() {
    remaining = 0f;
    if (callback !=null) {
      this.callback.onFinished();
    }
  }

  public float getDuration() {
    return duration;
  }

  public float getElapsedRatio() {
    return 1f - getRemainingRatio();
  }

  public float getRemainingRatio() {
    return remaining / duration;
  }

  public float getRemaining() {
    return remaining;
  }

  public void restart() {
    remaining = duration;
  }
  public void setDuration(float dur) {
    this.duration = dur;
    restart();
  }

  /**
   * Example: duration 1 and dt 0.4 give 0.6, 0.2, -0.2; the fourth tick resets to 1, fires
   * onFinished, and leaves 0.6. onTick receives the remaining time, not dt.
   */
  public void tick(float dt) {
    if (remaining <= 0) {
      remaining = duration;
      if (callback != null) {
        callback.onFinished();
      }
    }
    remaining -= dt;
    if (callback != null) {
      callback.onTick(remaining);
    }
  }
}
