/*
 * Holds the four corners of a quad in clip coordinates, from -1 to 1, together with their packed
 * float form for GL. The no-argument constructor and DEFAULT cover the whole clip space.
 */
package app.ui;

import android.graphics.PointF;

public final class GlVertex2D {
   public static final GlVertex2D DEFAULT = new GlVertex2D();
   public PointF leftBottom = new PointF(-1.0F, -1.0F);
   public PointF leftTop = new PointF(-1.0F, 1.0F);
   public PointF rightBottom = new PointF(1.0F, -1.0F);
   public PointF rightTop = new PointF(1.0F, 1.0F);
   /**
    * Field initializers run in textual order, so this call sees the four default corners.
    * vertexArray is a snapshot, so changing a corner later requires calling toFloatArray again.
    */
   public float[] vertexArray = this.toFloatArray();

   public GlVertex2D() {
   }

   public GlVertex2D(PointF leftBottom, PointF leftTop, PointF rightBottom, PointF rightTop) {
      this.leftBottom = leftBottom;
      this.leftTop = leftTop;
      this.rightBottom = rightBottom;
      this.rightTop = rightTop;
      this.vertexArray = this.toFloatArray();
   }

   public final float[] toFloatArray() {
      float leftBottomX = this.leftBottom.x;
      float leftBottomY = this.leftBottom.y;
      float leftTopX = this.leftTop.x;
      float leftTopY = this.leftTop.y;
      float rightBottomX = this.rightBottom.x;
      float rightBottomY = this.rightBottom.y;
      float rightTopX = this.rightTop.x;
      float rightTopY = this.rightTop.y;
      // The order is left-bottom, left-top, right-bottom, right-top, each with z 0, which is the
      // triangle-strip order GlFrameDrawer draws in.
      return new float[]{leftBottomX, leftBottomY, 0.0F, leftTopX, leftTopY, 0.0F, rightBottomX, rightBottomY, 0.0F, rightTopX, rightTopY, 0.0F};
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.text(StringBuilderUtils.obtain().append("GL2DVertex(leftBottom=").append(this.leftBottom).append(", leftTop=").append(this.leftTop).append(", rightBottom=").append(this.rightBottom).append(", rightTop=").append(this.rightTop).append(')'));
   }
}
