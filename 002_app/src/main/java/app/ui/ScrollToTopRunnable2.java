/*
 * Brings a given message to the top of the list when it lies above the first visible row, all
 * inside a trace section. It scrolls there with offset 0, turns off auto-scroll, switches to focus
 * mode and posts a follow-up runnable on the list view.
 */
package app.ui;

import Y.ARunnableS118S0100000_22_I1;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ScrollToTopRunnable2 implements Runnable {
    public final PublicScreenWidget publicScreenWidget;
    public final int position;

    public ScrollToTopRunnable2(PublicScreenWidget publicScreenWidget, int position) {
        this.publicScreenWidget = publicScreenWidget;
        this.position = position;
    }

    @Override
    public final void run() {
        PublicScreenWidget widget = this.publicScreenWidget;
        int targetPosition = this.position;
        widget.getClass();
        TraceLogger.begin("PublicScreenWidget@d090.postScrollPositionToTop$1L");
        AdapterOwner adapterOwner = widget.messageList;
        // Only scrolls upward. With the first visible row at 10, a target of 10 or 12 is left
        // alone, and so is a missing list.
        if (adapterOwner != null && targetPosition < adapterOwner.getFirstVisiblePosition()) {
            AdapterOwner adapterOwner2 = widget.messageList;
            adapterOwner2.getClass();
            adapterOwner2.runAction(new ScrollToOffsetAction(adapterOwner2, targetPosition, 0));
            widget.autoScroll = false;
            widget.switchMode(FocusMode.FOCUS, false);
            AdapterOwner adapterOwner4 = widget.messageList;
            // The post runs later on the view's thread, after the mode switch. With no list view
            // it is never run.
            ARunnableS118S0100000_22_I1 runnable = new ARunnableS118S0100000_22_I1(widget, 187);
            RecyclerViewBase recyclerViewBase = adapterOwner4.recyclerView;
            if (recyclerViewBase != null) {
                HandlerHook.viewPost(recyclerViewBase, runnable);
            }
        }
        // end is reached on both branches, so the trace section always closes.
        TraceLogger.end("PublicScreenWidget@d090.postScrollPositionToTop$1L");
    }
}
