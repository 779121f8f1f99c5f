/*
 * Animates queued items into place from an offset along one axis, picked by direction.
 * animateRemove offsets the view, shrinks it slightly and queues it in pendingHolders.
 * runPendingAnimations moves the queue into activeHolders and starts a 680 ms property animation
 * toward a small resting offset at full scale and opacity. A holder leaves activeHolders through
 * endAnimation or dispatchHolder, which reset the view and report an add finished, and the one
 * that leaves the animator idle fires dispatchAnimationsFinished.
 */
package app.ui;

import listeners.ViewAnimatorListener;

import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DirectionalItemAnimator extends BaseItemAnimator {
    /**
     * Holders whose animation has started; the LinkedHashSet keeps start order and ignores a
     * holder added twice.
     */
    public final Set<RecyclerView.ViewHolder> activeHolders;
    public boolean running;
    public final int direction;
    public final List<RecyclerView.ViewHolder> pendingHolders = new ArrayList();
    /**
     * Cubic easing with control points (0.2, 0) and (0, 1), giving a quick start and a long gentle
     * settle.
     */
    public final PathInterpolator interpolator = new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);

    public static final void resetViewProperties(View view) {
        ViewUtils.setAlpha(view, 1.0f);
        ViewUtils.setTranslationX(view, 0.0f);
        ViewUtils.setTranslationY(view, 0.0f);
        ViewUtils.setScaleX(view, 1.0f);
        ViewUtils.setScaleY(view, 1.0f);
    }

    public DirectionalItemAnimator(int i) {
        this.direction = i;
        this.activeHolders = new LinkedHashSet();
        this.supportsChangeAnimations = false;
    }

    @Override
    public final void endAnimation(RecyclerView.ViewHolder viewHolder) {
        // A holder that is still queued has not started animating, so it only needs its view reset
        // and its add reported.
        if (this.pendingHolders.remove(viewHolder)) {
            resetViewProperties(viewHolder.itemView);
            dispatchAddFinished(viewHolder);
        }
        // A started holder has a live animation that must be cancelled first; the idle check lets
        // the last one end the batch.
        if (this.activeHolders.remove(viewHolder)) {
            View view = viewHolder.itemView;
            view.animate().cancel();
            resetViewProperties(viewHolder.itemView);
            dispatchAddFinished(viewHolder);
            if (!isRunning()) {
                dispatchAnimationsFinished();
            }
        }
        super.endAnimation(viewHolder);
    }

    @Override
    public final void endAnimations() {
        // The loops walk copies because endAnimation removes each holder from the collection it
        // came from.
        Iterator it = ListUtils3.toMutableList(this.pendingHolders).iterator();
        while (it.hasNext()) {
            endAnimation((RecyclerView.ViewHolder) it.next());
        }
        Iterator it2 = ListUtils3.toMutableList(this.activeHolders).iterator();
        while (it2.hasNext()) {
            endAnimation((RecyclerView.ViewHolder) it2.next());
        }
        super.endAnimations();
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public final boolean isRunning() {
        if (this.pendingHolders.isEmpty() && this.activeHolders.isEmpty()) {
            return super.isRunning();
        }
        return true;
    }

    @Override
    public final void runPendingAnimations() {
        // The queue is copied and cleared before the base pass, so the loop below works on a fixed
        // snapshot.
        List holders = ListUtils3.toMutableList(this.pendingHolders);
        this.pendingHolders.clear();
        super.runPendingAnimations();
        for (Object obj : holders) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
            View view = viewHolder.itemView;
            this.activeHolders.add(viewHolder);
            // The resting offset is computed from -4 through DpConverter and DimenUtils; along the
            // animated axis the view stops at this offset rather than at zero.
            float offset = DimenUtils.resolve(DpConverter.convert(-4));
            // Direction 1 settles along the vertical axis, any other value along the horizontal one
            view.animate().translationX(this.direction == 1 ? 0.0f : offset).translationY(this.direction == 1 ? offset : 0.0f).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(680L).setInterpolator(this.interpolator).setListener(new ViewAnimatorListener(view, this, viewHolder, 0)).start();
        }
        // With nothing queued and nothing active, this reports the batch finished at once.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * Completes one active holder. A holder not in activeHolders is ignored, so a second call for
     * the same holder does nothing.
     */
    public final void dispatchHolder(RecyclerView.ViewHolder viewHolder) {
        if (!this.activeHolders.remove(viewHolder)) {
            return;
        }
        resetViewProperties(viewHolder.itemView);
        dispatchAddFinished(viewHolder);
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        view.animate().cancel();
        // When running is false nothing is queued: the view is reset, the add is reported finished
        // and false is returned.
        if (!this.running) {
            resetViewProperties(viewHolder.itemView);
            dispatchAddFinished(viewHolder);
            return false;
        }
        View view2 = viewHolder.itemView;
        // Start offset and slightly shrunk; runPendingAnimations brings it back into place
        if (this.direction == 1) {
            ViewUtils.setTranslationY(view2, DimenUtils.resolve(DpConverter.convert(126)));
        } else {
            ViewUtils.setTranslationX(view2, DimenUtils.resolve(DpConverter.convert(126)));
        }
        ViewUtils.setAlpha(view2, 1.0f);
        ViewUtils.setScaleX(view2, 0.992f);
        ViewUtils.setScaleY(view2, 0.992f);
        this.pendingHolders.add(viewHolder);
        return true;
    }
}
