/*
 * Listener for an item's fade-in: it hides the item view when the animation starts and restores
 * full opacity when it ends or is cancelled. On end it also reports the add finished to the host,
 * fires dispatchAnimationsFinished once the host is idle, and drops the holder from the host's
 * addAnimations.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

public final class AddAnimatorListener extends AnimatorListenerAdapter {
    public final RecyclerView.ViewHolder holder;
    public final ItemAnimatorHost host;

    public AddAnimatorListener(RecyclerView.ViewHolder viewHolder, ItemAnimatorHost itemAnimatorHost) {
        this.holder = viewHolder;
        this.host = itemAnimatorHost;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewUtils.setAlpha(this.holder.itemView, 1.0f);
        // Removing itself means a later run of the same animator will not call this listener
        // again.
        animator.getListeners().remove(this);
        this.host.dispatchAddFinished(this.holder);
        ItemAnimatorBase itemAnimator = this.host;
        if (!itemAnimator.isRunning()) {
            itemAnimator.dispatchAnimationsFinished();
        }
        this.host.addAnimations.remove(this.holder);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewUtils.setAlpha(this.holder.itemView, 0.0f);
        this.host.getClass();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        ViewUtils.setAlpha(this.holder.itemView, 1.0f);
    }
}
