/*
 * Read and control operations for one gift entry in the panel.
 */
package app.ui;

public interface GiftItem {
   long getGiftId();

   void dismiss();

   void refresh();

   boolean isSelected();

   boolean isPlayable();

   String getName();
}
