/*
 * Holds two float factors, one for the scrolling state and one for the idle state. There is no
 * equals or hashCode, so instances compare by identity.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;

public final class FriendsV3PhotoListScrollConfig {

    @JsonName("extra_layout_space_factor_scrolling")
    public final float scrollingExtraLayoutSpaceFactor;

    @JsonName("extra_layout_space_factor_idle")
    public final float idleExtraLayoutSpaceFactor;

    public FriendsV3PhotoListScrollConfig() {
        // The defaults are -1.0f while scrolling and 2.0f when idle. The negative value is stored
        // as given, with no check here.
        this(-1.0f, 2.0f);
    }

    public FriendsV3PhotoListScrollConfig(
            float scrollingExtraLayoutSpaceFactor,
            float idleExtraLayoutSpaceFactor) {
        this.scrollingExtraLayoutSpaceFactor = scrollingExtraLayoutSpaceFactor;
        this.idleExtraLayoutSpaceFactor = idleExtraLayoutSpaceFactor;
    }
}
