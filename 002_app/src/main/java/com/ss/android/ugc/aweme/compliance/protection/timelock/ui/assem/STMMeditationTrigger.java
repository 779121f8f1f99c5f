/*
 * Sleep-hour trigger for the breathing exercise video, shown through STMMeditationAssem. prepare
 * does its work only while triggered and prepared are both false: it builds a playback request
 * from MeditationRequestFactory, registers a lazily created ready listener and launches the
 * meditation coroutine on the IO dispatcher on the first call, then enqueues the request under
 * breathing_exercise. isAvailable defers to SleepHourStore, and isReady just reports the triggered
 * flag, which this class only reads.
 */
package com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem;

import shared.CoroutineDispatchers;
import app.ui.CoroutineJob;
import shared.CoroutineLauncher;
import shared.CoroutineScopeFactory;
import shared.KClassProvider;
import app.ui.KClassRef;
import shared.LazyFactory;
import shared.LazyValue;
import shared.MeditationCoroutine;
import shared.MeditationReadyInitializer;
import shared.MeditationReadyListener;
import shared.MeditationRequestFactory;
import app.ui.PlaybackRequest;
import shared.PlayerFactory;
import shared.SleepHourStore;
import shared.TriggerKey;
import shared.TriggerLogger;
import shared.TriggerPriority;

import com.ss.android.ugc.aweme.compliance.api.services.digitalwellbeing.ISleepHourComponentTrigger;

import java.util.Collections;

public final class STMMeditationTrigger implements ISleepHourComponentTrigger {
    public CoroutineJob prepareJob = null;
    /**
     * Set at the start of prepare; together with triggered it keeps prepare from running twice.
     */
    public boolean prepared;
    public boolean registered;
    public final LazyValue readyValue;
    /**
     * 50000 ms, that is fifty seconds.
     */
    public final long timeoutMillis;
    public boolean triggered;

    public STMMeditationTrigger() {
        this.timeoutMillis = 50000L;
        // Lazy, so the listener is created only when prepare first registers it.
        this.readyValue = LazyFactory.lazy(new MeditationReadyInitializer(this));
    }

    @Override
    public final TriggerKey getKey() {
        return TriggerKey.MEDITATION_VIDEO;
    }

    @Override
    public final TriggerPriority getPriority() {
        return TriggerPriority.SLEEP_HOUR;
    }

    @Override
    public final KClassRef getAssemblyClass() {
        return KClassProvider.getOrCreateKotlinClass(STMMeditationAssem.class);
    }

    @Override
    public final boolean isAvailable() {
        return SleepHourStore.isMeditationActive();
    }

    @Override
    public final boolean isReady() {
        return this.triggered;
    }

    @Override
    public final void prepare() {
        // Already triggered or already preparing: nothing to do.
        if (this.triggered || this.prepared) {
            return;
        }
        this.prepared = true;
        // Resets the shared logger flag before a new preparation.
        TriggerLogger.finished = false;
        PlaybackRequest playbackRequest = PlayerFactory.createRequest(MeditationRequestFactory.create());
        // Listener and job are set up only once per trigger
        if (!this.registered) {
            this.registered = true;
            // Unlike the daily screen time trigger, the job is launched only here, once, and is
            // never restarted by later prepares.
            PlayerFactory.getRegistry().register((MeditationReadyListener) this.readyValue.getValue());
            this.prepareJob = CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.IO), null, null, new MeditationCoroutine(this, null), 3);
        }
        // Priority 512 is the same value the daily trigger uses when its download-ready setting is
        // off.
        PlayerFactory.enqueue(512, "breathing_exercise", Collections.singletonList(playbackRequest));
    }
}
