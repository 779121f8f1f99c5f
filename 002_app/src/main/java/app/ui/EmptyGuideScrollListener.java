/*
 * Logs "profile_empty_guide_slide" with fresh EventParams3 params whenever the list settles into
 * the idle scroll state, 0.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyGuideScrollListener extends RecyclerViewListener {
    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        if (newState == 0) {
            EventLogger.onEvent("profile_empty_guide_slide", new EventParams3().params);
        }
    }
}
