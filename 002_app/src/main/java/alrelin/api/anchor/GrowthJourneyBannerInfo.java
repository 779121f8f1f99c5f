/*
 * Groups three GrowthJourneyBannerItem slots, each null unless set on its own: the instance
 * banner, the first-level banner and the special-level-arrived banner.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GrowthJourneyBannerInfo {

    @SerializedKey("growth_instance_banner")
    public GrowthJourneyBannerItem growthInstanceBanner;

    @SerializedKey("grow_level_first_banner")
    public GrowthJourneyBannerItem growLevelFirstBanner;

    @SerializedKey("grow_level_special_level_arrived_banner")
    public GrowthJourneyBannerItem growLevelSpecialLevelArrivedBanner;

}
