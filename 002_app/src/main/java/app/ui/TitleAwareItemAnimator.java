/*
 * Item animator that holds back add and remove animations for AreaTitleViewHolder items and passes
 * every other holder to the base class. For title holders, animateRemove keeps the view opaque and
 * animateAdd makes it transparent; both queue the holder and return false. After the base pass,
 * runPendingAnimations only attaches a listener to each queued view's property animator and
 * empties both queues. isRunning stays true while either queue holds a holder.
 */
package app.ui;

import listeners.HolderAnimatorListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.AreaTitleViewHolder;

import java.util.ArrayList;
import java.util.List;

// Only AreaTitleViewHolder items are queued here; all others use the base animations
public final class TitleAwareItemAnimator extends BaseItemAnimator {
    public final List<RecyclerView.ViewHolder> pendingRemoveHolders = new ArrayList();
    public final List<RecyclerView.ViewHolder> pendingAddHolders = new ArrayList();

    @Override
    public final void endAnimation(RecyclerView.ViewHolder viewHolder) {
        // Other holders go to the base class, but the cancel and queue checks below still run for
        // them; since only title holders are queued, those removals find nothing.
        if (!(viewHolder instanceof AreaTitleViewHolder)) {
            super.endAnimation(viewHolder);
        }
        View view = viewHolder.itemView;
        view.animate().cancel();
        // A queued remove is reported through dispatchAddFinished and a queued add through
        // dispatchMoveFinished.
        if (this.pendingRemoveHolders.remove(viewHolder)) {
            dispatchAddFinished(viewHolder);
        }
        if (this.pendingAddHolders.remove(viewHolder)) {
            dispatchMoveFinished(viewHolder);
        }
    }

    @Override
    public final void endAnimations() {
        // Both queues are emptied from the last index down, and every holder is reported through
        // dispatchAddFinished, including queued adds.
        for (int size = this.pendingRemoveHolders.size() - 1; -1 < size; size--) {
            dispatchAddFinished(ListProtector.get(this.pendingRemoveHolders, size));
            ListProtector.remove(this.pendingRemoveHolders, size);
        }
        for (int size2 = this.pendingAddHolders.size() - 1; -1 < size2; size2--) {
            dispatchAddFinished(ListProtector.get(this.pendingAddHolders, size2));
            ListProtector.remove(this.pendingAddHolders, size2);
        }
        super.endAnimations();
    }

    @Override
    public final boolean isRunning() {
        if (this.pendingRemoveHolders.isEmpty() && this.pendingAddHolders.isEmpty()) {
            return super.isRunning();
        }
        return true;
    }

    @Override
    public final void runPendingAnimations() {
        super.runPendingAnimations();
        if (!this.pendingRemoveHolders.isEmpty()) {
            // Walking from the end keeps indices still to be visited valid as each entry is
            // removed by index.
            for (int size = this.pendingRemoveHolders.size() - 1; -1 < size; size--) {
                RecyclerView.ViewHolder viewHolder = ListProtector.get(this.pendingRemoveHolders, size);
                View view = viewHolder.itemView;
                view.animate().setListener(new HolderAnimatorListener(this, viewHolder, 1));
                ListProtector.remove(this.pendingRemoveHolders, size);
            }
        }
        if (!this.pendingAddHolders.isEmpty()) {
            for (int size2 = this.pendingAddHolders.size() - 1; -1 < size2; size2--) {
                RecyclerView.ViewHolder viewHolder2 = ListProtector.get(this.pendingAddHolders, size2);
                View view2 = viewHolder2.itemView;
                view2.animate().setListener(new HolderAnimatorListener(this, viewHolder2, 2));
                ListProtector.remove(this.pendingAddHolders, size2);
            }
        }
    }

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof AreaTitleViewHolder)) {
            super.animateRemove(viewHolder);
            return true;
        }
        // The title view stays fully opaque and is queued; returning false tells RecyclerView that
        // no runPendingAnimations call is requested for it.
        ViewUtils.setAlpha(viewHolder.itemView, 1.0f);
        this.pendingRemoveHolders.add(viewHolder);
        return false;
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        if (!(viewHolder instanceof AreaTitleViewHolder)) {
            super.animateAdd(viewHolder);
            return true;
        }
        // The title view starts transparent and is queued; as with removes, false requests no
        // later runPendingAnimations call.
        ViewUtils.setAlpha(viewHolder.itemView, 0.0f);
        this.pendingAddHolders.add(viewHolder);
        return false;
    }
}
