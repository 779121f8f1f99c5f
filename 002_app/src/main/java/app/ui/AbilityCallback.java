/*
 * Hook that CardAbilityDispatcher calls with the card's config type and cell item on every bind.
 */
package app.ui;

public interface AbilityCallback {
    void onAbilityReady(CardConfigType cardConfigType, CardCellItem cardCellItem);
}
