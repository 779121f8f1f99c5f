/*
 * Names SeaPdpMainState's isFullScreen property for state selection. Its get reads the flag from
 * the cast state object and boxes it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaFullScreenProperty extends StatePropertyReference {
    public static final SeaFullScreenProperty INSTANCE = new SeaFullScreenProperty();

    public SeaFullScreenProperty() {
        super(SeaPdpMainState.class, "isFullScreen", "isFullScreen()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SeaPdpMainState) obj).isFullScreen());
    }
}
