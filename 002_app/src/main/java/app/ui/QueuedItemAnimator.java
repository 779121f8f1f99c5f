/*
 * Item animator that queues adds and moves but animates only moves. animateMove cancels any
 * current animation on the holder, offsets the view back to its old position and queues it.
 * runPendingAnimations reports every queued add finished at once, then slides each moved view to
 * zero translation over editPreviewApi milliseconds and tracks it in movingHolders. isRunning is
 * true while either queue or movingHolders holds a holder, and dispatchIfIdle fires
 * dispatchAnimationsFinished only once that is no longer so.
 */
package app.ui;

import listeners.HolderAnimatorListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QueuedItemAnimator extends BaseItemAnimator {
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> pendingAddHolders = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> movingHolders = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> pendingMoveHolders = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<RecyclerView.ViewHolder> removingHolders = new CopyOnWriteArrayList<>();

    public QueuedItemAnimator() {
        this.aiLivePhotoApi = 0;
        // Move slides last 300 ms.
        this.editPreviewApi = 300L;
    }

    public static final void dispatchIfIdle(QueuedItemAnimator queuedItemAnimator) {
        if (queuedItemAnimator.isRunning()) {
            return;
        }
        queuedItemAnimator.dispatchAnimationsFinished();
    }

    public static final void resetViewProperties(View view) {
        ViewUtils.setAlpha(view, 1.0f);
        ViewUtils.setTranslationX(view, 0.0f);
        ViewUtils.setTranslationY(view, 0.0f);
        ViewUtils.setScaleX(view, 1.0f);
        ViewUtils.setScaleY(view, 1.0f);
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder viewHolder) {
        // Cancelling first stops a running slide, so the view cannot keep moving after it is
        // reported finished.
        viewHolder.itemView.animate().cancel();
        // Queued moves and queued adds are both reported through dispatchMoveFinished.
        if (this.pendingMoveHolders.remove(viewHolder)) {
            resetViewProperties(viewHolder.itemView);
            dispatchMoveFinished(viewHolder);
        }
        if (this.pendingAddHolders.remove(viewHolder)) {
            resetViewProperties(viewHolder.itemView);
            dispatchMoveFinished(viewHolder);
        }
        super.endAnimation(viewHolder);
    }

    @Override
    public final void endAnimations() {
        for (int size = this.pendingMoveHolders.size() - 1; -1 < size; size--) {
            RecyclerView.ViewHolder viewHolder = this.pendingMoveHolders.get(size);
            resetViewProperties(viewHolder.itemView);
            dispatchMoveFinished(viewHolder);
            this.pendingMoveHolders.remove(size);
        }
        for (int size2 = this.pendingAddHolders.size() - 1; -1 < size2; size2--) {
            RecyclerView.ViewHolder viewHolder2 = this.pendingAddHolders.get(size2);
            resetViewProperties(viewHolder2.itemView);
            dispatchMoveFinished(viewHolder2);
            this.pendingAddHolders.remove(size2);
        }
        // Started slides are cancelled here, but this loop does not remove them from
        // movingHolders.
        for (RecyclerView.ViewHolder viewHolder3 : this.movingHolders) {
            viewHolder3.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public final boolean isRunning() {
        if (this.pendingAddHolders.isEmpty() && this.pendingMoveHolders.isEmpty() && this.movingHolders.isEmpty()) {
            return super.isRunning();
        }
        return true;
    }

    @Override
    public final void runPendingAnimations() {
        if (!this.pendingAddHolders.isEmpty()) {
            // Adds are not animated: each queued view is reset and reported finished right away,
            // and the iterator works on a snapshot, so the clear afterwards is harmless.
            Iterator<RecyclerView.ViewHolder> it = this.pendingAddHolders.iterator();
            while (it.hasNext()) {
                RecyclerView.ViewHolder next = it.next();
                resetViewProperties(next.itemView);
                dispatchMoveFinished(next);
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
            this.pendingAddHolders.clear();
        }
        if (!this.pendingMoveHolders.isEmpty()) {
            // Moves are snapshotted and the queue is cleared before they start, so holders queued
            // during the loop wait for the next run.
            ArrayList<RecyclerView.ViewHolder> moveHolders = new ArrayList<>(this.pendingMoveHolders);
            this.removingHolders.addAll(moveHolders);
            this.pendingMoveHolders.clear();
            Iterator<RecyclerView.ViewHolder> it2 = moveHolders.iterator();
            while (it2.hasNext()) {
                RecyclerView.ViewHolder viewHolder = it2.next();
                this.movingHolders.add(viewHolder);
                View view = viewHolder.itemView;
                // The inverse offset set by animateMove is animated back to zero, carrying the
                // view from its old position to its new one.
                view.animate().translationX(0.0f).translationY(0.0f).setDuration(this.editPreviewApi).setInterpolator(InterpolatorFactory.create()).setListener(new HolderAnimatorListener(this, viewHolder, 7)).start();
            }
            moveHolders.clear();
            this.removingHolders.removeAll(moveHolders);
        }
        super.runPendingAnimations();
    }

    @Override
    public final boolean animateMove(RecyclerView.ViewHolder viewHolder, int i, int i2, int i3, int i4) {
        View view = viewHolder.itemView;
        // Translation is read before endAnimation resets it, so an interrupted slide continues
        // from where the view is actually drawn.
        int translationX = i + ((int) view.getTranslationX());
        int translationY = i2 + ((int) viewHolder.itemView.getTranslationY());
        endAnimation(viewHolder);
        // Example: from (50, 0) with translationX 10 to (20, 0), dx = 20 - 60 = -40, so
        // translationX becomes 40 and translationY is left unset.
        int i5 = i3 - translationX;
        int i6 = i4 - translationY;
        // With no displacement the move completes at once, and false tells the caller that nothing
        // was queued.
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
    public final boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        this.pendingAddHolders.add(viewHolder);
        return true;
    }
}
