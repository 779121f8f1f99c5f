/*
 * Passes visibility events to the widget, which is shown when the event is not hidden and hidden
 * when it is. Events that arrive before the presenter has a session are dropped.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityChangeHandler implements Function1 {
    public final PublicScreenWidget publicScreenWidget;

    public VisibilityChangeHandler(PublicScreenWidget publicScreenWidget) {
        this.publicScreenWidget = publicScreenWidget;
    }

    @Override
    public final Object invoke(Object value) {
        PublicScreenWidget widget = this.publicScreenWidget;
        VisibilityEvent3 e = (VisibilityEvent3) value;
        // Without a session the update is skipped, not queued, so that change is lost until the
        // next event arrives.
        if (widget.messagePresenter.session != null) {
            widget.updateVisibility(!e.isHidden());
        }
        return Unit.INSTANCE;
    }
}
