/*
 * Module with description and name strings that default to empty, plus journey info reused from
 * another response's nested Data type.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveJourneyInfoModule {

    @_02u2("desc")
    public String desc = "";

    @_02u2("live_journey_info")
    public LiveCenterDetailResponse.Data.LiveJourneyInfo liveJourneyInfo;

    @_02u2("module_name")
    public String moduleName = "";
}
