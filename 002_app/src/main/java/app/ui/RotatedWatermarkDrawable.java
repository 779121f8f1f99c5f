/*
 * Draws a label tiled diagonally across its bounds as a watermark. The constructor fixes the text,
 * paint, column width, row gap, column spacing and tilt from the config and context. draw rotates
 * the canvas about the center, lays the text out once, and calls drawLayoutRepeated once per
 * column x position. Columns step outward to the left and right of the center, each shifted by
 * half a layout height, so that neighboring columns are staggered.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;

import kotlin.text.StringsKt;

import online.lihon.tiktok.R;

public final class RotatedWatermarkDrawable extends Drawable {
   public static final int DEFAULT_FLAGS = 0;
   public final String text;
   public final IconTypeface paint;
   public final float textWidth;
   public final float rowGap;
   public final float spacing;
   public final float angle;

   public RotatedWatermarkDrawable(Context context, ThresholdConfig2 config) {
      String label = config.label;
      // A blank config label falls back to a string resource.
      this.text = StringsKt.isBlank(label) ? context.getString(2131825424) : label;
      IconTypeface textPaint = new IconTypeface();
      Integer color = AttrResolver.resolveColor(R.attr.a02, context);
      // Uses a fixed ARGB color when the theme attribute does not resolve.
      textPaint.setColor(color != null ? color.intValue() : -1275068417);
      textPaint.applyTypeface(config.typeface);
      textPaint.setAntiAlias(true);
      this.paint = textPaint;
      this.textWidth = config.textWidth;
      this.rowGap = config.rowGap;
      // The config's scale value is used as the horizontal gap between columns.
      this.spacing = config.scale;
      // The tilt sign flips for right-to-left layouts, so the text leans the other way.
      this.angle = RtlUtils.isRtl(context) ? -15.0F : 15.0F;
   }

   @Override
   public final void draw(Canvas canvas) {
      // Width and height are taken from the right and bottom edges of the bounds.
      float width = this.getBounds().right;
      float height = this.getBounds().bottom;
      canvas.save();
      float rotation = -this.angle;
      float centerX = width / 2.0F;
      canvas.rotate(rotation, centerX, height / 2.0F);
      String label = this.text;
      // The layout is rebuilt on every draw, centered, wrapped at textWidth pixels and capped at
      // two lines.
      StaticLayout layout = StaticLayout.Builder.obtain(label, 0, label.length(), this.paint, (int) this.textWidth)
            .setAlignment(Layout.Alignment.ALIGN_CENTER).setMaxLines(2).build();
      int layoutHeight = layout.getHeight();
      // The first column starts half a text width left of center, which centers it horizontally.
      float rightX = centerX - this.textWidth / 2.0F;
      float rightOffset = 0.0F;
      this.drawLayoutRepeated(rightX, 0.0F, canvas, layout);
      float leftX = rightX;
      float leftOffset = 0.0F;
      float halfHeight;
      // columns to the left, each shifted up by half a row
      do {
         // Each step moves one text width plus spacing. For example, textWidth 200 and spacing 40
         // place columns 240 px apart, with vertical offsets of -h/2, -h, -3h/2 for layout height
         // h. The loop keeps going until a column lies beyond one full width left of the origin,
         // which covers area the rotation brings into view.
         leftX -= this.spacing + this.textWidth;
         halfHeight = layoutHeight / 2.0F;
         leftOffset -= halfHeight;
         this.drawLayoutRepeated(leftX, leftOffset, canvas, layout);
      } while (leftX >= -width);

      // columns to the right, each shifted down by half a row
      do {
         rightX += this.spacing + this.textWidth;
         // halfHeight was set by the left loop, which as a do-while always runs at least once;
         // columns continue to twice the width.
         rightOffset += halfHeight;
         this.drawLayoutRepeated(rightX, rightOffset, canvas, layout);
      } while (rightX <= 2 * width);

      canvas.restore();
   }

   /**
    * Draws copies of the layout down one column at x, starting from the vertically centered
    * position shifted by the column offset and stepped up to the top edge.
    */
   public final void drawLayoutRepeated(float x, float offset, Canvas canvas, StaticLayout layout) {
      float bottom = this.getBounds().bottom;
      float layoutHeight = layout.getHeight();
      float y = bottom / 2.0F - layoutHeight / 2.0F;
      // move up until the first row starts at or above the top edge
      while (true) {
         // The first pass subtracts the column offset and later passes subtract one full row
         // pitch, so y ends at the first row at or above 0. For example, with bottom 1000, layout
         // height 100, row gap 50 and offset 0, y goes 450, 300, 150, 0.
         y -= offset;
         if (!(y > 0.0F)) {
            break;
         }
         offset = this.rowGap + layoutHeight;
      }

      // Rows repeat every rowGap plus layout height until y passes the bottom; each row is drawn
      // in its own save/restore so translations do not accumulate.
      for (; y <= bottom; y += this.rowGap + layoutHeight) {
         canvas.save();
         canvas.translate(x, y);
         layout.draw(canvas);
         canvas.restore();
      }
   }

   @Override
   public final int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT, since only the text pixels are painted.
      return -3;
   }

   @Override
   public final void setAlpha(int alpha) {
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
   }
}
