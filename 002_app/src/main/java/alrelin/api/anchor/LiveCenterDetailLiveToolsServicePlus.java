/*
 * Service plus state made of a disabled flag with its toast text, an integer opt-in status and a
 * schema string.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveCenterDetailLiveToolsServicePlus {
   @SerializedName("disable_toast")
   public String disableToast = "";
   @SerializedName("smb_opt_in_status")
   public int smbOptInStatus;
   @SerializedName("service_plus_schema")
   public String servicePlusSchema = "";
   @SerializedName("disabled")
   public boolean disabled;
}
