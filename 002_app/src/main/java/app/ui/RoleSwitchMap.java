/*
 * Static table from TraceRole ordinal to case 1, 2 or 3 for SELF, ANCHOR and OTHER; other ordinals
 * read 0.
 */
package app.ui;

// Case indices for switches over TraceRole, keyed by ordinal.
public final class RoleSwitchMap {
  public static final int[] SWITCH_MAP;

  static {
    int[] values = new int[TraceRole.values().length];
    // Each lookup is guarded on its own, so one missing constant can't stop the rest.
    try {
      values[TraceRole.SELF.ordinal()] = 1;
    } catch (NoSuchFieldError e) { }
    try {
      values[TraceRole.ANCHOR.ordinal()] = 2;
    } catch (NoSuchFieldError e) { }
    try {
      values[TraceRole.OTHER.ordinal()] = 3;
    } catch (NoSuchFieldError e) { }
    SWITCH_MAP = values;
  }
}
