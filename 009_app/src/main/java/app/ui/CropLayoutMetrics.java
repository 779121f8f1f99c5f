/*
 * Holds the crop screen's layout numbers as static fields shared by every caller: the view size,
 * published from outside, and optional bar and margin overrides that fall back to fixed dp
 * defaults. Getters derive the free area between the bars and vertical offsets from these values.
 */
package app.ui;

public final class CropLayoutMetrics {
   public static int viewHeight = 0;
   public static int viewWidth = 0;
   public static Float topBarHeightOverride = null;
   public static Float bottomBarHeightOverride = null;
   public static Float leftMarginOverride = null;
   public static Float rightMarginOverride = null;

   /**
    * Uses fixed 52 dp and 158 dp bars, not the override-aware getters, so overrides do not affect
    * it. The result equals (height - bottomBar + topBar) / 2. For example, with height 1000,
    * topBar 100 and bottomBar 300, it returns 1000 - (300 + 300) = 400.
    */
   public static float getCenterOffset() {
      float topBar = DensityUtils2.dpToPx(52.0F);
      float bottomBar = DensityUtils2.dpToPx(158.0F);
      float height = (float)viewHeight;
      return height - (bottomBar + (height - topBar - bottomBar) / 2);
   }

   public static float getBottomBarHeight() {
      return bottomBarHeightOverride != null ? bottomBarHeightOverride.floatValue() : DensityUtils2.dpToPx(279);
   }

   public static float getTopBarHeight() {
      return topBarHeightOverride != null ? topBarHeightOverride.floatValue() : DensityUtils2.dpToPx(64);
   }

   public static float getAvailableHeight() {
      return (float)viewHeight - getTopBarHeight() - getBottomBarHeight();
   }

   /**
    * Each null margin falls back to 32 dp. A viewWidth of 0 before layout gives a negative width.
    */
   public static float getContentWidth() {
      float left = (float)viewWidth;
      float leftMargin = leftMarginOverride != null ? leftMarginOverride.floatValue() : DensityUtils2.dpToPx(32);
      return left - leftMargin - (rightMarginOverride != null ? rightMarginOverride.floatValue() : DensityUtils2.dpToPx(32));
   }

   // distance from the bottom of the view to the center of the free area between the bars
   public static float getPreviewOffset() {
      float topBar = getTopBarHeight();
      float bottomBar = getBottomBarHeight();
      float height = (float)viewHeight;
      return height - (bottomBar + (height - topBar - bottomBar) / 2);
   }
}
