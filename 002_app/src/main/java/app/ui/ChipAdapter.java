/*
 * RecyclerView adapter for selectable chips. It binds each ChipItem into a SelectableChipView,
 * gives only enabled chips a click listener and keeps selected positions in selectedPositions.
 * select() limits the selection to one position and redraws affected rows through updateSelection.
 * The attached RecyclerView supplies the parent width for binding and is used for scrolling.
 */
package app.ui;

import Y.ACListenerS97S0200000_15_I1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import clickguard.ClickGuardWrapper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.click.TrackedClickListener;

import online.lihon.tiktok.R;

public final class ChipAdapter
        extends BaseListAdapter {
    public final Context context;
    public List<ChipItem> chips;
    /**
     * Set on attach and cleared on detach; while it is null, binding uses width 0 and no scrolling
     * happens.
     */
    public RecyclerView recyclerView;
    /**
     * Insertion-ordered; select(true) replaces the whole set, so references to the old set see no
     * later changes.
     */
    public Set<Integer> selectedPositions;
    /**
     * Receives onReselected when select(true) targets a position that was already selected and is
     * in range.
     */
    public SelectionListener clickListener;
    /**
     * Told of every in-range updateSelection call, with the position and whether it became
     * selected.
     */
    public ChipSelectionListener selectionListener;

    public ChipAdapter(Context context) {
        this.context = context;
        this.chips = new ArrayList<>();
        this.selectedPositions = new LinkedHashSet<>();
    }

    /**
     * Throws for any position outside 0..size-1; with 3 chips it accepts 0 to 2 and rejects -1 or
     * 3 with "No chip at position 3.".
     */
    public final void checkPosition(int position) {
        if (position < 0 || position >= this.chips.size()) {
            throw new IndexOutOfBoundsException(StringBuilderUtils.release(StringBuilderUtils.obtain().append("No chip at position ").append(position).append('.')));
        }
    }

    @Override
    public final int getItemCount() {
        return this.chips.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChipViewHolder chipHolder = (ChipViewHolder) viewHolder;
        View parent = recyclerView;
        chipHolder.chipView.setParentWidth$profile_release(parent != null ? parent.getWidth() : 0);
        ChipItem itemAt = ListProtector.get(chips, i);
        // Since itemAt is typed ChipItem, only a null item fails this check and throws.
        if (!(itemAt instanceof ChipItem)) {
            throw new NoWhenBranchError();
        }
        SelectableChipView chipView = chipHolder.chipView;
        chipView.bind(itemAt.title, itemAt.avatarUrl, itemAt.data);
        chipView.setEnabled(itemAt.enabled);
        // A disabled chip gets null, which also clears a listener left from an earlier binding of
        // this recycled view.
        View.OnClickListener listener = itemAt.enabled ? new ACListenerS97S0200000_15_I1(this, chipHolder, 44) : null;
        // Optionally guard the listener, then always wrap it for tracking.
        if (listener != null) {
            // TrackedClickListener ends up outermost, so it receives a click before the optional
            // guard does.
            if (ClickGuardSwitch.enabled) {
                listener = new ClickGuardWrapper(listener);
            }
            listener = new TrackedClickListener(listener);
        }
        if (RuntimeMode.current.isOffline()) {
            ViewListenerInjector.INSTANCE.injectViewListener(chipView);
        }
        chipView.setOnClickListener(listener);
        // Selection is read from selectedPositions on every bind, so the notifyItemChanged call in
        // updateSelection is what makes a change visible.
        chipView.setSelected(selectedPositions.contains(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = new ChipViewHolder(new SelectableChipView(context));
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                // Failures are swallowed so that a problem computing the parent tag never stops
                // holder creation.
                itemView.setTag(R.id.ex3, ParentTagProvider.tagOf(viewGroup));
            }
        } catch (Throwable ignored) {
        }
        holder.itemView.setTag(R.id.zp5, Integer.valueOf(viewGroup.hashCode()));
        // A new item view should have no parent; if it has one, log it and detach it.
        try {
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    // Stays true when reading the setting throws, so the view is detached unless
                    // the setting is explicitly false.
                    catchCrash = SettingsManager.getBoolean("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                if (catchCrash) {
                    CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ChipViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils.removeView(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in the parent check is reported and logged, and the holder is still
            // returned.
            ExceptionMonitor.report(e);
            ThrowableLogger.log(e);
        }
        CrashContext.lastViewHolderName = ChipViewHolder.class.getName();
        return holder;
    }

    public final void updateSelection(int i,
                                      boolean z,
                                      AlbumSelectionRouter albumSelectionRouter) {
        // Out-of-range positions are ignored completely; with 3 chips, i = 3 neither redraws,
        // scrolls nor notifies.
        if (i >= 0 && i < chips.size()) {
            notifyItemChanged(i);
            // Only a newly selected row is scrolled to; a deselected row is just redrawn.
            if (z) {
                RecyclerView view = this.recyclerView;
                if (view != null) {
                    view.scrollToPosition(i);
                }
            }
            ChipSelectionListener chipSelectionListener = selectionListener;
            if (chipSelectionListener != null) {
                chipSelectionListener.onSelectionChanged(i, z);
            }
        }
    }

    /**
     * With z true, every other previously selected position is deselected and i becomes selected;
     * if i was already selected, the list scrolls to it and onReselected fires instead. Example:
     * previous {1, 4}, select(4, true) deselects 1 and reselects 4. An out-of-range i is still
     * stored but nothing is redrawn.
     */
    public final void select(int i,
                             boolean z,
                             AlbumSelectionRouter albumSelectionRouter) {
        if (z) {
            Set<Integer> previous = selectedPositions;
            // The set is replaced before the updates run, so the redrawn old rows already read the
            // new selection.
            selectedPositions = ListFactory2.mutableSetOf(new Integer[]{i});
            for (int intValue : previous) {
                if (intValue != i) {
                    updateSelection(intValue, false, albumSelectionRouter);
                }
            }
            if (!previous.contains(i)) {
                updateSelection(i, true, albumSelectionRouter);
            } else if (i >= 0 && i < chips.size()) {
                RecyclerView view = this.recyclerView;
                if (view != null) {
                    view.scrollToPosition(i);
                }
                SelectionListener listener = this.clickListener;
                if (listener != null) {
                    listener.onReselected(i);
                }
            }
        } else if (selectedPositions.remove(Integer.valueOf(i))) {
            // Reached only when i was in the set; deselecting an unselected position sends no
            // update.
            updateSelection(i, false, albumSelectionRouter);
        }
    }
}
