/*
 * Inbox hook that starts the group chat service the first time parameters arrive with pageSize
 * equal to 1. The triggered flag keeps this to once until reset clears it. Its other callbacks do
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.IMGroupChatApi;

import kotlin.Unit;

public final class GroupChatInitHook implements InboxHook {
   public boolean triggered;

   @Override
   public final Unit reset() {
      this.triggered = false;
      return Unit.INSTANCE;
   }

   @Override
   public final Unit onClick() {
      return Unit.INSTANCE;
   }

   @Override
   public final Unit onEnter() {
      return Unit.INSTANCE;
   }

   @Override
   public final Unit onInboxParams(InboxFilterParams params) {
      if (params.pageSize == 1 && !this.triggered) {
         // The flag is set before the lookup, so a missing service is reported once and not
         // retried until reset.
         this.triggered = true;
         GroupChatService service = IMGroupChatApi.Companion.get();
         if (service == null) {
            ErrorReporter5.report(null, new ExceptionInfo());
         } else {
            service.start();
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object onRefresh(Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
   }

   @Override
   public final void clear() {
   }

   @Override
   public final Unit onConfigUpdated(ConfigSnapshot config) {
      return Unit.INSTANCE;
   }

   @Override
   public final Unit init() {
      return Unit.INSTANCE;
   }
}
