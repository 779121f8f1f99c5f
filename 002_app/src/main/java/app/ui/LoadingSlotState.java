/*
 * Stateless SlotState singleton; share INSTANCE, since it carries no fields.
 */
package app.ui;

public final class LoadingSlotState extends SlotState {
    public static final LoadingSlotState INSTANCE = new LoadingSlotState();
}
