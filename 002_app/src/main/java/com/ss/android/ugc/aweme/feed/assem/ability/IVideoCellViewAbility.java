/*
 * Ability contract to show or hide a cell's cover and to reach its ImageView.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;

import android.widget.ImageView;

public interface IVideoCellViewAbility extends Ability {

    void hideCover();

    void showCover();

    ImageView getCoverImage();
}
