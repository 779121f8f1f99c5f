/*
 * Names PdpMainState's scrollOffset property for state selection. Its get reads the int offset
 * from the cast state object and boxes it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState;

public final class PdpScrollOffsetProperty extends StatePropertyReference {
    public static final PdpScrollOffsetProperty INSTANCE = new PdpScrollOffsetProperty();

    public PdpScrollOffsetProperty() {
        super(PdpMainState.class, "scrollOffset", "getScrollOffset()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PdpMainState) obj).getScrollOffset());
    }
}
