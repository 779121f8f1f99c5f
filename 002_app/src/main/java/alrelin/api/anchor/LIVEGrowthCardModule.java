/*
 * Wraps one growth card with the module's name and description. The card is null until set.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LIVEGrowthCardModule {
   @SerializedName("live_growth_card")
   public LIVEGrowthCard liveGrowthCard;
   @SerializedName("module_name")
   public String moduleName = "";
   @SerializedName("desc")
   public String desc = "";
}
