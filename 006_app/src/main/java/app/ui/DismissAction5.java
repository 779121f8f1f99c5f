/*
 * Confirms leaving the page: it resets the retention dialog state, tells the optional creation
 * callbacks that the exit was confirmed, and then emits on the host's exit event.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

 @SuppressWarnings("all")
 public final class DismissAction5 extends LambdaBase
         implements Function0<Unit> {
     public final RetentionDialogHost host;

     public DismissAction5(RetentionDialogHost host) {
         super(0);
         this.host = host;
     }

     @Override
     public final Object invoke() {
         RetentionDialogHost dialogHost = host;
         ((BaseEditPresenter) dialogHost).setState(new ResetDismissConfigUpdater());
         // Callbacks may be absent; in that case only the state reset and the exit event happen.
         CreationInputCallbacks callbacks = host.getCallbacks();
         if (callbacks != null) {
             callbacks.onExitConfirmed();
         }
         // The event is emitted last, after the state and the callbacks have been updated.
         host.exitEvent.emit(Unit.INSTANCE);
         return Unit.INSTANCE;
     }

 }
