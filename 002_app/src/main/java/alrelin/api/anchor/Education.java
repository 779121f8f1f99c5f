/*
 * Holds only a list of CourseInfo entries, initialised to an empty ArrayList.
 */
package alrelin.api.anchor;

import serialization.JsonKey;

import java.util.ArrayList;
import java.util.List;

public final class Education {
   @JsonKey("course_list")
   public List<CourseInfo> courseList = new ArrayList();
}
