/*
 * Ability interface with one callback, onCellSpeedAction, that a landscape feed cell can expose.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.ability;

import app.ui.Ability2;

public interface ICellSpeedActionAbility extends Ability2 {
    void onCellSpeedAction();
}
