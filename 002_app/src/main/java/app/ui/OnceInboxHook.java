/*
 * Inbox hook that runs the preload controller on the first parameters callback, then ignores later
 * ones until reset clears done. Its other callbacks do nothing.
 */
package app.ui;

import kotlin.Unit;

public final class OnceInboxHook implements InboxHook {
   public boolean done;

   @Override
   public final Unit reset() {
      this.done = false;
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
      if (!this.done) {
         PreloadController controller = ServiceLocator17.get(PreloadController.Companion);
         if (controller != null) {
            controller.run();
         }

         // Set even when no controller was found, so a missing controller is not looked up again
         // until reset.
         this.done = true;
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
