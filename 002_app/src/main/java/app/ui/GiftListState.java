/*
 * Common base type for gift-list states such as the empty and id-list cases.
 */
package app.ui;

public abstract class GiftListState {
}
