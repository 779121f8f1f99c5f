/*
 * Holds one changed path with its old and new string values, all empty by default.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

public final class PromotionOperationDiff {
    @SerializedName("path") public String path = "";
    @SerializedName("old_value") public String oldValue = "";
    @SerializedName("new_value") public String newValue = "";
}
