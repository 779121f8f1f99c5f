/*
 * Ability interface through which other components ask a cell to build its CellPlayerView.
 */
package com.ss.android.ugc.feed.platform.cell.component.playerview;

import helpers.Ability2;
import helpers.CellPlayerView;

public interface CellPlayerViewAbility extends Ability2 {
    CellPlayerView createPlayerView();
}
