/*
 * One piece of a message's mixed content: a string type, text content, a card id and integer card
 * type, a business key, and a raw JSON payload kept as a string.
 */
package webcast.api.anchor_manage;

import app.ui.SerializedName;

public final class MixedContentItem {

    @SerializedName("business_key")
    public String businessKey = "";
    @SerializedName("card_id")
    public String cardId = "";
    @SerializedName("card_type")
    public int cardType;
    @SerializedName("content")
    public String content = "";
    @SerializedName("payload_json")
    public String payloadJson = "";
    @SerializedName("type")
    public String type = "";
}
