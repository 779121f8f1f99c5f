/*
 * Carries the activity, anchor view, alignment flags and tooltip position captured at
 * construction, and on run asks the e-commerce anchor service from ServiceManager to show its
 * tooltip. The work runs inside a named trace section, and ExceptionFilter decides whether a
 * failure is swallowed.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

// Runnable posted by TooltipVisibilityObserver; shows the e-commerce anchor tooltip while the
// anchor view is attached and the activity is still alive.
public final class ECommerceTooltipRunnable implements Runnable {
    public final View anchorView;
    public final Activity activity;
    public final boolean isStartAligned;
    public final boolean isEndAligned;
    public final PopupPosition tooltipSource;

    public final void showTooltipIfAttached() {
        // Rechecked at run time because the runnable executes after being posted, when the view
        // may have detached or the activity finished or been destroyed; a set
        // PermissionDeniedState flag also blocks it.
        if (!PermissionDeniedState.getFlag() && this.anchorView.isAttachedToWindow() && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
            ServiceManager.get().getService(IECommerceAnchorService.class).showAnchorTooltip(this.activity, this.anchorView, this.tooltipSource, this.isStartAligned, this.isEndAligned);
        }
    }

    @Override
    public void run() {
        String sectionName = "EditToolbarHelperKt@3637.showECommerceStickerMessageToolTip$1";
        TraceLogger.begin(sectionName);
        try {
            this.showTooltipIfAttached();
        } catch (Throwable e) {
            // Suppressed throwables fall through to TraceLogger.end; rethrown ones leave before
            // it.
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.end(sectionName);
    }

    public ECommerceTooltipRunnable(Activity activity, View iconView, PopupPosition tooltipSource, boolean isStartAligned, boolean isEndAligned) {
        this.anchorView = iconView;
        this.activity = activity;
        this.isStartAligned = isStartAligned;
        this.isEndAligned = isEndAligned;
        this.tooltipSource = tooltipSource;
    }
}
