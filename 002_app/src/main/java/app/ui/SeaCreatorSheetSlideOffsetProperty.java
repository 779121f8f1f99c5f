/*
 * Property reference to SeaPdpMainState's creatorSheetSlideOffset. Its get casts the given object
 * to SeaPdpMainState, reads the float offset and returns it boxed.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaCreatorSheetSlideOffsetProperty extends StatePropertyReference {
    public static final SeaCreatorSheetSlideOffsetProperty INSTANCE = new SeaCreatorSheetSlideOffsetProperty();

    public SeaCreatorSheetSlideOffsetProperty() {
        super(SeaPdpMainState.class, "creatorSheetSlideOffset", "getCreatorSheetSlideOffset()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((SeaPdpMainState) obj).getCreatorSheetSlideOffset());
    }
}
