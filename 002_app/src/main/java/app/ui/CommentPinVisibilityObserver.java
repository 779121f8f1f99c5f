/*
 * Tracks the comment pin widget's visibility in commentPinVisible on the owning LayoutController.
 * While the widget is visible, the controller's shared commentPinLayoutListener is attached to the
 * view of constraint property R.id.rat, so that view's layout changes reach the controller. Hiding
 * the widget detaches that same listener instance. A refresh follows only when the cached data
 * channel holds a true PublicScreenHeightInsufficient value.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.dataChannel.CommentPinWidgetVisibility;
import com.bytedance.android.livesdk.dataChannel.PublicScreenHeightInsufficient;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

import online.lihon.tiktok.R;

public final class CommentPinVisibilityObserver extends DataChannelSceneObserver {

    public final LayoutController owner;

    public CommentPinVisibilityObserver(LayoutController owner) {
        super(true);
        this.owner = owner;
    }

    @Override
    public final Class<CommentPinWidgetVisibility> getType() {
        return CommentPinWidgetVisibility.class;
    }

    @Override
    public final void onEvent(LayeredElementContext ctx, ConstraintProperty property, Object value) {
        boolean visible = (Boolean) value;
        owner.commentPinVisible = visible;
        // Either lookup can find no property or no view. In that case the listener step is
        // skipped, but the visibility flag above is already stored.
        if (visible) {
            ConstraintProperty cp = ctx.getConstraintPropertyById(R.id.rat);
            if (cp != null) {
                View view = cp.getView();
                if (view != null) {
                    view.addOnLayoutChangeListener(owner.commentPinLayoutListener);
                }
            }
        } else {
            ConstraintProperty cp = ctx.getConstraintPropertyById(R.id.rat);
            if (cp != null) {
                View view = cp.getView();
                if (view != null) {
                    view.removeOnLayoutChangeListener(owner.commentPinLayoutListener);
                }
            }
        }
        // The refresh depends on the PublicScreenHeightInsufficient value read from the cached
        // data channel. Without it, only the flag and the listener attachment change.
        if (BoolUtils.isTrue((Boolean) owner.featureEnabledCache.getDataChannel().get(PublicScreenHeightInsufficient.class))) {
            LayoutController.refresh(owner, false, false, 3);
        }
    }
}
