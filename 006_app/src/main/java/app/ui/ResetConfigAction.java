/*
 * Resets the retention dialog state through ResetSkipConfigUpdater and does nothing more: it emits
 * no event and calls no callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

 @SuppressWarnings("all")
 public final class ResetConfigAction extends LambdaBase
         implements Function0<Unit> {
     public final RetentionDialogHost host;

     public ResetConfigAction(RetentionDialogHost host) {
         super(0);
         this.host = host;
     }

     @Override
     public final Object invoke() {
         ((BaseEditPresenter) host).setState(new ResetSkipConfigUpdater());
         return Unit.INSTANCE;
     }
 }
