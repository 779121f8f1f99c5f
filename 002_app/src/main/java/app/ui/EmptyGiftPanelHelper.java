/*
 * Holds no members, so it has no behaviour of its own.
 */
package app.ui;

public final class EmptyGiftPanelHelper {
}
