/*
 * Collapses flash mode values into four buckets, with modes 1 and 2 merged.
 */
package app.ui;

public final class FlashModeMapper {

  // 0->0, 1->1, 2->1, 3->2; anything else maps to 3.
  public static final int mapMode(int flashMode) {
    if (flashMode == 0) {
      return 0;
    }
    if (flashMode == 1 || flashMode == 2) {
      return 1;
    }
    if (flashMode == 3) {
      return 2;
    }
    // Any other value, e.g. -1 or 4, lands in bucket 3.
    return 3;
  }
}
