/*
 * Zero-argument function that returns the owner sheet's current step index from its view model on
 * each call, so callers get the live value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageIndexProvider extends LambdaBase implements Function0 {
   public final PlaybookSheetView owner;

   public PageIndexProvider(PlaybookSheetView owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return this.owner.viewModel.getCurrentIndex();
   }
}
