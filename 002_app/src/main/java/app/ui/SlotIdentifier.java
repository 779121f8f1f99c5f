/*
 * Immutable holder of one slot name, read by SlotCommitAction when it applies a slot.
 */
package app.ui;

public final class SlotIdentifier {
  public final String slotName;

  public SlotIdentifier(String str) {
    this.slotName = str;
  }
}
