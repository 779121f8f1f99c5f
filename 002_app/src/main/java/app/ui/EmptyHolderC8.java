/*
 * Stateless placeholder used as PlainSlotWidget's timing field.
 */
package app.ui;

public final class EmptyHolderC8 {
}
