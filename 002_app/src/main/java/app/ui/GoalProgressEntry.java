/*
 * One subscriber to goal progress: the goal id to look up, a callback taking the current and
 * target values, a callback for when no progress is found, and the GiftPanelTab the subscriber
 * belongs to.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 目标进度订阅实体
 * 存储每个订阅者的回调函数和标签页信息
 */
public final class GoalProgressEntry {

  public final long goalId;


    /**
     * GoalProgressHandler calls it with progress.current first, then progress.target.
     */
    public final Function2<Long, Long, Unit> onProgress;

  public final Function0<Unit> onNoProgress;


    public final GiftPanelTab tab;

  public GoalProgressEntry(
    long goalId,  Function2<? super Long, ? super Long, Unit>onProgress,
     Function0<Unit>onNoProgress,
    GiftPanelTab tab) {

    this.goalId = goalId;
    this.onProgress = (Function2<Long, Long, Unit>) onProgress;
    this.onNoProgress = onNoProgress;
    this.tab = tab;
  }
}
