/*
 * Boot task that starts story preloading once boot finishes, in parallel with other tasks and with
 * its trigger always met. It first calls preloadStory on the ExperimentManager singleton. It then
 * asks the inbox service for a boot preload, but only after four gates all pass.
 */
package com.ss.android.ugc.aweme.story;

import helpers.ColdBootTask;
import app.ui.ColdStartCheck;
import app.ui.ExperimentGate3;
import app.ui.ExperimentManager;
import helpers.StoryPreloadToggle;
import app.ui.TaskDefaults;
import helpers.TaskType;
import helpers.TriggerType;

import android.content.Context;

import com.ss.android.ugc.aweme.story.inbox.IStoryInboxService;

import java.util.List;

public final class StoryInitTask implements ColdBootTask {
   @Override
   public boolean meetTrigger() {
      return true;
   }

   @Override
   public boolean serialExecute() {
      return false;
   }

   /**
    * 方法描述：初始化故事服务，根据条件决定是否执行启动预加载
    * 核心功能：
    * - 调用ExperimentManager的preloadStory和getStoryInboxService
    * - 依次检查canShowStoryCell()、ExperimentGate3.isBlocked()、StoryPreloadToggle.DISABLED、ColdStartCheck.isColdStart()
    * - 满足条件时调用IStoryInboxService的preloadOnBoot进行启动预加载
    */
   @Override
   public void run(Context context) {
      ExperimentManager manager = ExperimentManager.INSTANCE;
      // Runs before any gate, so this preload happens even when the boot preload below is skipped.
      manager.preloadStory();
      IStoryInboxService storyInboxService = manager.getStoryInboxService();
      // Each check returns early; preloadOnBoot runs only when the cell can show, the gate is not
      // blocked, the toggle is not disabled and this is not a cold start.
      if (!storyInboxService.canShowStoryCell()) {
         return;
      }
      if (ExperimentGate3.isBlocked()) {
         return;
      }
      if ((Boolean) StoryPreloadToggle.DISABLED.getValue()) {
         return;
      }
      // The sense is reversed here: a cold start skips the boot preload.
      if (ColdStartCheck.isColdStart()) {
         return;
      }
      storyInboxService.preloadOnBoot();
   }

   @Override
   public int targetProcess() {
      return 1;
   }

   @Override
   public List finalizedBy() {
      // Returns null rather than an empty list, so the caller must handle null.
      return null;
   }

   @Override
   public String key() {
      return "StoryInitTask";
   }

   @Override
   public TriggerType triggerType() {
      // The trigger type is left to TaskDefaults rather than chosen here.
      return TaskDefaults.getTriggerType(this);
   }

   @Override
   public TaskType type() {
      return TaskType.BOOT_FINISH;
   }
}
