/*
 * Prepares the daily screen time meditation video as a sleep-hour component trigger. prepare reads
 * the current meditation from SleepHourStore, looks up its entry, marks the type pending, resets
 * TriggerLogger timing, registers one shared ready listener the first time, restarts the
 * preparation coroutine on the IO dispatcher and enqueues a single preload request for the entry's
 * video. isAvailable only needs a current meditation, while isReady needs the current type to be
 * in activeTypes.
 */
package com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem;

import shared.CoroutineDispatchers;
import app.ui.CoroutineJob;
import shared.CoroutineLauncher;
import shared.CoroutineScopeFactory;
import shared.DownloadReadyListener;
import shared.KClassProvider;
import app.ui.KClassRef;
import shared.LazyFactory;
import shared.LazyValue;
import app.ui.Loader;
import app.ui.PlaybackRequest;
import shared.PlayerFactory;
import shared.PrepareCoroutine;
import shared.ReadyValueInitializer;
import shared.ScreenTimeEntry;
import shared.ScreenTimeTracker;
import shared.ScreenTimeType;
import shared.SettingsManager;
import shared.SleepHourStore;
import shared.TriggerKey;
import shared.TriggerLogger;
import shared.TriggerPriority;

import com.ss.android.ugc.aweme.compliance.api.model.DailyScreenTimeMeditation;
import com.ss.android.ugc.aweme.compliance.api.services.digitalwellbeing.ISleepHourComponentTrigger;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.JobSupport;

public final class STMDailyScreenTimeTrigger implements ISleepHourComponentTrigger {
    /**
     * Set the first time prepare gets past its early returns, so the ready listener is registered
     * with the player registry only once.
     */
    public boolean registered;
    public CoroutineJob prepareJob = null;
    /**
     * Types whose video counts as ready; isReady checks the current meditation type against this
     * set.
     */
    public final Set<ScreenTimeType> activeTypes = new LinkedHashSet();
    /**
     * Types whose preparation has started; together with activeTypes it keeps prepare from queuing
     * the same type again.
     */
    public final Set<ScreenTimeType> pendingTypes = new LinkedHashSet();
    /**
     * 120000 ms, that is two minutes.
     */
    public final long timeoutMillis = 120000;
    /**
     * Built from this trigger on first use, so every prepare registers and shares one listener
     * instance.
     */
    public final LazyValue readyValue = LazyFactory.lazy(new ReadyValueInitializer(this));

    @Override
    public final TriggerKey getKey() {
        return STMDailyScreenTimeAssem.key;
    }

    @Override
    public final TriggerPriority getPriority() {
        return TriggerPriority.DAILY_SCREEN_TIME;
    }

    @Override
    public final KClassRef getAssemblyClass() {
        return KClassProvider.getOrCreateKotlinClass(STMDailyScreenTimeAssem.class);
    }

    @Override
    public final boolean isAvailable() {
        return SleepHourStore.currentMeditation != null;
    }

    @Override
    public final void prepare() {
        ScreenTimeType type;
        DailyScreenTimeMeditation currentMeditation = SleepHourStore.currentMeditation;
        // A missing meditation, a missing type or a type with no entry each end prepare with no
        // side effects.
        if (currentMeditation == null || (type = currentMeditation.type) == null) {
            return;
        }
        ScreenTimeEntry screenTimeEntry = STMDailyScreenTimeAssem.entries.get(type);
        if (screenTimeEntry == null) {
            return;
        }
        if (this.activeTypes.contains(type) || this.pendingTypes.contains(type)) {
            return;
        }
        this.pendingTypes.add(type);
        String typeName = type.getS();
        // Start time and the finished flag live in TriggerLogger's shared state and are reset on
        // each real prepare.
        TriggerLogger.prepareStartTime = System.currentTimeMillis();
        TriggerLogger.finished = false;
        TriggerLogger.logEvent(0L, null, null, "prepare", typeName);
        PlaybackRequest playbackRequest = PlayerFactory.createRequest(new Loader(true, Collections.singletonList(screenTimeEntry.videoEntity), 0, type.getS(), 0, 0, false, 120));
        if (!this.registered) {
            this.registered = true;
            PlayerFactory.getRegistry().register((DownloadReadyListener) this.readyValue.getValue());
        }
        // Cancel the previous job before starting a new one
        JobSupport support = this.prepareJob;
        if (support != null) {
            support.LIZ(null);
        }
        // The new job is given this trigger, and its reference replaces the old one so the next
        // prepare can stop it.
        this.prepareJob = CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.IO), null, null, new PrepareCoroutine(this, null), 3);
        List<PlaybackRequest> preloadRequests = Collections.singletonList(playbackRequest);
        // The priority value is 4096 when the dst_overlay_download_ready_android setting is
        // enabled and 512 otherwise.
        PlayerFactory.enqueue(SettingsManager.getSettings().isEnabled(31744, "dst_overlay_download_ready_android", true, false) ? 4096 : 512, "daily_screen_time", preloadRequests);
        new ScreenTimeTracker(type);
    }

    @Override
    public final boolean isReady() {
        DailyScreenTimeMeditation currentMeditation = SleepHourStore.currentMeditation;
        // Example: with current type T in pendingTypes but not yet in activeTypes the result is
        // false; a null meditation or type also gives false.
        ScreenTimeType type = currentMeditation != null ? currentMeditation.type : null;
        return type != null && this.activeTypes.contains(type);
    }
}
