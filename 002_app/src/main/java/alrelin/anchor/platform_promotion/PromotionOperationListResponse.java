/*
 * Wraps a paged operation list in a data object; data stays null until assigned, while records
 * starts as an empty list.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

import java.util.List;

public final class PromotionOperationListResponse {
    @SerializedName("data") public Data data;

    public static final class Data {
        /**
         * total is a long, so it can exceed the int range used for page and size.
         */
        @SerializedName("total") public long total;
        @SerializedName("page") public int page;
        @SerializedName("size") public int size;
        @SerializedName("records") public List<PromotionOperationRecord> records = new java.util.ArrayList<PromotionOperationRecord>();
    }
}
