/*
 * Declares what a cell exposes for its favorite control: the favorite count, a hit test and the
 * label text.
 */
package com.ss.android.ugc.feed.platform.cell.ability;

import app.ui.Ability;

public interface VideoFavoriteAssemAbility extends Ability {
    long getFavoriteCount();

    boolean isPointInFavorite(float x, float y);

    void setFavoriteText(String text);
}
