/*
 * Holds the pixel sizes a stage carousel lays out with: the need area, host height, outer card
 * size, cover size and actor metrics, as an immutable value with equality, hashing and a readable
 * dump. computeOverlapPx derives an overlap from the cover and need widths. The entrance animation
 * divides that overlap and the need height by screen density to get dp offsets. Equality compares
 * all ten fields, so a new measurement with the same numbers equals the old one.
 */
package app.ui;

public final class StageCarouselDimensions {
   public static final int ZERO = 0;

   public final int needWidthPx;
   public final int needHeightPx;
   public final int hostHeightPx;
   public final int cardOuterWidthPx;
   public final int cardOuterHeightPx;
   public final int coverWidthPx;
   public final int coverHeightPx;
   public final int actorDiameterPx;
   public final int actorMultiGapPx;
   public final int actorBottomOverhangPx;

   /**
    * Reduces to 0.065 * coverWidthPx + 0.5 * needWidthPx. With cover 200 and need 100, scaledCover
    * is 130, which gives 65 + 50 - 52 = 63 px. The result is a float in pixels and is not rounded.
    */
   public final float computeOverlapPx() {
      float coverWidth = (float)this.coverWidthPx;
      float scaledCover = 0.65F * coverWidth;
      float halfNeedWidth = (float)this.needWidthPx * 0.5F;
      float inset = scaledCover * 0.4F;
      // Half the scaled cover minus 40 percent of it leaves 10 percent of the scaled cover, which
      // is added to half the need width.
      return scaledCover * 0.5F + halfNeedWidth - inset;
   }

   public StageCarouselDimensions(int needWidthPx, int needHeightPx, int hostHeightPx, int cardOuterWidthPx, int cardOuterHeightPx, int coverWidthPx, int coverHeightPx, int actorDiameterPx, int actorMultiGapPx, int actorBottomOverhangPx) {
      this.needWidthPx = needWidthPx;
      this.needHeightPx = needHeightPx;
      this.hostHeightPx = hostHeightPx;
      this.cardOuterWidthPx = cardOuterWidthPx;
      this.cardOuterHeightPx = cardOuterHeightPx;
      this.coverWidthPx = coverWidthPx;
      this.coverHeightPx = coverHeightPx;
      this.actorDiameterPx = actorDiameterPx;
      this.actorMultiGapPx = actorMultiGapPx;
      this.actorBottomOverhangPx = actorBottomOverhangPx;
   }

   /**
    * Fields are checked in declaration order, and the first mismatch returns false.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StageCarouselDimensions)) {
         return false;
      } else {
         StageCarouselDimensions dimensions = (StageCarouselDimensions) other;
         if (this.needWidthPx != dimensions.needWidthPx) {
            return false;
         } else if (this.needHeightPx != dimensions.needHeightPx) {
            return false;
         } else if (this.hostHeightPx != dimensions.hostHeightPx) {
            return false;
         } else if (this.cardOuterWidthPx != dimensions.cardOuterWidthPx) {
            return false;
         } else if (this.cardOuterHeightPx != dimensions.cardOuterHeightPx) {
            return false;
         } else if (this.coverWidthPx != dimensions.coverWidthPx) {
            return false;
         } else if (this.coverHeightPx != dimensions.coverHeightPx) {
            return false;
         } else if (this.actorDiameterPx != dimensions.actorDiameterPx) {
            return false;
         } else if (this.actorMultiGapPx != dimensions.actorMultiGapPx) {
            return false;
         } else {
            return this.actorBottomOverhangPx == dimensions.actorBottomOverhangPx;
         }
      }
   }

   public int hashCode() {
      // A 31-multiplier chain over all ten fields. Int overflow simply wraps, so the hash stays
      // deterministic.
      return ((((((((this.needWidthPx * 31 + this.needHeightPx) * 31 + this.hostHeightPx) * 31 + this.cardOuterWidthPx) * 31 + this.cardOuterHeightPx) * 31 + this.coverWidthPx) * 31 + this.coverHeightPx) * 31 + this.actorDiameterPx) * 31 + this.actorMultiGapPx) * 31 + this.actorBottomOverhangPx;
   }

   public String toString() {
      // Lists every field as name=value in declaration order, built through StringBuilderUtils.
      StringBuilder sb = StringBuilderUtils.acquire();
      sb.append("StageCarouselDimensions(needWidthPx=");
      sb.append(this.needWidthPx);
      sb.append(", needHeightPx=");
      sb.append(this.needHeightPx);
      sb.append(", hostHeightPx=");
      sb.append(this.hostHeightPx);
      sb.append(", cardOuterWidthPx=");
      sb.append(this.cardOuterWidthPx);
      sb.append(", cardOuterHeightPx=");
      sb.append(this.cardOuterHeightPx);
      sb.append(", coverWidthPx=");
      sb.append(this.coverWidthPx);
      sb.append(", coverHeightPx=");
      sb.append(this.coverHeightPx);
      sb.append(", actorDiameterPx=");
      sb.append(this.actorDiameterPx);
      sb.append(", actorMultiGapPx=");
      sb.append(this.actorMultiGapPx);
      sb.append(", actorBottomOverhangPx=");
      sb.append(this.actorBottomOverhangPx);
      sb.append(')');
      return StringBuilderUtils.release(sb);
   }
}
