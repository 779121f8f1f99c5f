/*
 * Ability that turns automatic panel switching off or back on.
 */
package com.ss.android.ugc.aweme.im.ability;

import common.Ability2;

public interface SuppressPanelAutoSwitchAbility extends Ability2 {
    void setAutoSwitchSuppressed(boolean suppressed);
}
