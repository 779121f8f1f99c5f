/*
 * Page request for chat history: an item limit, a page token and a recap cursor, the strings empty
 * by default.
 */
package webcast.api.anchor_manage;

import app.ui.SerializedName;

public final class GetChatHistoryRequest {

    @SerializedName("limit")
    public int limit;
    @SerializedName("next_page_token")
    public String nextPageToken = "";
    @SerializedName("recap_cursor")
    public String recapCursor = "";
}
