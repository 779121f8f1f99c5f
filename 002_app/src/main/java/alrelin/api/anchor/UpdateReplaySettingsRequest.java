/*
 * Carries three int codes for setting type, action and after-live visibility, all zero by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class UpdateReplaySettingsRequest {

   @_02u2("setting_type")
   public int settingType;

   @_02u2("action")
   public int action;

   @_02u2("after_live_visibility")
   public int afterLiveVisibility;

}
