/*
 * Runnable that sets the stream volume from an hourly schedule when auto adjustment is enabled and
 * a context is present. Each run reads the current hour, picks the matching string from
 * VolumeSchedule, parses it as a fraction and scales the device maximum by it.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;
import com.ss.android.ugc.aweme.framework.analysis.CrashlyticsWrapperService;

import java.util.Calendar;
import java.util.List;

public final class AutoVolumeAdjuster implements Runnable {
    public final Context context;

    @Override
    public final void run() {
        double d;
        TraceLogger.begin("VolumeInfosManager@5e95.autoAdjustVolume$1");
        try {
            if (!(this.context == null || !VolumeSettings.isAutoAdjustEnabled())) {
                // 11 is Calendar.HOUR_OF_DAY; midnight maps to the last slot
                int i = Calendar.getInstance().get(11);
                if (i == 0) {
                    i = 24;
                }
                // Hour 1 maps to index 0 and midnight maps to 23. The index must also be below
                // size minus one, so the last entry of the list is never read.
                int i2 = i - 1;
                List hourlyVolumes = VolumeSchedule.getHourlyVolumes();
                if (i2 >= 0 && i2 < hourlyVolumes.size() - 1) {
                    try {
                        d = CastDoubleProtector.parseDouble((String) hourlyVolumes.get(i2));
                    } catch (Exception unused) {
                        // An entry that cannot be parsed becomes 0, which the range check below
                        // rejects.
                        d = 0.0d;
                    }
                    // Only fractions strictly between 0 and 1 are applied: 0.5 with a maximum of
                    // 15 gives volume 7.
                    if (d > 0.0d && d < 1.0d) {
                        int volume = (int) (((float) d) * VolumeController.getMaxVolume(this.context));
                        Context context2 = this.context;
                        if (!VolumeController.isVolumeFixed(context2)) {
                            try {
                                VolumeController.audioManager.setStreamVolume(3, volume, 8);
                            } catch (Exception e) {
                                CrashlyticsWrapperService.getInstance().logException(e);
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // An ignorable throwable ends the trace and returns quietly; any other throwable is
            // rethrown.
            if (ExceptionFilter.isIgnorable(th)) {
                TraceLogger.end("VolumeInfosManager@5e95.autoAdjustVolume$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("VolumeInfosManager@5e95.autoAdjustVolume$1");
    }

    public AutoVolumeAdjuster(Context context2) {
        this.context = context2;
    }
}
