/*
 * Declares the revenue strategy service contract. It exposes the task data, task manager, reporter
 * and monitor, plus the first recharge holder. It creates the strategy widget against a given
 * widget manager, hides it, and supplies the strategy and task widget classes. The task lifecycle
 * runs through startTasks, pauseTasks, releaseTasks and clearTasks.
 */
package com.bytedance.android.livesdk.api.revenue.strategy;

import app.ui.EventLogger9;
import app.ui.FirstRechargeState;
import app.ui.IBaseService;
import app.ui.ObsoleteMarker;
import helpers.RevenueStrategy;
import helpers.TaskData;
import helpers.TaskReporter;

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2;
import com.bytedance.android.livesdk.impl.revenue.strategy.firstrecharge.LiveFastFirstRechargeHolder;
import com.bytedance.android.livesdk.impl.revenue.strategy.widgets.RevenueStrategyWidget;
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

public interface IRevenueStrategyService extends IBaseService {
   @ObsoleteMarker
   FirstRechargeState getTaskConfig();

   TaskData getTaskData();

   void startTasks();

   LiveFastFirstRechargeHolder getFirstRechargeHolder();

   /**
    * The widget manager is passed in, so each call creates the widget against the manager the
    * caller supplies.
    */
   RevenueStrategyWidget createStrategyWidget(RecyclableWidgetManager widgetManager);

   void hideStrategyWidget();

   RevenueStrategy getRevenueStrategy();

   TaskReporter getTaskReporter();

   EventLogger9 getMonitor();

   TaskManagerV2 getTaskManager();

   Class<? extends LiveRecyclableWidget> getStrategyWidgetClass();

   void releaseTasks();

   Class<? extends LiveRecyclableWidget> getTaskWidgetClass();

   void pauseTasks();

   void clearTasks();
}
