/*
 * Show listener that calls setShown(true) on its SheetStateCallback when the sheet appears.
 */
package app.ui;

public final class SheetStateShowListener implements OnShowListener {
   public final SheetStateCallback target;

   @Override
   public final void onShow() {
      this.target.setShown(true);
   }

   public SheetStateShowListener(SheetStateCallback target) {
      this.target = target;
   }
}
