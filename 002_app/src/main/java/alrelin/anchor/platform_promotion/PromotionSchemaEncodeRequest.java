/*
 * Carries a single schema string, empty by default.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

public final class PromotionSchemaEncodeRequest {
    @SerializedName("schema") public String schema = "";
}
