/*
 * Message-queue idle callback for a visual search detail root fragment. When the queue has no work
 * left, it clears the fragment's pending-layout flag and refreshes the layout, but only while the
 * fragment is still added.
 */
package app.ui;

import android.os.MessageQueue;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchDetailRootFragment;

public final class DetailRootIdleHandler implements MessageQueue.IdleHandler {

    public final VisualSearchDetailRootFragment fragment;

    public DetailRootIdleHandler(VisualSearchDetailRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean queueIdle() {
        // The flag is cleared before the isAdded check, so a detached fragment can still schedule
        // a new pass later.
        fragment.layoutPending = false;
        if (!((Fragment) fragment).isAdded()) return false;
        fragment.refreshLayout();
        // Returning false removes this handler from the queue, so each instance runs at most once.
        return false;
    }
}
