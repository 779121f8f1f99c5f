/*
 * Describes one task reward: id, title, subtitle and cover strings start empty, while the int
 * codes and long start and end dates start at zero.
 */
package alrelin.api.anchor;

import X._02u2;

import webcast.data.glip.RewardAmount;

public final class UserTaskReward {

   @_02u2("task_id")
   public String taskId = "";

   @_02u2("task_title")
   public String taskTitle = "";

   @_02u2("task_sub_title")
   public String taskSubTitle = "";

   @_02u2("task_cover")
   public String taskCover = "";

   @_02u2("billing_source")
   public int billingSource;

   @_02u2("task_type")
   public int taskType;

   @_02u2("task_mode")
   public int taskMode;

   /**
    * The only object field in this class; it is null until assigned, unlike the string fields,
    * which start empty.
    */
   @_02u2("confirm_revenue")
   public RewardAmount confirmRevenue;

   @_02u2("task_start_date")
   public long taskStartDate;

   @_02u2("task_end_date")
   public long taskEndDate;

   @_02u2("glip_biz_scene")
   public int glipBizScene;

   @_02u2("task_status")
   public int taskStatus;

}
