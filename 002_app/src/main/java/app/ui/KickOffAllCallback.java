/*
 * Completion handler for kicking off all users. Both outcomes run the event's optional completion.
 * Only success also clears the global kicking-off flag and logs and updates state for each listed
 * user id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

import java.util.List;

public final class KickOffAllCallback implements LinkCoreCallback {
    public final CoHostChangeEvent $callback;
    public final List<Long> $userIds;

    public KickOffAllCallback(CoHostChangeEvent coHostChangeEvent, List<Long> list) {
        this.$callback = coHostChangeEvent;
        this.$userIds = list;
    }

    @Override
    public final void onError(LinkCoreError err, Throwable cause) {
        Runnable runnable = this.$callback.completion;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onSuccess(Object data) {
        // The flag is cleared before the completion runs.
        AppContext.get().setKickingOff(false);
        Runnable runnable = this.$callback.completion;
        if (runnable != null) {
            runnable.run();
        }
        List<Long> list = this.$userIds;
        if (list != null) {
            for (Number number : list) {
                long userId = number.longValue();
                LinkCoreUtils.logKick(userId, "kickoff_all");
                LazyValue<AudioSettings> lazyValue = AudioSettings.lazyInstance;
                SettingsProvider.get().getClass();
                // Each user is updated with -1 as the second value and the current audio settings;
                // a null id list skips this loop.
                LinkCoreUtils.updateState(userId, -1L, AudioSettings.getAudioSettings(), null);
            }
        }
    }
}
