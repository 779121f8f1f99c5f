/*
 * Stateless SlotState singleton; share INSTANCE, since it carries no fields.
 */
package app.ui;

public final class EmptySlotState extends SlotState {
    public static final EmptySlotState INSTANCE = new EmptySlotState();
}
