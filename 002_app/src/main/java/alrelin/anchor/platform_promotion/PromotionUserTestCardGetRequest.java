/*
 * Carries a single uid string, empty by default.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

public final class PromotionUserTestCardGetRequest {
    @SerializedName("uid") public String uid = "";
}
