/*
 * Empty-list marker in the GiftListState hierarchy; it carries no data.
 */
package app.ui;

public final class EmptyGiftListState extends GiftListState {
}
