/*
 * Ability contract for a cell's video cover: setting the cover and placeholder image URLs,
 * toggling visibility and exposing the SmartImageView.
 */
package com.ss.android.ugc.feed.platform.cell.component.cover;

import helpers.Ability2;

import com.bytedance.lighten.loader.SmartImageView;

public interface VideoCoverAbility extends Ability2 {
    void setCoverUrl(String url);

    void setPlaceholderUrl(String url);

    SmartImageView getVideoCover();

    void setCoverVisible(boolean visible);
}
