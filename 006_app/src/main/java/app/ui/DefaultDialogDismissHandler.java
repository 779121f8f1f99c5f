/*
 * Runs when the DEFAULT retention dialog is dismissed and invokes the cancel action from the
 * host's RetentionDialogActions, so a dismissal is handled like cancelling.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

 @SuppressWarnings("all")
 public final class DefaultDialogDismissHandler extends LambdaBase
         implements Function1<DialogShower, Unit> {
     public final GeneratingDialogHost host;

     public DefaultDialogDismissHandler(GeneratingDialogHost host) {
         super(1);
         this.host = host;
     }

     @Override
     public final Object invoke(Object p1) {
         ((RetentionDialogActions) ((BaseFragment2) host).getActions()).cancelAction.invoke();
         return Unit.INSTANCE;
     }

 }
