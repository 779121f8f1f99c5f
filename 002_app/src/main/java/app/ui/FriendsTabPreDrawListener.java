/*
 * One-shot pre-draw hook that asks the fragment to adjust its tab layout just before the next
 * frame draws, then unregisters itself.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.ui.FriendsTabContainerFragment;

public final class FriendsTabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final FriendsTabContainerFragment fragment;
    public final View view;

    @Override
    public boolean onPreDraw() {
        this.fragment.adjustTabLayout();
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        ViewUtils.removeOnPreDrawListener(viewTreeObserver, this);
        // Returning false cancels this frame's draw, so a later pass draws the adjusted layout
        // instead of the stale one.
        return false;
    }

    public FriendsTabPreDrawListener(FriendsTabContainerFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
}
