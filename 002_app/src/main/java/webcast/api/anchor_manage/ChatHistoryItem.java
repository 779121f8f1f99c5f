/*
 * One chat history entry, identified by an id string with an integer type, carrying a ChatMessage
 * and a RecapCardModule, each null unless present.
 */
package webcast.api.anchor_manage;

import app.ui.SerializedName;

import alrelin.api.anchor.RecapCardModule;

public final class ChatHistoryItem {

    @SerializedName("id")
    public String id = "";
    @SerializedName("message")
    public ChatMessage message;
    @SerializedName("recap_card")
    public RecapCardModule recapCard;
    @SerializedName("type")
    public int type;
}
