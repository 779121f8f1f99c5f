/*
 * Flow collector that mirrors each emitted boolean onto the divider of the host's compose panel:
 * true makes it VISIBLE, false sets it to GONE so it takes no layout space. The panel and divider
 * are looked up again on each emission, so a missing panel or divider just skips that value.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class VisibilityCollector<T> implements FlowCollector {

    public final ChatPageHost host;

    public VisibilityCollector(ChatPageHost host) {
        this.host = host;
    }

    @Override
    public Object emit(Object visibility, Continuation completion) {
        // Unboxing expects a non-null Boolean. A null emission throws NullPointerException, and a
        // value of another type throws ClassCastException.
        if ((Boolean) visibility) {
            ComposePanelViewHolder composePanel = host.composePanel;
            if (composePanel != null) {
                View divider = composePanel.divider;
                if (divider != null) {
                    ViewUtils.setVisibility(View.VISIBLE, divider);
                }
            }
            // Returns Unit without suspending, so each emission completes at once.
            return Unit.INSTANCE;
        }

        ComposePanelViewHolder composePanel = host.composePanel;
        if (composePanel != null) {
            View divider = composePanel.divider;
            if (divider != null) {
                ViewUtils.setVisibility(View.GONE, divider);
            }
        }
        return Unit.INSTANCE;
    }
}
