/*
 * Pairs an active flag, false by default, with a strategy id string.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

public final class PromotionUnionFreqConfig {
    @SerializedName("active") public boolean active;
    @SerializedName("strategy_id") public String strategyId = "";
}
