/*
 * Groups three optional sub-modules (growth card, journey and achievement) under a module name and
 * description. The sub-modules default to null and the strings to empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LIVEAnchorGrowthMotivationModule {
   @SerializedName("live_growth_card_module")
   public LIVEGrowthCardModule liveGrowthCardModule;
   @SerializedName("live_journey_module")
   public LiveJourneyInfoModule liveJourneyModule;
   @SerializedName("live_achievement_module")
   public LiveAchievementModule liveAchievementModule;
   @SerializedName("module_name")
   public String moduleName = "";
   @SerializedName("desc")
   public String desc = "";
}
