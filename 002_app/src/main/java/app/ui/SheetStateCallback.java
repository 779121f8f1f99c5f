/*
 * Callback for a sheet's visibility: setting whether it is shown and being told it was dismissed.
 */
package app.ui;

public interface SheetStateCallback {
   void setShown(boolean shown);

   void onDismissed();
}
