/*
 * Counts strong accelerometer readings whose x component flips sign. On the second such peak it
 * passes settings.shaken to the callback and resets.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShakeListener implements SensorEventListener {
    public float lastPeakValue;
    public int peakCount;
    public final ShakeSettings settings;
    public final Function1<Boolean, Unit> onShake;

    public ShakeListener(ShakeSettings settings, ShakeCallback onShake) {
        this.settings = settings;
        this.onShake = onShake;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        // A null values array reads as zero on every axis.
        float xPeak = values != null ? values[0] : 0.0F;
        float yPeak = values != null ? values[1] : 0.0F;
        float zPeak = values != null ? values[2] : 0.0F;
        double linearAcceleration = Math.sqrt(
            Math.pow(xPeak, 2.0) + Math.pow(yPeak, 2.0) + Math.pow(zPeak, 2.0)
        );
        // The first strong reading always counts, since lastPeakValue starts at 0. With threshold
        // 1, x = 40 then x = -40 both reach 36 and give products 0 and -1600, which fires the
        // callback; x = 40 twice is ignored the second time.
        ShakeSettings settings = this.settings;
        // A peak counts when the acceleration is strong enough and the x axis changed direction.
        if (linearAcceleration >= settings.threshold * 36
            && this.lastPeakValue * xPeak <= 0.0F) {
            ++this.peakCount;
            this.lastPeakValue = xPeak;
        }
        if (this.peakCount >= 2) {
            this.onShake.invoke(settings.shaken);
            this.lastPeakValue = 0.0F;
            this.peakCount = 0;
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
