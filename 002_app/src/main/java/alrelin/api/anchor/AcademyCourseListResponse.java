/*
 * Returns a total count and a list of CourseInfo entries inside a data object.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import java.util.List;

public final class AcademyCourseListResponse {
    @SerializedName("data") public Data data;

    public static final class Data {
        @SerializedName("total_num") public int totalNum;
        /**
         * The list type is fully qualified as webcast.data.CourseInfo rather than imported.
         */
        @SerializedName("course_list") public List<webcast.data.CourseInfo> courseList = new java.util.ArrayList<webcast.data.CourseInfo>();
    }
}
