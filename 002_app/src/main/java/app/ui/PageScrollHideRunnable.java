/*
 * Runnable that asks the clear-mode panel component to update its hide state for the captured
 * position and PageInfo2. The call is tagged "post_hide_true".
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.clearmode.ClearModePanelComponent;

public final class PageScrollHideRunnable implements Runnable {
    public final ClearModePanelComponent component;
    /**
     * Page position handed unchanged to updateHideState.
     */
    public final int position;
    public final PageInfo2 panel;

    public PageScrollHideRunnable(ClearModePanelComponent clearmodepanelcomponent, int position, PageInfo2 pageinfo) {
        this.component = clearmodepanelcomponent;
        this.position = position;
        this.panel = pageinfo;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ClearModePanelComponent@24bc.onParentViewCreated$1$onPageScrollStateChanged$1$1");
        try {
            component.updateHideState(position, panel, "post_hide_true");
        } catch (Throwable th) {
            // Throwables that ExceptionFilter accepts as handled are dropped; any other is
            // rethrown, which skips TraceLogger.end.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("ClearModePanelComponent@24bc.onParentViewCreated$1$onPageScrollStateChanged$1$1");
    }
}
