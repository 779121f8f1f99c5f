/*
 * Joins a grow-level info object with a journey info type nested inside another response's Data
 * class; both start null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveJourney {

    @_02u2("anchor_grow_level_info")
    public LiveCenterDetailAnchorGrowLevelInfo anchorGrowLevelInfo;

    @_02u2("live_journey_info")
    public LiveCenterDetailResponse.Data.LiveJourneyInfo liveJourneyInfo;
}
