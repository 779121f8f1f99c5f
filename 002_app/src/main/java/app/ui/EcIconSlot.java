/*
 * Concrete IconSlotBase that only passes its slot source on to the base class.
 */
package app.ui;

/**
 * Icon slot used by the e-commerce product widget.
 */
public final class EcIconSlot extends IconSlotBase {
    public EcIconSlot(SlotSource slot) {
        super(slot);
    }
}
