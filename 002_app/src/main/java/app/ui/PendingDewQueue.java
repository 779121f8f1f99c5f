/*
 * Adds nothing to StateFlowBase except fixing the element type to PendingItem.
 */
package app.ui;

public final class PendingDewQueue extends StateFlowBase<PendingItem> {
}
