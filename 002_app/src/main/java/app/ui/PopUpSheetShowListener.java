/*
 * Show listener that marks the given PopUpSheetCallback as shown by calling setShown(true) when
 * its sheet appears.
 */
package app.ui;

public final class PopUpSheetShowListener implements OnShowListener {
   public final PopUpSheetCallback callbacks;

   @Override
   public final void onShow() {
      this.callbacks.setShown(true);
   }

   public PopUpSheetShowListener(PopUpSheetCallback callbacks) {
      this.callbacks = callbacks;
   }
}
