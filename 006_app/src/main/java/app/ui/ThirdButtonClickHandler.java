/*
 * Click handler for the DEFAULT dialog's primary button; it invokes the go-back action from the
 * host's RetentionDialogActions, which it reaches by casting the host to BaseFragment2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

 @SuppressWarnings("all")
 public final class ThirdButtonClickHandler extends LambdaBase
         implements Function1<DialogHolder3, Unit> {
     public final GeneratingDialogHost host;

     public ThirdButtonClickHandler(GeneratingDialogHost host) {
         super(1);
         this.host = host;
     }

     @Override
     public final Object invoke(Object p1) {
         ((RetentionDialogActions) ((BaseFragment2) host).getActions()).goBackAction.invoke();
         return Unit.INSTANCE;
     }
 }
