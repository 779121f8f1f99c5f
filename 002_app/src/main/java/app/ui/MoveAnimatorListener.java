/*
 * Listener that makes the item view opaque when its animation starts and transparent when it ends
 * or is cancelled, and on end reports the move finished, fires dispatchAnimationsFinished once the
 * host is idle and drops the holder from moveAnimations.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

public final class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final RecyclerView.ViewHolder holder;
    public final ItemAnimatorHost host;

    public MoveAnimatorListener(RecyclerView.ViewHolder viewHolder, ItemAnimatorHost itemAnimatorHost) {
        this.holder = viewHolder;
        this.host = itemAnimatorHost;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils.setAlpha(this.holder.itemView, 0.0f);
        // Both the end and cancel paths store this holder in the host's pendingRemoveHolders
        // field.
        this.host.pendingRemoveHolders = this.holder;
        // Removing itself means a later run of the same animator will not call this listener
        // again.
        animator.getListeners().remove(this);
        this.host.dispatchMoveFinished(this.holder);
        ItemAnimatorBase itemAnimator = this.host;
        if (!itemAnimator.isRunning()) {
            itemAnimator.dispatchAnimationsFinished();
        }
        this.host.moveAnimations.remove(this.holder);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewUtils.setAlpha(this.holder.itemView, 1.0f);
        this.host.getClass();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        ViewUtils.setAlpha(this.holder.itemView, 0.0f);
        this.host.pendingRemoveHolders = this.holder;
    }
}
