/*
 * ShareItemCallback whose dismiss, feedback and status methods all do nothing, and the dismiss
 * callback is not invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAvatarCallbacks implements ShareItemCallback {
   @Override
   public final void onDismiss(Function0<Unit> callback) {
   }

   @Override
   public final void onFeedback(FeedbackResult result) {
   }

   @Override
   public final void onStatus(int status) {
   }
}
