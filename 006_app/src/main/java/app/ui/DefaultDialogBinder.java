/*
 * Fills a dialog builder for the DEFAULT retention style with two stacked buttons. The primary
 * text leads to the host's go-back action through ThirdButtonClickHandler, and the secondary text
 * leads to its exit action through NegativeButtonClickHandler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

 @SuppressWarnings("all")
 public final class DefaultDialogBinder extends LambdaBase
         implements Function1<DialogBuilder4, Unit> {

     public final RetentionDialogTextConfig config;

     public final GeneratingDialogHost host;

     public DefaultDialogBinder(RetentionDialogTextConfig config,
                                GeneratingDialogHost host) {
         super(1);
         this.config = config;
         this.host = host;
     }

     @Override
     public final Object invoke(Object p1) {
         DialogBuilder4 builder = (DialogBuilder4) p1;
         // A null text becomes an empty string, so addButton always gets a non-null label.
         CharSequence primary = config.primaryText;
         builder.addButton(
                 0,
                 primary == null ? "" : primary,
                 new ThirdButtonClickHandler(host)
         );
         CharSequence secondary = config.secondaryText;
         builder.addButton(
                 2,
                 secondary == null ? "" : secondary,
                 new NegativeButtonClickHandler(host)
         );
         // Set after both buttons are added; the stop-generating binder never sets this flag.
         builder.stackButtons = true;
         return Unit.INSTANCE;
     }
 }
