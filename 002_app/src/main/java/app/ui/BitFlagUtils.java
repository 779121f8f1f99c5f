package app.ui;

public final class BitFlagUtils {
  /** Returns true when every bit of {@code i} is set in {@code i2}. */
  public static boolean isFlagSet(int i, int i2) {
    // A zero mask always gives true.
    return (i2 & i) == i;
  }
}
