/*
 * Returns a vid and a fail reason string inside a data object; both strings default to empty.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

public final class PromotionVideoUploadResponse {
    @SerializedName("data") public Data data;

    public static final class Data {
        @SerializedName("vid") public String vid = "";
        @SerializedName("fail_reason") public String failReason = "";
    }
}
