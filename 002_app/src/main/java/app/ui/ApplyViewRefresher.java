/*
 * Runnable that, inside a TraceLogger section, reads the manager's applyView and, when the manager
 * has a DataChannel, registers a new PlayerHeightListener for
 * InteractPlayerViewHeightChangeChannel. It works from a list of ElementConfig windows plus the
 * manager's state. ExceptionFilter decides whether a failure from that work is swallowed or
 * rethrown.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.api.InteractPlayerViewHeightChangeChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public final class ApplyViewRefresher implements Runnable {
    public final ApplyViewManager manager;
    public final List<ElementConfig> windows;

    public ApplyViewRefresher(ApplyViewManager manager, List<ElementConfig> list, int i) {
        this.manager = manager;
        this.windows = list;
    }

    public final void updateApplyView() {
        View view = this.manager.applyView;
        // Visibility 0 is View.VISIBLE; the height is read only for a visible apply view,
        // otherwise the window count minus one is computed.
        if (view != null && view.getVisibility() == 0) {
            View view1 = this.manager.applyView;
            if (view1 != null) {
                view1.getHeight();
            }
        } else {
            int size = this.windows.size() - 1;
            if (size > 0) {
            }
        }
        DataChannel channel = this.manager.channel;
        if (channel != null) {
            this.windows.size();
            // Each run registers a fresh PlayerHeightListener instance on the channel.
            channel.register(InteractPlayerViewHeightChangeChannel.class, new PlayerHeightListener());
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("ApplyViewManager@bfa8.updateApplyView$2$1$1");
        try {
            updateApplyView();
        } catch (Throwable th2) {
            if (!app.ui.ExceptionFilter.shouldSuppress(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("ApplyViewManager@bfa8.updateApplyView$2$1$1");
    }
}
