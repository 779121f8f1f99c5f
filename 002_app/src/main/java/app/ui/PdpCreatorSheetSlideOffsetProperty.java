/*
 * Property reference bound to PdpMainState's creatorSheetSlideOffset. Its get casts the given
 * object to PdpMainState, reads the float and boxes it, so callers can select that single field.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState;

public final class PdpCreatorSheetSlideOffsetProperty extends StatePropertyReference {
    public static final PdpCreatorSheetSlideOffsetProperty INSTANCE = new PdpCreatorSheetSlideOffsetProperty();

    public PdpCreatorSheetSlideOffsetProperty() {
        super(PdpMainState.class, "creatorSheetSlideOffset", "getCreatorSheetSlideOffset()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((PdpMainState) obj).getCreatorSheetSlideOffset());
    }
}
