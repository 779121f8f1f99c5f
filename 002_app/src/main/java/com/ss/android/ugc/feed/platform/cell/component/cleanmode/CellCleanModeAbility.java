/*
 * Empty ability interface that lets callers look up the implementing cell component by type.
 */
package com.ss.android.ugc.feed.platform.cell.component.cleanmode;

import helpers.Ability2;

public interface CellCleanModeAbility extends Ability2 {
}
