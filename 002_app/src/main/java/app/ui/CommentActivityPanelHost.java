/*
 * Exposes EcAnchorPanelCommentActivity as a PanelHost5 by forwarding both getters to the
 * activity's find methods; nothing is cached, so each call queries the activity anew.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelCommentActivity;

public final class CommentActivityPanelHost implements PanelHost5 {
    public final EcAnchorPanelCommentActivity activity;

    public CommentActivityPanelHost(EcAnchorPanelCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ViewGroup getPanelContainer() {
        EcAnchorPanelCommentActivity activity = this.activity;
        // FragmentPanelHost reads a field, but here the container comes from a lookup method on
        // the activity.
        return activity.findPanelContainer();
    }

    @Override
    public final View getPanelView() {
        EcAnchorPanelCommentActivity activity = this.activity;
        return activity.findPanelView();
    }
}
