/*
 * Task continuation that caps the volume reported by VolumeController at a fifth of its maximum
 * and then returns null as its result.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.analysis.CrashlyticsWrapperService;

public final class AdjustMusicVolumeTask implements TaskContinuation {
    @Override
    public final Object then(TaskExecutor task) {
        TraceLogger.begin("AdjustMusicVolume@1557.run$1L");
        Context context = AppContextHolder3.getAppContext();
        float maxVolume = VolumeController.getMaxVolume(context);
        int currentVolume = VolumeController.getCurrentVolume(context);
        // Lowers the music stream to 20% of its maximum when it is louder than that
        if (!(maxVolume == -1.0f || currentVolume == -1)) {
            boolean z = false;
            // Example: a maximum of 15 and a current volume of 5 give 0.33, which is above 0.2, so
            // the volume is set to (int)(0.2 × 15) = 3.
            if (((float) currentVolume) / maxVolume <= 0.2f) {
                z = true;
            }
            if (!z) {
                int targetVolume = (int) (0.2f * VolumeController.getMaxVolume(context));
                // A fixed volume is left alone. If setStreamVolume fails, the exception is logged
                // and the task still ends normally.
                if (!VolumeController.isVolumeFixed(context)) {
                    try {
                        VolumeController.audioManager.setStreamVolume(3, targetVolume, 16);
                    } catch (Exception e) {
                        CrashlyticsWrapperService.getInstance().logException(e);
                    }
                }
            }
        }
        TraceLogger.end("AdjustMusicVolume@1557.run$1L");
        return null;
    }
}
