/*
 * Provides linear interpolation and the tilt-and-fade transform used while cards enter.
 */
package app.ui;

public final class TransformMath {
   public static final int DEFAULT_ANGLE = 0;

   /**
    * lerp(10, 20, 0.25) gives 10 * 0.75 + 20 * 0.25 = 12.5. A t outside 0 to 1 extrapolates.
    */
   public static float lerp(float a, float b, float t) {
      return a * (1.0F - t) + b * t;
   }

   // 进度越小旋转越大（最多 22 度），并补偿平移使旋转围绕 (dx, dy) 进行
   public static CardTransform applyDragOffset(CardTransform base, float viewOffsetProgress, float dx, float dy) {
      // Values outside 0 to 1 are clamped first. Progress 0.5 then gives an extra 11 degrees and
      // halves alpha.
      float clamped = MathUtils2.clamp(viewOffsetProgress, 0.0F, 1.0F);
      float angle = (1.0F - clamped) * 22.0F;
      double theta = Math.toRadians(base.rotationDeg);
      double radians = Math.toRadians(angle);
      float scale = base.scale;
      double cosTheta = Math.cos(theta);
      double localX = dx * scale;
      double sinTheta = Math.sin(theta);
      double localY = scale * dy;
      // The pivot offset is scaled and turned by the base rotation, then by the extra angle. The
      // difference between the two positions is added to the translation so the pivot point stays
      // in place.
      float rotatedX = (float) (cosTheta * localX - sinTheta * localY);
      float rotatedY = (float) (Math.sin(theta) * localX + Math.cos(theta) * localY);
      double cosRadians = Math.cos(radians);
      double pivotX = rotatedX;
      double sinRadians = Math.sin(radians);
      double pivotY = rotatedY;
      float inverseY = (float) (Math.sin(radians) * pivotX + Math.cos(radians) * pivotY);
      // Mask 228 (0xE4) keeps scale, brightness, blurPx and zIndex from base and takes the new
      // translation, rotation and alpha.
      return CardTransform.copyWith(
            base,
            base.translateXDp + rotatedX - (float) (cosRadians * pivotX - sinRadians * pivotY),
            base.translateYDp + rotatedY - inverseY,
            base.rotationDeg + angle,
            base.alpha * clamped,
            228
      );
   }
}
