/*
 * Describes one course with a title, a cover URL and a numeric item id, with both strings starting
 * empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveCourseInfo {

    @SerializedName("title")
    public String title = "";

    @SerializedName("cover_url")
    public String coverUrl = "";

    @SerializedName("item_id")
    public long itemId;
}
