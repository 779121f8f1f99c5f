/*
 * Property reference to SeaPdpMainState's scrollOffset. Its get casts the given object to
 * SeaPdpMainState and returns the int offset boxed as an Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaScrollOffsetAccessor extends StatePropertyReference {
    public static final SeaScrollOffsetAccessor INSTANCE = new SeaScrollOffsetAccessor();

    public SeaScrollOffsetAccessor() {
        super(SeaPdpMainState.class, "scrollOffset", "getScrollOffset()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((SeaPdpMainState) obj).getScrollOffset());
    }
}
