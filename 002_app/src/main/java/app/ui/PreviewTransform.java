/*
 * Immutable value holding the scale and translation that computeTransform produces for the target,
 * or the identity (1, 1, 0, 0) used when hiding. equals uses Float.compare and hashCode uses
 * floatToIntBits, so both treat NaN as equal to NaN and 0.0 as different from -0.0, and the two
 * stay consistent.
 */
package app.ui;

public final class PreviewTransform {
  public final float scaleX;
  public final float scaleY;
  public final float translationX;
  public final float translationY;

  @Override
  public final int hashCode() {
    // Folds the four bit patterns in field order with multiplier 31, so transforms that differ
    // only in order produce different hashes.
    return (((((Float.floatToIntBits(this.scaleX) * 31)
            + Float.floatToIntBits(this.scaleY))
        * 31)
        + Float.floatToIntBits(this.translationX))
        * 31)
        + Float.floatToIntBits(this.translationY);
  }

  public PreviewTransform(float scaleX, float scaleY, float translationX, float translationY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.translationX = translationX;
    this.translationY = translationY;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PreviewTransform)) return false;
    PreviewTransform other = (PreviewTransform) o;
    if (Float.compare(this.scaleX, other.scaleX) != 0) return false;
    if (Float.compare(this.scaleY, other.scaleY) != 0) return false;
    if (Float.compare(this.translationX, other.translationX) != 0) return false;
    return Float.compare(this.translationY, other.translationY) == 0;
  }

  @Override
  public final String toString() {
    // The label reads CanvasResultPreviewTransform, and translations are shown as transX and
    // transY, not the field names.
    return StringBuilderUtils.toStringValue(
        StringBuilderUtils.create()
            .append("CanvasResultPreviewTransform(scaleX=")
            .append(scaleX)
            .append(", scaleY=")
            .append(scaleY)
            .append(", transX=")
            .append(translationX)
            .append(", transY=")
            .append(translationY)
            .append(')')
    );
  }
}
