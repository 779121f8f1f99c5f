/*
 * Calls applyFilterBundle with animation off. Mask bit 4 drops the context and bit 8 forces a
 * reload, so a mask of 12 does both.
 */
package app.ui;

import android.content.Context;

public final class FilterControllerDefaults {
    public static void applyFilterBundle(FilterController filterController, FilterSelection2 filterSelection, Context context, int i) {
        if ((i & 4) != 0) {
            context = null;
        }

        filterController.applyFilterBundle(filterSelection, false, context, (i & 8) != 0);
    }
}
