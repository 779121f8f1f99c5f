/*
 * Property reference for PdpScrollState's scrollOffset. Its get reads the field directly rather
 * than calling the named getter, and boxes it.
 */
package app.ui;

public final class ScrollOffsetProperty extends StatePropertyReference {
    public static final ScrollOffsetProperty INSTANCE = new ScrollOffsetProperty();

    public ScrollOffsetProperty() {
        super(PdpScrollState.class, "scrollOffset", "getScrollOffset()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PdpScrollState) obj).scrollOffset);
    }
}
