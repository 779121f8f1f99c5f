/*
 * Passes every pin-card event, with all of its arguments, unchanged to the stored pin-card
 * behavior, unlike the adapters that reduce events to a TooltipListener. The behavior is fixed at
 * construction and must be non-null, since each callback dereferences it.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public final class TooltipListenerDelegate extends TooltipEventAdapterBase {
    public final PcsPinCardBehavior behavior;
    public TooltipListenerDelegate(AdsPinCardBehavior adsPinCardBehavior) { this.behavior = adsPinCardBehavior; }
    @Override public void onView(View view, Map<String, ?> map) { behavior.onView(view, map); }
    @Override public void onClose(PinCardCloseReason pinCardCloseReason, Map<String, ?> map) { behavior.onClose(pinCardCloseReason, map); }
    @Override public void onAnchorChanged(AnchorInfo2 anchorInfo2, boolean z) { behavior.onAnchorChanged(anchorInfo2, z); }
    @Override public void onEventClick(ComponentEvent3 componentEvent, Map<String, ?> map) { behavior.onEventClick(componentEvent, map); }
    @Override public void onAutoClose(ComponentEvent3 componentEvent, Map<String, ?> map) { behavior.onAutoClose(componentEvent, map); }
}
