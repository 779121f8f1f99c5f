/*
 * Separate accessor object for InterestCardState.selectedCount, with the same name, signature and
 * getter as SelectedCountProperty, exposed through its own INSTANCE.
 */
package app.ui;

import X._02qU;

public final class SelectedCountPropertyCopy extends _02qU {
    public static final SelectedCountPropertyCopy INSTANCE = new SelectedCountPropertyCopy();

    public SelectedCountPropertyCopy() {
        super(InterestCardState.class, "selectedCount", "getSelectedCount()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InterestCardState) obj).selectedCount;
    }
}
