/*
 * Maps a SheetStateData to a copy whose visibility state is HIDE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SheetHideTransformer extends Lambda implements Function1 {
    public SheetHideTransformer() {
        super(1);
    }

    @Override
    public final Object invoke(final Object sheetStateData) {
        SheetVisibilityState state = SheetVisibilityState.HIDE;

        // Only the state is passed; mask 14 sets bits 2, 4 and 8 but not bit 1.
        return SheetStateData.copy((SheetStateData) sheetStateData, state, null, null, null, 14);
    }
}
