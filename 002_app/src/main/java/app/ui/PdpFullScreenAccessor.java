/*
 * Property reference to PdpMainState's isFullScreen flag. Its get casts the given object to
 * PdpMainState and returns the boolean boxed.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState;

public final class PdpFullScreenAccessor extends StatePropertyReference {
    public static final PdpFullScreenAccessor INSTANCE = new PdpFullScreenAccessor();

    public PdpFullScreenAccessor() {
        super(PdpMainState.class, "isFullScreen", "isFullScreen()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PdpMainState) obj).isFullScreen());
    }
}
