/*
 * Declares one callback that reports whether the cell is visible and active.
 */
package com.ss.android.ugc.feed.platform.cell.interact.mob;

import app.ui.Ability2;

public interface InteractAreaMobCommonAbility extends Ability2 {

    void onVisibilityChanged(boolean visible, boolean active);

}
