/*
 * Adds the two buttons of the STOP_GENERATING dialog: the primary text leads to the exit action
 * through PositiveButtonClickHandler, and the secondary text leads to the cancel action through
 * SecondaryButtonClickHandler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

 @SuppressWarnings("all")
 public final class StopGeneratingDialogBinder extends LambdaBase
         implements Function1<DialogBuilder4, Unit> {
     public final RetentionDialogTextConfig config;
     public final GeneratingDialogHost host;

     public StopGeneratingDialogBinder(RetentionDialogTextConfig config, GeneratingDialogHost host) {
         super(1);
         this.config = config;
         this.host = host;
     }

     @Override
     public final Object invoke(Object p1) {
         DialogBuilder4 builder = (DialogBuilder4) p1;
         CharSequence positive = this.config.primaryText;
         // A null text becomes an empty label. The button kinds 2 and 1 differ from the default
         // binder's 0 and 2, and the buttons are not stacked here.
         builder.addButton(2, positive != null ? positive : "", new PositiveButtonClickHandler(this.host));
         CharSequence negativeText = this.config.secondaryText;
         builder.addButton(1, negativeText != null ? negativeText : "", new SecondaryButtonClickHandler(this.host));
         return Unit.INSTANCE;
     }

 }
