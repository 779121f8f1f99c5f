/*
 * Property reference to SeaPdpMainState's bottomSheetSlideOffset. Its get casts the given object
 * to SeaPdpMainState, reads the float offset and returns it boxed.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaBottomSheetSlideOffsetAccessor extends StatePropertyReference {
    public static final SeaBottomSheetSlideOffsetAccessor INSTANCE = new SeaBottomSheetSlideOffsetAccessor();

    public SeaBottomSheetSlideOffsetAccessor() {
        super(SeaPdpMainState.class, "bottomSheetSlideOffset", "getBottomSheetSlideOffset()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((SeaPdpMainState) obj).getBottomSheetSlideOffset());
    }
}
