/*
 * Function that takes a GoalProgressEvent and fans it out to every entry in GiftGoalManager.goals.
 * For each entry it looks up progress by goal id, then calls onProgress with current and target,
 * or onNoProgress when none is found. With LiveGoalOptEnableSetting on, entries without progress
 * are removed after the loop, and the owner's global observers are removed only once the list is
 * empty. With the setting off, entries are kept and the observers are removed on each miss. Both
 * removals also require FeatureFlags48.enabled().
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.livesetting.gift.LiveGoalOptEnableSetting;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 目标进度处理器 Lambda 类
 */
public final class GoalProgressHandler extends LambdaBase implements Function1 {

  public final LifecycleOwner owner;

  public GoalProgressHandler(Fragment owner) {
    super(1);
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object o) {
    GoalProgressEvent event = (GoalProgressEvent) o;

    final CopyOnWriteArrayList<GoalProgressEntry> list = GiftGoalManager.goals ;

    LifecycleOwner owner = this.owner;

    // The debug line records the event id and the current number of subscribers.
    StringBuilder stringBuilder = StringBuilderUtils.newBuilder()
            .append("notifyProgressChange ")
            .append(event.eventId)
            .append(" listSize ");


    final CopyOnWriteArrayList<GoalProgressEntry> listCache = GiftGoalManager.goals ;
    String formatted = StringBuilderUtils.build(stringBuilder.append(listCache.size()));

    Logger13.debug("LiveGoalUtils", formatted);

    if (LiveGoalOptEnableSetting.INSTANCE.isEnabled()) {
      // Misses are gathered and dropped with one removeAll after the loop, so every entry is still
      // visited exactly once.
      ArrayList removedEntries = new ArrayList<>();
      for (GoalProgressEntry entry : listCache) {

          GoalProgress progress = GiftGoalManager.findProgress(entry.goalId, event);

        if (progress != null) {
          entry.onProgress.invoke(progress.current, progress.target);
        } else {
          entry.onNoProgress.invoke();
          removedEntries.add(entry);
        }
      }
      if (!removedEntries.isEmpty()) {
        GiftGoalManager.goals.removeAll(removedEntries);
      }
      // Example: with two goals where one is found and one is not, the missing one gets
      // onNoProgress and is dropped; one entry remains, so the observers stay registered.
      if (GiftGoalManager.goals.isEmpty() && FeatureFlags48.enabled()) {
        DataChannelGlobal.INSTANCE.removeObserver(owner);
      }
    } else {

      for (GoalProgressEntry entry : list) {
        GoalProgress progress = GiftGoalManager.findProgress(entry.goalId, event);
        if (progress != null) {
          entry.onProgress.invoke(progress.current, progress.target);
        } else {
          entry.onNoProgress.invoke();
          // Entries are never removed on this path, so an entry that is still missing calls
          // onNoProgress again on the next event.
          if (FeatureFlags48.enabled()) {
            DataChannelGlobal.INSTANCE.removeObserver(owner);
          }
        }
      }
    }
    return Unit.INSTANCE;
  }
}
