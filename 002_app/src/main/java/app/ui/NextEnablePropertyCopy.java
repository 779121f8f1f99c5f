/*
 * Second accessor object for InterestCardState.nextEnable. It is built with the same name and
 * getter as NextEnableProperty and returns the same boxed flag from get.
 */
package app.ui;

import X._02qU;

public final class NextEnablePropertyCopy extends _02qU {
    public static final NextEnablePropertyCopy INSTANCE = new NextEnablePropertyCopy();

    public NextEnablePropertyCopy() {
        super(InterestCardState.class, "nextEnable", "getNextEnable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InterestCardState) obj).nextEnable;
    }
}
