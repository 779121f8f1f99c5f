/*
 * Captures screen width and name from GiftCounter's static fields at construction; the counter
 * argument is not read.
 */
package app.ui;

public final class PanelMetrics {
   public final int width;
   public final int height;
   public final String name;

   public PanelMetrics(GiftCounter counter) {
      this.width = GiftCounter.screenWidth;
      this.name = GiftCounter.screenName;
      this.height = GiftCounter.screenWidth;
   }
}
