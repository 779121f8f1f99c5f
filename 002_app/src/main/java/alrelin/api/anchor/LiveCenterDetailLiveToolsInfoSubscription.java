/*
 * Subscription state made of a punishment flag and its toast text, whether the entrance shows and
 * subscribing is available, enable and can-enable flags, opt-in state and an upsell entrance that
 * starts null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveCenterDetailLiveToolsInfoSubscription {
   @SerializedName("is_punished")
   public boolean isPunished;
   @SerializedName("show_sub_entrance")
   public boolean showSubEntrance;
   @SerializedName("is_sub_available")
   public boolean isSubAvailable;
   /**
    * Defaults to empty, not null.
    */
   @SerializedName("punish_toast")
   public String punishToast = "";
   @SerializedName("can_enable")
   public boolean canEnable;
   @SerializedName("enable")
   public boolean enable;
   @SerializedName("has_opt_in")
   public boolean hasOptIn;
   @SerializedName("upsell_entrance_info")
   public UpsellEntranceInfo upsellEntranceInfo;
}
