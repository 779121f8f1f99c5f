/*
 * Turns gestures on an avatar view into clicks. A long press and a double tap each run a listener
 * looked up by key from the view's click-listener holder. A confirmed single tap first reports an
 * AVATAR click with the stored node, then forwards to the cell state when that state is itself a
 * click listener. AvatarTouchListener builds instances and feeds them touch events through a
 * GestureDetector.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvatarGestureListener extends BaseGestureListener {
    public final AvatarClickNode node;
    public final ViewHolderParams params;
    public final AvatarComponentView view;
    public final CellState clickTarget;

    @Override
    public final void onLongPress(MotionEvent e) {
        // Key 3 may have no listener registered, in which case the long press does nothing.
        View.OnClickListener longClickListener = view.getClickListener().getListener(3);
        if (longClickListener != null) {
            longClickListener.onClick(view);
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        View.OnClickListener listener = view.getClickListener().getListener(2);
        if (listener != null) {
            listener.onClick(view);
        }
        // Returning true marks the double tap as handled even when no listener was found.
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        Function2<AvatarPart, ClickNode, Unit> onNodeClickListener = params.view.getClickListener().getOnNodeClickListener();
        if (onNodeClickListener != null) {
            onNodeClickListener.invoke(AvatarPart.AVATAR, node);
        }
        CellState cellState = clickTarget;
        // The cell state gets the tap only if it implements View.OnClickListener, and it receives
        // the anchor view rather than the avatar view.
        View.OnClickListener onClickListener = cellState instanceof View.OnClickListener ? (View.OnClickListener) cellState : null;
        if (onClickListener != null) {
            onClickListener.onClick(params.anchorView);
        }
        return true;
    }

    public AvatarGestureListener(AvatarComponentView view, ViewHolderParams viewHolderParams, AvatarClickNode clickNode, CellState cellState) {
        this.view = view;
        this.params = viewHolderParams;
        this.node = clickNode;
        this.clickTarget = cellState;
    }
}
