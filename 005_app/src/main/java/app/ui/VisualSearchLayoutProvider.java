/*
 * Maps a lazily read layout mode to a pair of spacing values for the visual search layout. Known
 * modes set a padding of 10, 12 or 14. Unknown modes fall back to a padding switch and a fixed
 * value.
 */
package app.ui;

public final class VisualSearchLayoutProvider {
  public static final LazyValue modeLazy = LazyFactory.createLazy(new VisualSearchLayoutSupplier());

  public static final VisualSearchLayoutSpacing getLayoutSpacing() {
    Float rightPadding;
    // Modes 1, 2 and 3 give the same paddings as modes 10, 12 and 14.
    switch (((Number)modeLazy.getValue()).intValue()) {
      case 1:
        rightPadding = Float.valueOf(10.0f);
        break;
      case 2:
        rightPadding = Float.valueOf(12.0f);
        break;
      case 3:
        rightPadding = Float.valueOf(14.0f);
        break;
      case 10:
        rightPadding = Float.valueOf(10.0f);
        break;
      case 12:
        rightPadding = Float.valueOf(12.0f);
        break;
      case 14:
        rightPadding = Float.valueOf(14.0f);
        break;
      default:
        rightPadding = null;
    }

    if (rightPadding != null) {
      float right = CoreMathHelper.clamp(rightPadding.floatValue(), 0.0f, 22.0f);
      // The first value is 22 minus the padding and the second is 22 plus it, so mode 2 gives 10
      // and 34.
      float left = 22.0f - right;
      if (left < 0.0f) left = 0.0f;
      return new VisualSearchLayoutSpacing(left, 22.0f + right);
    } else {
      // Unknown modes give 14 when the padding switch is 1, else 0, paired with a fixed 30.
      float left = (((Number)VisualSearchPaddingSwitchHolder.valueLazy.getValue()).intValue() == 1) ? 14.0f : 0.0f;
      return new VisualSearchLayoutSpacing(left, 30.0f);
    }
  }
}
