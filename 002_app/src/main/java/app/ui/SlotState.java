/*
 * Abstract base with no members; EmptySlotState and LoadingSlotState extend it as singletons.
 */
package app.ui;

public abstract class SlotState {
}
