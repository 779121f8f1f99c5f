/*
 * The shared INSTANCE reads the primitive int seekParProgress from a FilterState2 and boxes it,
 * because get returns an Object.
 */
package app.ui;

import X._02qU;

// Property reference to FilterState2.seekParProgress
public final class SeekParProgressProperty extends _02qU {
    public static final SeekParProgressProperty INSTANCE = new SeekParProgressProperty();

    public SeekParProgressProperty() {
        super(FilterState2.class, "seekParProgress", "getSeekParProgress()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((FilterState2) obj).seekParProgress);
    }
}
