/*
 * Shared property accessor for InterestCardState.selectedCount. get casts its argument to that
 * state and returns the count boxed as an Integer.
 */
package app.ui;

import X._02qU;

public final class SelectedCountProperty extends _02qU {
    public static final SelectedCountProperty INSTANCE = new SelectedCountProperty();

    public SelectedCountProperty() {
        super(InterestCardState.class, "selectedCount", "getSelectedCount()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InterestCardState) obj).selectedCount;
    }
}
