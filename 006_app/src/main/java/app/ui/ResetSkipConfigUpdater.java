/*
 * State updater used by ResetConfigAction. It returns RetentionDialogConfig.copy of the state with
 * false, a null text config and 5, like the dismiss and go-back updaters.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

 @SuppressWarnings("all")
 public final class ResetSkipConfigUpdater extends LambdaBase
         implements Function1<RetentionDialogConfig, RetentionDialogConfig> {

     public ResetSkipConfigUpdater() {
         super(1);
     }

     @Override
     public final Object invoke(Object p1) {
         RetentionDialogConfig state = (RetentionDialogConfig) p1;
         return RetentionDialogConfig.copy(state, false, null, 5);
     }
 }
