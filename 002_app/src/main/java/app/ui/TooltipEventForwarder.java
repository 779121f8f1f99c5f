/*
 * Does the same forwarding as TooltipEventAdapter, but by implementing TooltipEventListener
 * directly. Each event calls the matching TooltipListener method, and only onView keeps its view
 * and map.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public final class TooltipEventForwarder implements TooltipEventListener {
    public final TooltipListener listener;
    public TooltipEventForwarder(TooltipHost tooltipListener) { this.listener = tooltipListener; }
    @Override public void onView(View view, Map<String, ?> map) { listener.onView(view, map); }
    @Override public void onClose(PinCardCloseReason pinCardCloseReason, Map<String, ?> map) { listener.onHide(); }
    @Override public void onEventClick(ComponentEvent3 componentEvent, Map<String, ?> map) { listener.onClick(); }
    @Override public void onAutoClose(ComponentEvent3 componentEvent, Map<String, ?> map) { listener.onAutoClose(); }
    @Override public void onAnchorChanged(AnchorInfo2 anchorInfo2, boolean z) { listener.onAnchorChange(); }
}
