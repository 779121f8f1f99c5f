/*
 * Module holding the last finished achievement level info plus the module's name and description.
 * The level info starts null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import webcast.data.LiveAchievementEachLevelInfo;

public final class LiveAchievementModule {
   @SerializedName("last_finish_achievement")
   public LiveAchievementEachLevelInfo lastFinishAchievement;
   @SerializedName("module_name")
   public String moduleName = "";
   @SerializedName("desc")
   public String desc = "";
}
