/*
 * Attaches a single full-size status view, tagged "unposted_status_view", to a container and keeps
 * it for later visibility changes. Show, hide and resume only act after attachStatusView has
 * stored a view. Before that, they do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

public final class UnpostedStatusController implements AigcToolComponent {
    public StatusView statusView;

    public UnpostedStatusController() {
        new EmptyStateConfig();
    }

    @Override
    public final AigcToolComponent withContext(Context activity) {
        // The context is ignored, and the same instance is returned for chaining.
        return this;
    }

    @Override
    public final void attachStatusView(ViewGroup container) {
        // Looks the view up by its tag first, so repeated attach calls on the same container reuse
        // one view instead of adding another.
        StatusView existing = (StatusView) container.findViewWithTag("unposted_status_view");
        if (existing == null) {
            existing = new StatusView(container.getContext(), null, 6);
            existing.setTag("unposted_status_view");
            // Both -1 values are MATCH_PARENT, so the status view fills the container.
            ViewUtils.applyLayoutParams(existing, new ViewGroup.LayoutParams(-1, -1));
            container.addView(existing);
        }
        this.statusView = existing;
    }

    public final void showStatusView() {
        StatusView sv = statusView;
        if (sv != null) {
            ViewUtils.applyVisibility(sv, 0);
        }
    }

    public final void hideStatusView() {
        StatusView sv = statusView;
        if (sv != null) {
            ViewUtils.applyVisibility(sv, 8);
        }
    }

    /**
     * Does the same as showStatusView and sets the view to VISIBLE.
     */
    public final void resumeStatusView() {
        StatusView sv = statusView;
        if (sv != null) {
            ViewUtils.applyVisibility(sv, 0);
        }
    }
}
