/*
 * Callback pair for a slot: one notice when it closes, and one that hands over a
 * ResetTaskStateAction once its data is ready.
 */
package app.ui;

public interface SlotCallback {
   void onClosed();

   void onDataReady(ResetTaskStateAction action);
}
