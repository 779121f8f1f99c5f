/*
 * Fixed small-panel metrics: horizontal gap 12, vertical gap 8, item width 20; the int constructor
 * passes false upward, the no-argument one true.
 */
package app.ui;

public final class SmallPanelSpacing extends PanelSpacingBase {
   public SmallPanelSpacing() {
      super(true);
   }

   public SmallPanelSpacing(int variant) {
      super(false);
   }

   @Override
   public final float getHorizontalGap() {
      return 12.0F;
   }

   @Override
   public final float getVerticalGap() {
      return 8.0F;
   }

   @Override
   public final float getItemWidth() {
      return 20.0F;
   }
}
