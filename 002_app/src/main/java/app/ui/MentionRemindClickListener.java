/*
 * Handles a tap on the mention reminder. It logs a click event, leaves normal mode, and stops any
 * scroll. It then jumps the list so the mentioning message sits half a view height below the top,
 * switches to focus mode and posts a follow-up runnable on the list view.
 */
package app.ui;

import Y.ARunnableS118S0100000_22_I1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.widgets.LiveWidget;

public final class MentionRemindClickListener implements View.OnClickListener {
    public final PublicScreenWidget publicScreenWidget;

    public MentionRemindClickListener(PublicScreenWidget publicScreenWidget) {
        this.publicScreenWidget = publicScreenWidget;
    }

    @Override
    public final void onClick(View view) {
        LiveWidget widget = this.publicScreenWidget;
        widget.getClass();
        EventBuilder3 builder2 = EventFactory.create("livesdk_mention_remind_click");
        builder2.withDataChannel(widget.dataChannel);
        builder2.send();
        PublicScreenWidget screenWidget = this.publicScreenWidget;
        // Only NORMAL mode is refreshed first; other modes go straight to the scroll.
        if (screenWidget.focusMode == FocusMode.NORMAL) {
            screenWidget.refreshMode(false);
        }
        int atPosition = this.publicScreenWidget.messagePresenter.getAtMessagePosition();
        RecyclerView recyclerView = this.publicScreenWidget.messageList.recyclerView;
        if (recyclerView != null) {
            recyclerView.stopScroll();
        }
        PublicScreenWidget screenWidget2 = this.publicScreenWidget;
        // Cleared before the jump, so automatic scrolling does not take the list away from the
        // position set below.
        screenWidget2.autoScroll = false;
        AdapterOwner adapterOwner = screenWidget2.messageList;
        View recyclerView2 = adapterOwner.recyclerView;
        // Half the measured height: a 900 px list gives 450, putting the item near the middle. A
        // missing or unmeasured view gives 0, which puts the item at the top.
        int halfHeight = (recyclerView2 != null ? recyclerView2.getMeasuredHeight() : 0) / 2;
        adapterOwner.runAction(new ScrollToOffsetAction(adapterOwner, atPosition, halfHeight));
        this.publicScreenWidget.switchMode(FocusMode.FOCUS, false);
        AdapterOwner adapterOwner2 = this.publicScreenWidget.messageList;
        // Posting runs the runnable later on the view's thread, after this handler returns. With
        // no list view it is never run.
        ARunnableS118S0100000_22_I1 runnable = new ARunnableS118S0100000_22_I1(this, 188);
        RecyclerViewBase recyclerViewBase = adapterOwner2.recyclerView;
        if (recyclerViewBase != null) {
            HandlerHook.viewPost(recyclerViewBase, runnable);
        }
    }
}
