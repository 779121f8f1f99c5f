/*
 * Inbox hook that reports an ENTER_INBOX event to the chat inbox tracker on the next parameters
 * callback after the pending flag is raised. Its other callbacks do nothing.
 */
package app.ui;

import kotlin.Unit;

public final class InboxEnterHook implements InboxHook {
   @Override
   public final Unit init() {
      return Unit.INSTANCE;
   }

   @Override
   public final Unit onEnter() {
      return Unit.INSTANCE;
   }

   @Override
   public final Object onRefresh(Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
   }

   @Override
   public final Unit onInboxParams(InboxFilterParams params) {
      ChatInboxTracker tracker = ChatInboxTracker.INSTANCE;
      if (InboxEnterFlags.enterInboxPending) {
         // The flag is cleared before the dispatch, so each raise of the flag yields exactly one
         // event.
         InboxEnterFlags.enterInboxPending = false;
         PublicGroupTypes.dispatch(tracker, InboxEvent.ENTER_INBOX);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Unit onClick() {
      return Unit.INSTANCE;
   }

   @Override
   public final void clear() {
   }

   @Override
   public final Unit onConfigUpdated(ConfigSnapshot snapshot) {
      return Unit.INSTANCE;
   }

   @Override
   public final Unit reset() {
      return Unit.INSTANCE;
   }
}
