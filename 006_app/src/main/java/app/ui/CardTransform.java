/*
 * Holds an immutable set of per-card visual values (offsets and rotation in dp, scale, alpha,
 * brightness, blur in px, z order) with value equality, hashing and a readable dump. copyWith
 * builds a new instance from a base plus a bit mask that picks which fields survive. TransformMath
 * uses it to derive animated variants without touching the base. Fields are final and set only in
 * the constructor, so an instance never changes after it is built.
 */
package app.ui;

public final class CardTransform {
   public final float translateXDp;
   public final float translateYDp;
   public final float scale;
   public final float rotationDeg;
   public final float alpha;
   public final float brightness;
   public final float blurPx;
   public final int zIndex;

   @Override
   public final int hashCode() {
      // Mixes each field into a 31-multiplier chain over Float.floatToIntBits, which matches
      // equals. floatToIntBits folds every NaN to one pattern and keeps 0.0 and -0.0 apart, just
      // as Float.compare does.
      return ((((((Float.floatToIntBits(translateXDp) * 31 + Float.floatToIntBits(translateYDp)) * 31 + Float.floatToIntBits(scale))
            * 31 + Float.floatToIntBits(rotationDeg)) * 31 + Float.floatToIntBits(alpha)) * 31 + Float.floatToIntBits(brightness))
            * 31 + Float.floatToIntBits(blurPx)) * 31 + zIndex;
   }

   // 掩码中置位的字段沿用 base 的值，未置位的取传入值（scale、brightness、blurPx、zIndex 取 0）
   public static CardTransform copyWith(CardTransform base, float translateXDp, float translateYDp, float rotationDeg, float alpha, int mask) {
      // Bits 0x1 to 0x80 follow the constructor order from translateXDp to zIndex. For example,
      // mask 0xE4 (228) keeps scale, brightness, blurPx and zIndex from base and takes
      // translation, rotation and alpha from the arguments, while mask 0 yields scale 0.
      float newTranslateX = (mask & 1) != 0 ? base.translateXDp : translateXDp;
      float newTranslateY = (mask & 2) != 0 ? base.translateYDp : translateYDp;
      float newScale = (mask & 4) != 0 ? base.scale : 0.0F;
      float newRotation = (mask & 8) != 0 ? base.rotationDeg : rotationDeg;
      float newAlpha = (mask & 0x10) != 0 ? base.alpha : alpha;
      float newBrightness = (mask & 0x20) != 0 ? base.brightness : 0.0F;
      float newBlur = (mask & 0x40) != 0 ? base.blurPx : 0.0F;
      int newZIndex = (mask & 0x80) != 0 ? base.zIndex : 0;
      return new CardTransform(newTranslateX, newTranslateY, newScale, newRotation, newAlpha, newBrightness, newBlur, newZIndex);
   }

   public CardTransform(float translateXDp, float translateYDp, float scale, float rotationDeg, float alpha, float brightness, float blurPx, int zIndex) {
      this.translateXDp = translateXDp;
      this.translateYDp = translateYDp;
      this.scale = scale;
      this.rotationDeg = rotationDeg;
      this.alpha = alpha;
      this.brightness = brightness;
      this.blurPx = blurPx;
      this.zIndex = zIndex;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CardTransform)) {
         return false;
      }
      CardTransform obj = (CardTransform) other;
      // Float.compare is used rather than == so that NaN equals NaN and 0.0 differs from -0.0,
      // which keeps equals consistent with hashCode.
      if (Float.compare(this.translateXDp, obj.translateXDp) != 0) {
         return false;
      }
      if (Float.compare(this.translateYDp, obj.translateYDp) != 0) {
         return false;
      }
      if (Float.compare(this.scale, obj.scale) != 0) {
         return false;
      }
      if (Float.compare(this.rotationDeg, obj.rotationDeg) != 0) {
         return false;
      }
      if (Float.compare(this.alpha, obj.alpha) != 0) {
         return false;
      }
      if (Float.compare(this.brightness, obj.brightness) != 0) {
         return false;
      }
      if (Float.compare(this.blurPx, obj.blurPx) != 0) {
         return false;
      }
      return zIndex == obj.zIndex;
   }

   @Override
   public final String toString() {
      // The builder comes from StringBuilderUtils.acquire and the result is whatever release
      // returns for it. The text starts with "Transform(" rather than the class name.
      StringBuilder sb = StringBuilderUtils.acquire();
      sb.append("Transform(translateXDp=");
      sb.append(translateXDp);
      sb.append(", translateYDp=");
      sb.append(translateYDp);
      sb.append(", scale=");
      sb.append(scale);
      sb.append(", rotationDeg=");
      sb.append(rotationDeg);
      sb.append(", alpha=");
      sb.append(alpha);
      sb.append(", brightness=");
      sb.append(brightness);
      sb.append(", blurPx=");
      sb.append(blurPx);
      sb.append(", zIndex=");
      sb.append(zIndex);
      sb.append(')');
      return StringBuilderUtils.release(sb);
   }
}
