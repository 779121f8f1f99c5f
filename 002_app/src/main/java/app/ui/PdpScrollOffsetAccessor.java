/*
 * Property reference to PdpMainState's scrollOffset. Its get casts the given object to
 * PdpMainState and returns the int offset boxed as an Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState;

public final class PdpScrollOffsetAccessor extends StatePropertyReference {
    public static final PdpScrollOffsetAccessor INSTANCE = new PdpScrollOffsetAccessor();

    public PdpScrollOffsetAccessor() {
        super(PdpMainState.class, "scrollOffset", "getScrollOffset()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PdpMainState) obj).getScrollOffset());
    }
}
