/*
 * Inbox hook that drives preloading from user actions and config. A click in entry mode 2 or 3
 * triggers the preloader with "click_inbox". Entering in modes 1 to 3, or a config update whose
 * value under key 29999 is nonzero, posts a delayed "enter_inbox" task with delay 500 on the
 * shared scheduler. Its other callbacks do nothing.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;

public final class InboxAnalyticsHook implements InboxHook {
   @Override
   public final Unit reset() {
      return Unit.INSTANCE;
   }

   @Override
   public final Unit onClick() {
      // The mode is read again for each comparison.
      if (InboxEntryMode.getMode() == 2 || InboxEntryMode.getMode() == 3) {
         ChatListPreloader.trigger("click_inbox");
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Unit onInboxParams(InboxFilterParams params) {
      return Unit.INSTANCE;
   }

   @Override
   public final Unit onEnter() {
      if (InboxEntryMode.getMode() == 1 || InboxEntryMode.getMode() == 2 || InboxEntryMode.getMode() == 3) {
         DelayedTask.postDelayed(500L, "enter_inbox", Scheduler3.scheduler);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object onRefresh(Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
   }

   @Override
   public final Unit onConfigUpdated(ConfigSnapshot snapshot) {
      Map<Integer, Integer> values = snapshot.values;
      Integer key = 29999;
      Integer value = values.get(key);
      // A missing or zero value skips the delayed post.
      if (value != null && value.intValue() != 0) {
         if (InboxEntryMode.getMode() == 1 || InboxEntryMode.getMode() == 2 || InboxEntryMode.getMode() == 3) {
            DelayedTask.postDelayed(500L, "enter_inbox", Scheduler3.scheduler);
         }

         return Unit.INSTANCE;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final void clear() {
   }

   @Override
   public final Unit init() {
      return Unit.INSTANCE;
   }
}
