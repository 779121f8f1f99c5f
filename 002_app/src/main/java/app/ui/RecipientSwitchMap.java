/*
 * Builds, once at class load, an array from TraceRecipient ordinal to case number 1 to 3. Ordinals
 * not listed keep 0.
 */
package app.ui;

// Case indices for switches over TraceRecipient, keyed by ordinal.
public final class RecipientSwitchMap {
  public static final int[] SWITCH_MAP;

  static {
    int[] values = new int[TraceRecipient.values().length];
    // Catching NoSuchFieldError lets a missing constant leave its slot at 0 instead of failing
    // class setup.
    try {
      values[TraceRecipient.ANCHOR.ordinal()] = 1;
    } catch (NoSuchFieldError e) { }
    try {
      values[TraceRecipient.SENDER.ordinal()] = 2;
    } catch (NoSuchFieldError e) { }
    try {
      values[TraceRecipient.OTHERS.ordinal()] = 3;
    } catch (NoSuchFieldError e) { }
    SWITCH_MAP = values;
  }
}
