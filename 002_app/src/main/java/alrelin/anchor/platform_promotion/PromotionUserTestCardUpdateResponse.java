/*
 * Returns only a succeed flag inside a data object, which is null until assigned.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

public final class PromotionUserTestCardUpdateResponse {
    @SerializedName("data") public Data data;

    public static final class Data {
        @SerializedName("succeed") public boolean succeed;
    }
}
