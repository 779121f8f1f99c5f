/*
 * One posted item, with a string id, post time and view count as longs, and a cover URL.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveDynamicItemInfo {

    @SerializedName("item_id")
    public String itemId = "";

    @SerializedName("post_time")
    public long postTime;

    @SerializedName("vv")
    public long vv;

    @SerializedName("cover_url")
    public String coverUrl = "";
}
