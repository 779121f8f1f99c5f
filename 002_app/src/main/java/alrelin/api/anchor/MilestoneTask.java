/*
 * One milestone task: title and stat text strings, an int type, an int user count and a user list
 * that starts empty. The count is stored apart from the list, so it need not match the list's
 * size.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class MilestoneTask {

    @_02u2("stat_text")
    public String statText = "";

    @_02u2("task_title")
    public String taskTitle = "";

    @_02u2("task_type")
    public int taskType;

    @_02u2("user_count")
    public int userCount;

    @_02u2("users")
    public List<MilestoneUser> users = new ArrayList();
}
