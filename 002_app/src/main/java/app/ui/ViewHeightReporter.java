/*
 * Task that publishes the view's current height on the fragment's data channel under
 * ViewHeightEvent, then registers a SizeChangedListener for the fragment on that view, all inside
 * one trace span.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;

public final class ViewHeightReporter implements Runnable {
    public final PortraitAudienceInteractionFragment fragment;
    public final View view;

    public ViewHeightReporter(PortraitAudienceInteractionFragment portraitAudienceInteractionFragment, View view) {
        this.fragment = portraitAudienceInteractionFragment;
        this.view = view;
    }

    @Override
    public final void run() {
        PortraitAudienceInteractionFragment portraitAudienceInteractionFragment = this.fragment;
        View view = this.view;
        portraitAudienceInteractionFragment.getClass();
        TraceLogger.begin("PortraitAudienceInteractionFragment@93b7.onViewCreated$1L");
        // The height is read when the task runs, not when it is built; the view must implement
        // SizeChangeNotifier, or the cast that follows throws.
        portraitAudienceInteractionFragment.dataChannel.putInt(ViewHeightEvent.class, view.getHeight());
        ((SizeChangeNotifier) view).setOnSizeChangedListener(new SizeChangedListener(portraitAudienceInteractionFragment));
        TraceLogger.end("PortraitAudienceInteractionFragment@93b7.onViewCreated$1L");
    }
}
