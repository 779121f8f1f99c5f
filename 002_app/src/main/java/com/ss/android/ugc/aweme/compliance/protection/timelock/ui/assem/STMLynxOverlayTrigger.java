/*
 * Sleep-hour trigger for the Lynx overlay that reads all its state from LynxOverlayCache and uses
 * STMLynxOverlayAssem as its slot. It is available while a preload job exists and ready while a
 * successful preload's view is still cached, and prepare launches the preload coroutine in the
 * cache's scope on every call, with no guard against repeats.
 */
package com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem;

import shared.CoroutineLauncher;
import shared.KClassProvider;
import app.ui.KClassRef;
import shared.LynxOverlayCache;
import shared.OverlayPrepareCoroutine;
import shared.OverlayStatus;
import shared.TriggerKey;
import shared.TriggerPriority;

import com.ss.android.ugc.aweme.compliance.api.services.digitalwellbeing.ISleepHourComponentTrigger;

public final class STMLynxOverlayTrigger implements ISleepHourComponentTrigger {
    @Override
    public final TriggerKey getKey() {
        return STMLynxOverlayAssem.key;
    }

    @Override
    public final TriggerPriority getPriority() {
        return TriggerPriority.SLEEP_HOUR_LYNX_OVERLAY;
    }

    @Override
    public final KClassRef getAssemblyClass() {
        return KClassProvider.getOrCreateKotlinClass(STMLynxOverlayAssem.class);
    }

    @Override
    public final boolean isAvailable() {
        return LynxOverlayCache.preloadJob != null;
    }

    @Override
    public final boolean isReady() {
        return LynxOverlayCache.status == OverlayStatus.SUCCESS && LynxOverlayCache.preloadedView != null;
    }

    @Override
    public final void prepare() {
        CoroutineLauncher.launch(LynxOverlayCache.scope, null, null, new OverlayPrepareCoroutine(null), 3);
    }
}
