/*
 * Handles the end of a vertical pager settle. It may move the feed FPS monitor to state 3, then
 * drives the pager's animation session through its pending start, pending end and scroll reset.
 */
package app.ui;

import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;

public final class PagerSettleEndHandler {
    public final VerticalViewPager pager;

    public PagerSettleEndHandler(VerticalViewPager pager) {
        this.pager = pager;
    }

    public final void onSettleEnd(boolean cancelled) {
        boolean sessionNull = pager.animationSession == null;
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("VerticalViewPager.onSettleEnd: cancelled=");
        sb.append(cancelled);
        sb.append(", sessionNull=");
        sb.append(sessionNull);
        StringBuilderUtils.release(sb);

        // Read once, so every step below acts on the session present at entry even if the pager's
        // field changes during them.
        AnimationSession session = pager.animationSession;

        if (SettleFlags.isEnabled()) {
            FeedFpsMonitor fpsMonitor = FeedFpsMonitor.getInstance();
            // The state changes only while the monitor reports running and all three flag checks
            // pass.
            if (FpsFlags.isEnabled() && SettleFlags.isEnabled() && SwipeFlags.isEnabled() && fpsMonitor.running) {
                fpsMonitor.setState(3);
            }
        }

        if (session != null) {
            if (session.startPending) {
                session.start();
                ViewFrameRequest fr = session.frameRequest;
                if (fr != null) {
                    fr.cancel(true);
                }
            }
            if (session.endPending) {
                session.end();
            }
            // Scroll reset needs all three conditions: resetScroll set, a settle that was not
            // cancelled, and scrollState exactly 2. A cancelled settle leaves the scroll state
            // untouched.
            if (session.resetScroll && !cancelled && pager.scrollState == 2) {
                pager.completeScroll(true);
                pager.setScrollState(0);
            }
        }
    }
}
