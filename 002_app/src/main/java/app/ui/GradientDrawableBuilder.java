/*
 * Collects optional shape settings in public nullable fields and turns them into a
 * GradientDrawable in build, which resolves theme attributes against the given context. Callers
 * set only the fields they need, and a null field means that property is not applied. Fill,
 * stroke, corner radii and size are applied in that order.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class GradientDrawableBuilder {
   public Integer color;
   public Integer colorAttr;
   public Float cornerRadius;
   public Integer strokeWidth;
   public Integer strokeColor;
   public Integer strokeColorAttr;
   public Float topLeftRadius;
   public Float topRightRadius;
   public Float bottomLeftRadius;
   public Float bottomRightRadius;
   public Float dashWidth;
   public Float dashGap;
   public int height;
   public int width;
   public boolean rtlAware;

   public GradientDrawableBuilder() {
      // -1 marks the size as unset, and rtlAware starts true so that per-corner radii are mirrored
      // in right-to-left layouts by default.
      this.height = -1;
      this.width = -1;
      this.rtlAware = true;
   }

   public final Drawable build(Context context) {
      GradientDrawable drawable = new GradientDrawable();
      Integer colorAttrValue = this.colorAttr;
      // A set colorAttr takes precedence over color; if the attribute resolves to null, the
      // drawable gets no fill, and color is not used as a fallback.
      if (colorAttrValue != null) {
         Integer resolved = AttrResolver.resolve(colorAttrValue, context);
         if (resolved != null) {
            drawable.setColor(resolved.intValue());
         }
      } else {
         Integer colorValue = this.color;
         if (colorValue != null) {
            drawable.setColor(colorValue.intValue());
         }
      }

      Integer strokeColorValue;
      // The stroke color follows the same precedence, with strokeColorAttr over strokeColor.
      if (this.strokeColorAttr != null) {
         strokeColorValue = AttrResolver.resolve(this.strokeColorAttr, context);
      } else {
         strokeColorValue = this.strokeColor;
      }

      Integer strokeWidthValue = this.strokeWidth;
      // A stroke is drawn only when both its width and its color are known; it is dashed only when
      // dashWidth and dashGap are both set, and solid otherwise.
      if (strokeWidthValue != null) {
         if (strokeColorValue != null) {
            Float gap = this.dashGap;
            if (gap != null && this.dashWidth != null) {
               drawable.setStroke(strokeWidthValue, strokeColorValue, this.dashWidth, gap);
            } else {
               drawable.setStroke(strokeWidthValue, strokeColorValue);
            }
         }
      }

      Float radius = this.cornerRadius;
      if (radius != null) {
         drawable.setCornerRadius(radius);
      }

      // Setting any per-corner radius switches to setCornerRadii, which replaces the uniform
      // cornerRadius set above, and unset corners become 0. For example, topLeft 8 alone gives
      // {8,8,0,0,0,0,0,0} left to right and {0,0,8,8,0,0,0,0} right to left, with each corner as
      // an x,y pair.
      if (this.topLeftRadius != null || this.topRightRadius != null || this.bottomLeftRadius != null || this.bottomRightRadius != null) {
         float topLeft;
         if (this.topLeftRadius != null) {
            topLeft = this.topLeftRadius;
         } else {
            topLeft = 0.0F;
         }

         float topRight;
         if (this.topRightRadius != null) {
            topRight = this.topRightRadius;
         } else {
            topRight = 0.0F;
         }

         float bottomRight;
         if (this.bottomRightRadius != null) {
            bottomRight = this.bottomRightRadius;
         } else {
            bottomRight = 0.0F;
         }

         float bottomLeft;
         if (this.bottomLeftRadius != null) {
            bottomLeft = this.bottomLeftRadius;
         } else {
            bottomLeft = 0.0F;
         }

         // left and right corners swap places in right-to-left layouts
         drawable.setCornerRadii(this.rtlAware && RtlUtils.isRtl(context)
               ? new float[]{topRight, topRight, topLeft, topLeft, bottomLeft, bottomLeft, bottomRight, bottomRight}
               : new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
      }

      // The size is set when either dimension is 0 or more, so the other may still be passed as
      // -1; width 100 alone gives setSize(100, -1).
      if (this.width >= 0 || this.height >= 0) {
         drawable.setSize(this.width, this.height);
      }

      return drawable;
   }
}
