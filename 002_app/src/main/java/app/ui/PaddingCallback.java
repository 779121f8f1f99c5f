/*
 * One-method callback that receives scroll information when padding changes.
 */
package app.ui;

public interface PaddingCallback {
   void onPaddingChanged(ScrollInfo scrollInfo);
}
