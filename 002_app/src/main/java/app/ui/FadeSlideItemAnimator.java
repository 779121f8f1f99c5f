/*
 * Item animator with three queues. animateMove offsets a view back to where it was drawn and
 * queues it, animateRemove makes the view transparent and queues it, and animateAdd only queues
 * it. runPendingAnimations slides moved views to zero translation over editPreviewApi milliseconds
 * and fades removed views up to full opacity over diContainer milliseconds; it does not process
 * pendingAddHolders. isRunning stays true while any queue holds a holder, and endAnimation or
 * endAnimations empty the queues, reset the views and dispatch callbacks.
 */
package app.ui;

import listeners.HolderAnimatorListener;
import listeners.PropertyAnimatorListener;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FadeSlideItemAnimator extends BaseItemAnimator {
    /**
     * CopyOnWriteArrayList allows these lists to change during iteration without
     * ConcurrentModificationException; each iterator sees a snapshot.
     */
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> pendingAddHolders = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> pendingMoveHolders = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> pendingRemoveHolders = new CopyOnWriteArrayList<>();

    public static final void resetViewProperties(View view) {
        ViewUtils.setAlpha(view, 1.0f);
        ViewUtils.setTranslationX(view, 0.0f);
        ViewUtils.setTranslationY(view, 0.0f);
        ViewUtils.setScaleX(view, 1.0f);
        ViewUtils.setScaleY(view, 1.0f);
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder viewHolder) {
        // Cancelling first stops a running slide or fade before the view is reset, whichever queue
        // holds the holder.
        viewHolder.itemView.animate().cancel();
        // Queued adds and moves are both reported through dispatchMoveFinished, while a queued
        // remove goes through dispatchAddFinished.
        if (this.pendingAddHolders.remove(viewHolder)) {
            resetViewProperties(viewHolder.itemView);
            dispatchMoveFinished(viewHolder);
        }
        if (this.pendingMoveHolders.remove(viewHolder)) {
            resetViewProperties(viewHolder.itemView);
            dispatchMoveFinished(viewHolder);
        }
        if (this.pendingRemoveHolders.remove(viewHolder)) {
            resetViewProperties(viewHolder.itemView);
            dispatchAddFinished(viewHolder);
        }
        super.endAnimation(viewHolder);
    }

    @Override
    public final void endAnimations() {
        // Walking each list from its last index down lets remove(index) run without shifting
        // entries still to be visited.
        for (int size = this.pendingAddHolders.size() - 1; -1 < size; size--) {
            RecyclerView.ViewHolder viewHolder = this.pendingAddHolders.get(size);
            resetViewProperties(viewHolder.itemView);
            dispatchMoveFinished(viewHolder);
            this.pendingAddHolders.remove(size);
        }
        for (int size2 = this.pendingMoveHolders.size() - 1; -1 < size2; size2--) {
            RecyclerView.ViewHolder viewHolder2 = this.pendingMoveHolders.get(size2);
            resetViewProperties(viewHolder2.itemView);
            dispatchMoveFinished(viewHolder2);
            this.pendingMoveHolders.remove(size2);
        }
        for (int size3 = this.pendingRemoveHolders.size() - 1; -1 < size3; size3--) {
            RecyclerView.ViewHolder viewHolder3 = this.pendingRemoveHolders.get(size3);
            resetViewProperties(viewHolder3.itemView);
            dispatchAddFinished(viewHolder3);
            this.pendingRemoveHolders.remove(size3);
        }
        super.endAnimations();
    }

    @Override
    public final boolean isRunning() {
        if (this.pendingAddHolders.isEmpty() && this.pendingMoveHolders.isEmpty() && this.pendingRemoveHolders.isEmpty()) {
            return super.isRunning();
        }
        return true;
    }

    @Override
    public final void runPendingAnimations() {
        if (!this.pendingMoveHolders.isEmpty()) {
            // The queue is snapshotted and cleared before any animation starts, so holders queued
            // during the loop wait for the next run.
            ArrayList<RecyclerView.ViewHolder> moveHolders = new ArrayList<>(this.pendingMoveHolders);
            this.pendingMoveHolders.clear();
            for (RecyclerView.ViewHolder viewHolder : moveHolders) {
                View view = viewHolder.itemView;
                // The view still carries the inverse offset set by animateMove, so animating
                // translation to zero slides it from its old spot to its new one.
                view.animate().translationX(0.0f).translationY(0.0f).setDuration(this.editPreviewApi).setInterpolator(InterpolatorFactory.create()).setListener(new HolderAnimatorListener(this, viewHolder, 8)).start();
            }
            moveHolders.clear();
        }
        if (!this.pendingRemoveHolders.isEmpty()) {
            ArrayList<RecyclerView.ViewHolder> removeHolders = new ArrayList<>(this.pendingRemoveHolders);
            this.pendingRemoveHolders.clear();
            Iterator<RecyclerView.ViewHolder> it = removeHolders.iterator();
            while (it.hasNext()) {
                RecyclerView.ViewHolder viewHolder2 = it.next();
                View view2 = viewHolder2.itemView;
                ViewPropertyAnimator animate = view2.animate();
                // animateRemove set alpha to 0, so this fades the view back in to full opacity.
                animate.alpha(1.0f).setDuration(this.diContainer).setListener(new PropertyAnimatorListener(this, viewHolder2, view2, animate, 3)).start();
            }
            removeHolders.clear();
        }
        super.runPendingAnimations();
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder viewHolder, int i, int i2, int i3, int i4) {
        View view = viewHolder.itemView;
        // Start coordinates include any translation left over from an interrupted animation.
        // Example: from (0, 100) with translationY 20 to (0, 40), dy = 40 - 120 = -80, so
        // translationY becomes 80.
        int translationX = i + ((int) view.getTranslationX());
        int translationY = i2 + ((int) viewHolder.itemView.getTranslationY());
        int i5 = i3 - translationX;
        int i6 = i4 - translationY;
        // With no displacement on either axis there is nothing to animate, so the move is reported
        // finished and false is returned.
        if (i5 == 0) {
            if (i6 == 0) {
                dispatchMoveFinished(viewHolder);
                return false;
            }
            ViewUtils.setTranslationY(view, -i6);
        } else {
            ViewUtils.setTranslationX(view, -i5);
            if (i6 != 0) {
                ViewUtils.setTranslationY(view, -i6);
            }
        }
        this.pendingMoveHolders.add(viewHolder);
        return true;
    }

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        ViewUtils.setAlpha(viewHolder.itemView, 0.0f);
        this.pendingRemoveHolders.add(viewHolder);
        return true;
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        this.pendingAddHolders.add(viewHolder);
        return true;
    }
}
