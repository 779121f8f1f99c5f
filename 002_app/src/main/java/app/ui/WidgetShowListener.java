/*
 * Show callback that reports a V_ANIMATE event for the delegate's widget container at the device
 * performance level. It then marks the widget visible on the delegate's base holder.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

public final class WidgetShowListener implements WidgetShowCallback {
    public final CommerceVideoDelegateKt delegate;

    public WidgetShowListener(CommerceVideoDelegateKt commerceVideoDelegateKt) {
        this.delegate = commerceVideoDelegateKt;
    }

    @Override
    public final void animateWidgetIn() {
        RelativeLayout relativeLayout = this.delegate.widgetContainer;
        // A null container skips only the report; setWidgetVisible below still runs, so visibility
        // is set even without a container.
        if ((relativeLayout instanceof View) && relativeLayout != null) {
            PerformanceLevel performanceLevel = PerformanceLevelProvider.get();
            ViewErrorReporter.report(relativeLayout, ViewEventType.V_ANIMATE, performanceLevel);
        }
        this.delegate.baseHolder.setWidgetVisible(true);
    }
}
