/*
 * The shared INSTANCE reads resetColorRes, a boxed Integer, from the FilterState2 passed to get
 * and returns it as stored.
 */
package app.ui;

import X._02qU;

// Property reference to FilterState2.resetColorRes
public final class ResetColorResProperty extends _02qU {
    public static final ResetColorResProperty INSTANCE = new ResetColorResProperty();

    public ResetColorResProperty() {
        super(FilterState2.class, "resetColorRes", "getResetColorRes()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FilterState2) obj).resetColorRes;
    }
}
