/*
 * Ability contract to ask whether a pinch is happening and to pause or resume the monitor.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;

public interface IPinchMonitorAbility extends Ability {

    boolean isPinching();

    void pauseMonitor();

    void resumeMonitor();
}
