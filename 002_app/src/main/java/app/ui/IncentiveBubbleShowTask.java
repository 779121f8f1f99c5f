/*
 * Runnable that shows an incentive bubble anchored to a view inside the given root, after first
 * marking the bubble as shown through the spec-act service.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.specact.api.ISpecActService;

import online.lihon.tiktok.R;

public final class IncentiveBubbleShowTask implements Runnable {

    public final View view;

    public IncentiveBubbleShowTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("VideoShareViewModel@3d60.onIncentiveBubbleShow$1");
        try {
            View root = this.view;
            // Does nothing when the root is null or lacks the anchor view.
            if (root != null && root.findViewById(R.id.w3k) != null) {
                ServiceManager.get().getService(ISpecActService.class).markBubbleShown();
                View bubbleAnchor = this.view.findViewById(R.id.w3k);
                BubbleHelper.showBubble(bubbleAnchor);
            }
        } catch (Throwable e) {
            // Throwables that ExceptionFilter accepts are swallowed so the task ends quietly; all
            // others are rethrown.
            if (!ExceptionFilter.canIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("VideoShareViewModel@3d60.onIncentiveBubbleShow$1");
    }
}
