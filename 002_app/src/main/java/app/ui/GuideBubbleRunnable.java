/*
 * Builds and shows a guide bubble anchored below the watch-later button with a fixed text and
 * duration, and hands it to the owner so later cleanup can reach it.
 */
package app.ui;

import android.content.Context;

public final class GuideBubbleRunnable implements Runnable {
    public final Context context;
    public final LiveWatchLaterButtonView owner;

    public final void showGuideBubble() {
        PopupBuilder3 builder = new PopupBuilder3(this.context);
        LiveWatchLaterButtonView button = this.owner;
        PopupConfig config = builder.config;
        config.anchor = button;
        config.position = PopupPosition.BOTTOM;
        config.duration = 5000L;
        builder.text = this.context.getString(2131859125);
        builder.setDismissListener(new BubbleNoOpListener());
        builder.setShowListener(new BubbleShowListener2(this.owner), true);
        PopupDialog bubble = builder.build();
        // Stored before show so the owner's dismissGuideBubble, run on detach, can both cancel
        // this runnable and dismiss this very bubble.
        this.owner.guideBubble = bubble;
        bubble.show();
    }

    @Override
    public final void run() {
        // Trace markers bracket the work; a throwable the filter rejects is rethrown before the
        // end marker runs.
        TraceLogger.begin("LiveWatchLaterButtonView@6275.guideBubbleRunnable$1");
        try { showGuideBubble(); } catch (Throwable e) { if (!ExceptionFilter.isHandled(e)) throw e; }
        TraceLogger.end("LiveWatchLaterButtonView@6275.guideBubbleRunnable$1");
    }

    public GuideBubbleRunnable(Context context, LiveWatchLaterButtonView owner) {
        this.context = context;
        this.owner = owner;
    }
}
