/*
 * Describes one clip template with a string id, title, cover and play URLs, author name and
 * avatar, an isFromCc flag and a long clipsAmount; the strings start empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class LiveFragmentTemplate {

    @SerializedName("id")
    public String id = "";

    @SerializedName("title")
    public String title = "";

    @SerializedName("cover_url")
    public String coverUrl = "";

    @SerializedName("play_url")
    public String playUrl = "";

    @SerializedName("author_name")
    public String authorName = "";

    @SerializedName("author_avatar_url")
    public String authorAvatarUrl = "";

    @SerializedName("is_from_cc")
    public boolean isFromCc;

    @SerializedName("clips_amount")
    public long clipsAmount;
}
