/*
 * Carries the query for a paged operation list: a biz id and biz type, plus page and size numbers
 * that stay zero until set.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

public final class PromotionOperationListRequest {
    @SerializedName("biz_id") public String bizId = "";
    @SerializedName("biz_type") public int bizType;
    @SerializedName("page") public int page;
    @SerializedName("size") public int size;
}
