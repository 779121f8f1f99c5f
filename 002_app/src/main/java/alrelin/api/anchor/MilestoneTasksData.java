/*
 * Wraps the list of milestone tasks, which starts empty.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class MilestoneTasksData {

    @_02u2("tasks")
    public List<MilestoneTask> tasks = new ArrayList();
}
