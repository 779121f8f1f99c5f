/*
 * State updater used by the dismiss action. It returns RetentionDialogConfig.copy of the incoming
 * state with false, a null text config and 5, the same arguments the go-back and skip updaters
 * pass.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

 @SuppressWarnings("all")
 public final class ResetDismissConfigUpdater extends LambdaBase
         implements Function1<RetentionDialogConfig, RetentionDialogConfig> {

     public ResetDismissConfigUpdater() {
         super(1);
     }

     @Override
     public final Object invoke(Object p1) {
         RetentionDialogConfig state = (RetentionDialogConfig) p1;
         return RetentionDialogConfig.copy(state, false, null, 5);
     }
 }
