/*
 * Function0 that calls refresh on the widget's adapter owner and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublicScreenRefreshAction implements Function0 {
    public final PublicScreenWidget widget;

    public PublicScreenRefreshAction(PublicScreenWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        this.widget.adapterOwner.refresh();
        return Unit.INSTANCE;
    }
}
