/*
 * One page of chat history: the items list, a hasMore flag, and a next page token and recap cursor
 * whose names match the fields of GetChatHistoryRequest, so a caller can pass them back for the
 * next page.
 */
package webcast.api.anchor_manage;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GetChatHistoryResponse {

    @SerializedName("data")
    public GetChatHistoryData data;

    public static final class GetChatHistoryData {

        @SerializedName("has_more")
        public boolean hasMore;
        @SerializedName("items")
        public List<ChatHistoryItem> items = new ArrayList<>();
        @SerializedName("next_page_token")
        public String nextPageToken = "";
        @SerializedName("recap_cursor")
        public String recapCursor = "";
    }
}
