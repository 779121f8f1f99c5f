/*
 * Declares what a cell exposes for its like control: the control's bounds, a hit test, the like
 * count, the liked state, a reset and the label text.
 */
package com.ss.android.ugc.feed.platform.cell.ability;

import app.ui.Ability;

import android.graphics.Rect;

public interface VideoDiggAssemAbility extends Ability {
    Rect getDiggAreaRect();

    Long getDiggCount();

    boolean isDigged();

    boolean isPointInDigg(float x, float y);

    void resetDiggState();

    void setDiggText(String text);
}
