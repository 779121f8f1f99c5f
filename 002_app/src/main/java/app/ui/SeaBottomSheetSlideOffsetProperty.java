/*
 * Names SeaPdpMainState's bottomSheetSlideOffset property for state selection. Its get reads the
 * float from the cast state object and boxes it as a Float.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaBottomSheetSlideOffsetProperty extends StatePropertyReference {
    public static final SeaBottomSheetSlideOffsetProperty INSTANCE = new SeaBottomSheetSlideOffsetProperty();

    public SeaBottomSheetSlideOffsetProperty() {
        super(SeaPdpMainState.class, "bottomSheetSlideOffset", "getBottomSheetSlideOffset()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((SeaPdpMainState) obj).getBottomSheetSlideOffset());
    }
}
