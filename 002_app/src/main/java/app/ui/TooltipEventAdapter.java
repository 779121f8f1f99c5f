/*
 * Forwards each pin-card event to the matching TooltipListener method. Only onView passes its
 * arguments on; the close reason, component event, anchor info and maps of the other events are
 * dropped.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public final class TooltipEventAdapter extends TooltipEventAdapterBase {
    public final TooltipListener listener;
    public TooltipEventAdapter(TooltipHost tooltipListener) { this.listener = tooltipListener; }
    @Override public void onView(View view, Map<String, ?> map) { listener.onView(view, map); }
    @Override public void onClose(PinCardCloseReason pinCardCloseReason, Map<String, ?> map) { listener.onHide(); }
    @Override public void onEventClick(ComponentEvent3 componentEvent, Map<String, ?> map) { listener.onClick(); }
    @Override public void onAutoClose(ComponentEvent3 componentEvent, Map<String, ?> map) { listener.onAutoClose(); }
    @Override public void onAnchorChanged(AnchorInfo2 anchorInfo2, boolean z) { listener.onAnchorChange(); }
}
