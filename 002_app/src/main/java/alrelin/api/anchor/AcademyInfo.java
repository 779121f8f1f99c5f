/*
 * Holds a show type and a list of Course entries, which starts empty.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.List;

public final class AcademyInfo {
    @SerializedName("show_type") public int showType;
    @SerializedName("courses") public List<Course> courses = new java.util.ArrayList<Course>();

    /**
     * Course keeps every field as a string, including play and like counts, so those counts are
     * stored as text rather than numbers.
     */
    public static final class Course {
        @SerializedName("item_id") public String itemId = "";
        @SerializedName("cover_url") public String coverUrl = "";
        @SerializedName("title") public String title = "";
        @SerializedName("desc") public String desc = "";
        @SerializedName("play_count") public String playCount = "";
        @SerializedName("like_count") public String likeCount = "";
    }
}
