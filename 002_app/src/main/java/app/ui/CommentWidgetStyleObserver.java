/*
 * Reacts to CommentWidgetStyleChangeEvent from the data channel by rewriting an element's
 * constraints. The event's Boolean payload chooses between removing the constraint on side 2 and
 * connecting sides 1 and 2 to two other views. Each branch ends with apply so that its edits take
 * effect.
 */
package app.ui;

import com.bytedance.android.live.CommentWidgetStyleChangeEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

import online.lihon.tiktok.R;

public final class CommentWidgetStyleObserver extends DataChannelSceneObserver {
    @Override // com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
    public final Class<CommentWidgetStyleChangeEvent> getType() {
        return CommentWidgetStyleChangeEvent.class;
    }

    @Override // com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
    public final void onEvent(LayeredElementContext layeredElementContext, ConstraintProperty constraintProperty, Object obj) {
        // A true payload drops the end constraint; otherwise both sides are re-anchored.
        if ((Boolean) obj) {
            constraintProperty.removeConstraints(2);
            constraintProperty.apply();
            return;
        }
        // Side 1 connects to side 2 of R.id.n_l and side 2 connects to side 1 of R.id.upq, both
        // with zero margin.
        constraintProperty.connect(1, R.id.n_l, 2, 0);
        constraintProperty.connect(2, R.id.upq, 1, 0);
        constraintProperty.apply();
    }

    public CommentWidgetStyleObserver() {
        super(true);
    }
}
