/*
 * Kotlin function callback that takes a View and returns Unit. Whenever the view's vertical
 * translation is nonzero, it tells the public screen widget that the screen has shifted.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PublicScreenShiftListener implements Function1 {

    public final PublicScreenWidget widget;

    public PublicScreenShiftListener(PublicScreenWidget widget) {
        this.widget = widget;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        PublicScreenWidget publicScreenWidget = widget;
        View view = (View) o;
        // The cast assumes the argument is a View. A translation of exactly 0 counts as unshifted,
        // so the widget is not called.
        if (view.getTranslationY() != 0.0f) {
            publicScreenWidget.onPublicScreenShifted();
        }
        return Unit.INSTANCE;
    }
}
