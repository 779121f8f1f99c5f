/*
 * Immutable set of layout values made of four margins, an optional weight and gravity, a corner
 * radius, an elevation and a stroke width; the constructor can reset chosen arguments to their
 * defaults through a bit mask.
 */
package app.ui;

public final class LayoutSpec2 {
   public final int marginStart;
   public final int marginEnd;
   public final int marginTop;
   public final int marginBottom;
   public final Float weight;
   public final Integer gravity;
   public final int cornerRadius;
   public final int elevation;
   public final int strokeWidth;

   // Each set bit of defaultsMask replaces the matching argument with its default value
   public LayoutSpec2(int marginStart, int marginEnd, int marginTop, int marginBottom, Float weight, Integer gravity, int cornerRadius, int elevation, int strokeWidth, int defaultsMask) {
      // Bits follow argument order, from 1 for marginStart to 256 for strokeWidth; a mask of 48
      // (16 plus 32) sets weight and gravity to null whatever was passed, and a mask of 0 keeps
      // every argument.
      if ((defaultsMask & 1) != 0) {
         marginStart = 0;
      }

      if ((defaultsMask & 2) != 0) {
         marginEnd = 0;
      }

      if ((defaultsMask & 4) != 0) {
         marginTop = 0;
      }

      if ((defaultsMask & 8) != 0) {
         marginBottom = 0;
      }

      // weight and gravity default to null rather than 0, so null stands for unset while 0 stays
      // an explicit value.
      if ((defaultsMask & 16) != 0) {
         weight = null;
      }

      if ((defaultsMask & 32) != 0) {
         gravity = null;
      }

      if ((defaultsMask & 64) != 0) {
         cornerRadius = 0;
      }

      if ((defaultsMask & 128) != 0) {
         elevation = 0;
      }

      if ((defaultsMask & 256) != 0) {
         strokeWidth = 0;
      }

      this.marginStart = marginStart;
      this.marginEnd = marginEnd;
      this.marginTop = marginTop;
      this.marginBottom = marginBottom;
      this.weight = weight;
      this.gravity = gravity;
      this.cornerRadius = cornerRadius;
      this.elevation = elevation;
      this.strokeWidth = strokeWidth;
   }
}
