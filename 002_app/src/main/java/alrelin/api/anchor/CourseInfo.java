/*
 * Describes a course by its title, a long item id and a cover URL.
 */
package alrelin.api.anchor;

import X._02u2;

public final class CourseInfo {
    @_02u2("title")
    public String title = "";

    @_02u2("item_id")
    public long itemId;

    @_02u2("cover_url")
    public String coverUrl = "";
}
