/*
 * Shared property accessor for NewUserInterestCardState.selectedCount. get casts its Object
 * argument to that state and returns the count boxed as an Integer.
 */
package app.ui;

import X._02qU;

public final class CardSelectedCountProperty extends _02qU {
    public static final CardSelectedCountProperty INSTANCE = new CardSelectedCountProperty();

    public CardSelectedCountProperty() {
        super(NewUserInterestCardState.class, "selectedCount", "getSelectedCount()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((NewUserInterestCardState) obj).selectedCount;
    }
}
