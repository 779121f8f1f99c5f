/*
 * Asks for a page of courses in one category, using an offset and a count.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class AcademyCourseListRequest {
    @SerializedName("category_id") public int categoryId;
    @SerializedName("offset") public int offset;
    @SerializedName("count") public int count;
}
