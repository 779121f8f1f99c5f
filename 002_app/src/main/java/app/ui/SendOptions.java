package app.ui;

public final class SendOptions {
  public final boolean enabled;

  public final String label;

  /**
   * Defaults to enabled with no label.
   */
  public SendOptions() {
    this(true, null);
  }

  // Bit 1 of the mask defaults enabled to true, bit 2 defaults label to null.
  public SendOptions(String label, int mask, boolean enabled) {
    this((mask & 1) != 0 ? true : enabled, (mask & 2) != 0 ? null : label);
  }

  /**
   * The other constructors all end here. For example, mask 3 always gives enabled true and a null
   * label.
   */
  public SendOptions(boolean enabled, String label) {
    this.enabled = enabled;
    this.label = label;
  }
}
