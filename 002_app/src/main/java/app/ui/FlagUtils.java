package app.ui;

// Converts boolean and count state into "1"/"0" string flags or 1/0 ints.
public final class FlagUtils {

  // Maps true/false to "1"/"0".
  public static final String boolToFlag(boolean value) {
    if (value) {
      return "1";
    }
    return "0";
  }

  // Maps positive counts to 1; zero/negative counts map to 0.
  public static final int positiveToFlag(int elementCount) {
    // Same meaning as boolToFlag but as an int: count 3 gives 1, count 0 gives 0.
    if (elementCount > 0) {
      return 1;
    }
    return 0;
  }
}
