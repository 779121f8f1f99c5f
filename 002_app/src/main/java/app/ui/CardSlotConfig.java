/*
 * Slot config that adds a provider and an index; SlotConfigApplier copies the index into the
 * builder.
 */
package app.ui;

public final class CardSlotConfig extends BaseSlotConfig {
    public SlotProvider provider;
    public int slotIndex;
}
