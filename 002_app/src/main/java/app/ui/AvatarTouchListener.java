/*
 * Sends every touch on the avatar through a GestureDetector that is built on the first touch and
 * cached in the shared TouchState. Later touches reuse that same detector, so it can follow a
 * gesture across events. The detector reports to an AvatarGestureListener built from this
 * listener's params, cell state and node.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

public final class AvatarTouchListener implements View.OnTouchListener {
    public final AvatarClickNode node;
    public final ViewHolderParams params;
    public final TouchState state;
    public final CellState clickTarget;

    public AvatarTouchListener(TouchState touchState, ViewHolderParams viewHolderParams, CellState cellState, AvatarClickNode clickNode) {
        this.state = touchState;
        this.params = viewHolderParams;
        this.clickTarget = cellState;
        this.node = clickNode;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        TouchState touchState = this.state;
        ViewHolderParams viewHolderParams = this.params;
        CellState cellState = this.clickTarget;
        AvatarClickNode clickNode = this.node;
        // The gesture detector is created once and kept on the touch state
        GestureDetector detector = touchState.gestureDetector;
        if (detector == null) {
            AvatarComponentView avatarView = viewHolderParams.view;
            detector = new GestureDetector(avatarView.getContext(), new AvatarGestureListener(avatarView, viewHolderParams, clickNode, cellState));
            // Long presses stay enabled so that onLongPress in the gesture listener can fire.
            detector.setIsLongpressEnabled(true);
            touchState.gestureDetector = detector;
        }
        detector.onTouchEvent(event);
        // Always consuming the event keeps the view receiving the rest of the gesture after the
        // down event; the detector alone decides what kind of tap took place.
        return true;
    }
}
