/*
 * Shared property accessor for InterestCardState.nextEnable. get casts its argument to that state
 * and returns the boxed flag.
 */
package app.ui;

import X._02qU;

public final class NextEnableProperty extends _02qU {
    public static final NextEnableProperty INSTANCE = new NextEnableProperty();

    public NextEnableProperty() {
        super(InterestCardState.class, "nextEnable", "getNextEnable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InterestCardState) obj).nextEnable;
    }
}
