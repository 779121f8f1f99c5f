/*
 * Describes one operation entry: when it was made, the operator's email, and its list of
 * PromotionOperationDiff entries.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

import java.util.List;

public final class PromotionOperationRecord {
    @SerializedName("create_time") public long createTime;
    @SerializedName("operator_email") public String operatorEmail = "";
    /**
     * diffs starts as an empty list rather than null.
     */
    @SerializedName("diffs") public List<PromotionOperationDiff> diffs = new java.util.ArrayList<PromotionOperationDiff>();
}
