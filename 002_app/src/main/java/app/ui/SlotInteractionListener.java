/*
 * Callback contract that lets a host allow or show individual slot entries.
 */
package app.ui;

public interface SlotInteractionListener {
    boolean isSlotAllowed(SlotEntry slotEntry);

    boolean shouldShowSlot(SlotEntry slotEntry, boolean z);
}
