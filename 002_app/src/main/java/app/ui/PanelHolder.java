/*
 * Wraps a GiftDefaultSelector for later use.
 */
package app.ui;

public final class PanelHolder {
   public final GiftDefaultSelector source;

   public PanelHolder(GiftDefaultSelector source) {
      this.source = source;
   }
}
