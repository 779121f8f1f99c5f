/*
 * Function1 that clears focus from the widget adapter owner's container and returns Unit.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearFocusAction implements Function1 {
    public final PublicScreenWidget widget;

    public ClearFocusAction(PublicScreenWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object p0) {
        ViewGroup container = this.widget.adapterOwner.container;
        // The container can be null, and then the call does nothing.
        if (container != null) {
            container.clearFocus();
        }

        return Unit.INSTANCE;
    }
}
