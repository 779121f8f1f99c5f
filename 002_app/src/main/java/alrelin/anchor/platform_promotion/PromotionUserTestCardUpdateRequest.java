/*
 * Carries a uid, a card id and a list of further uid strings; the list starts empty.
 */
package alrelin.anchor.platform_promotion;

import app.ui.SerializedName;

import java.util.List;

public final class PromotionUserTestCardUpdateRequest {
    @SerializedName("uid") public String uid = "";
    @SerializedName("card_id") public String cardId = "";
    @SerializedName("uid_list") public List<String> uidList = new java.util.ArrayList<String>();
}
