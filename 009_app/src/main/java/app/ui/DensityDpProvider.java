/*
 * Supplies the pixel size of one dp for the captured Context. The value is worked out again
 * through DensityUtils2.dpToPx on every invoke.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class DensityDpProvider extends Lambda implements Function0<Float> {
    public DensityDpProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return DensityUtils2.dpToPx(1, context);
    }

    public final Context context;
}
