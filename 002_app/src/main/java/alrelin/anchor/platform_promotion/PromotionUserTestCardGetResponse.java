/*
 * Returns a card id and a succeed flag inside a data object, which is null until assigned.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

public final class PromotionUserTestCardGetResponse {
    @SerializedName("data") public Data data;

    public static final class Data {
        @SerializedName("succeed") public boolean succeed;
        @SerializedName("card_id") public String cardId = "";
    }
}
