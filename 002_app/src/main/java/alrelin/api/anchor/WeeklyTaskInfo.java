/*
 * Holds week tabs, the tasks of the current week, an explanation text and an uninvolved flag.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class WeeklyTaskInfo {

   @_02u2("week_tabs")
   public List<WeekTab> weekTabs = new ArrayList<>();

   /**
    * A plain int that defaults to zero; this class never checks it against the size of weekTabs.
    */
   @_02u2("current_week_index")
   public int currentWeekIndex;

   @_02u2("explanation_text")
   public String explanationText = "";

   @_02u2("current_week_tasks")
   public List<WeekTask> currentWeekTasks = new ArrayList<>();

   @_02u2("weekly_task_uninvolved")
   public boolean weeklyTaskUninvolved;

}
