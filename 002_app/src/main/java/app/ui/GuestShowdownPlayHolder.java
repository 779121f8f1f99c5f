/*
 * Immutable pair of a showdown config and an optional Integer extra value.
 */
package app.ui;

import webcast.data.multi_guest_play.GuestShowdownConfig;

public final class GuestShowdownPlayHolder {
    /**
     * The reference is final, but the config's fields can still change; GuestShowdownAnchorModel
     * edits them in place.
     */
    public final GuestShowdownConfig config;
    public final Integer extra;

    public GuestShowdownPlayHolder(GuestShowdownConfig guestshowdownconfig, Integer num) {
        config = guestshowdownconfig;
        extra = num;
    }
}
