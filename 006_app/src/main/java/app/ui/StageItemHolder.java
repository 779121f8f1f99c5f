/*
 * Wraps a single StageItem in an immutable holder.
 */
package app.ui;

public final class StageItemHolder {
   public final StageItem item;

   public StageItemHolder(StageItem item) {
      this.item = item;
   }
}
