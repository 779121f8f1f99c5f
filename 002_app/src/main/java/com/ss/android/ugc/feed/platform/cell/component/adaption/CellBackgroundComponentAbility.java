/*
 * Lets other components show or hide a cell's background view.
 */
package com.ss.android.ugc.feed.platform.cell.component.adaption;

import app.ui.Ability;

public interface CellBackgroundComponentAbility extends Ability {
    void setBackgroundVisible(boolean visible);
}
