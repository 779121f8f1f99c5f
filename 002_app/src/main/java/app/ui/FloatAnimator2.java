/*
 * Moves a float linearly from startValue to endValue over duration milliseconds, one step per
 * update call with the current time.
 */
package app.ui;

public final class FloatAnimator2 {
    public float startValue;
    public float endValue;
    public long duration;
    public long startTime;
    public float currentValue;
    public long lastFrameTime;

    public final boolean isFinished() {
        return Float.compare(currentValue, endValue) == 0;
    }

    public final void update(long nowMs) {
        lastFrameTime = nowMs;
        // A startTime of zero means the animation has not started, so the first update sets it.
        if (startTime == 0) startTime = nowMs;

        if (duration <= 0L) {
            currentValue = endValue;
            return;
        }

        if (nowMs >= startTime + duration) {
            currentValue = endValue;
        } else {
            // Example: start 0, end 10, duration 200 and 50 ms elapsed give 0 + 10 * 50 / 200 =
            // 2.5.
            currentValue = startValue + (endValue - startValue) * (nowMs - startTime) / duration;
        }
    }
}
