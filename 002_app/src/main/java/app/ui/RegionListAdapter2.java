/*
 * Recycler adapter that lists RegionEntry rows, each drawn by a RegionItemView. Binding fills the
 * heading and region name, toggles the dividers from the entry, and sets a click listener built
 * from this adapter and the entry. The row count is the size of entries, which starts empty.
 * onRegionSelected keeps the region callback. Creation tags each new row with trace and parent
 * data. If a new row view already has a parent, it logs this and detaches the view, but only while
 * a settings flag allows; failures are reported, not thrown.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.pipo.cashier.common.address.Region;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

import app.listeners.AxS509S0200000_32_I1;

public final class RegionListAdapter2 extends RecyclerAdapter {
    public final List<RegionEntry> entries;
    public final Function1<Region, Unit> onRegionSelected;

    public RegionListAdapter2(Function1<? super Region, Unit> onSelected) {
        this.onRegionSelected = (Function1<Region, Unit>) onSelected;
        this.entries = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.entries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry, or an item view that is not a RegionItemView, leaves the row showing
        // whatever it held before.
        RegionEntry item = (RegionEntry) ListUtils3.getOrNull(position, this.entries);
        View itemView = holder.itemView;
        if (itemView instanceof RegionItemView) {
            RegionItemView view = (RegionItemView) itemView;
            if (view != null && item != null) {
                // A null or empty label hides both the heading and the top divider. Any other
                // label shows both, so label "A" shows heading A above a line.
                if (item.label == null || item.label.length() == 0) {
                    ViewVisibilityUtils4.hide(view.titleView);
                    ViewVisibilityUtils4.hide(view.topDivider);
                } else {
                    ViewVisibility.setVisibility(0, view.titleView);
                    view.titleView.setText(item.label);
                    ViewVisibility.setVisibility(0, view.topDivider);
                }
                // region is read without a null check, so each entry needs a non-null region.
                view.subtitleView.setText(item.region.name);
                // Both branches set the bottom divider, so a recycled row never keeps a previous
                // row's divider state.
                if (item.selected) {
                    ViewVisibilityUtils4.hide(view.bottomDivider);
                } else {
                    ViewVisibility.setVisibility(0, view.bottomDivider);
                }
                // A new listener built from this adapter, the entry and the value 3 replaces any
                // earlier one on each bind.
                ViewUtils.setOnClickListener(new AxS509S0200000_32_I1(this, item, 3), view);
            }
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = new RegionItemViewHolder(new RegionItemView(viewGroup.getContext()));
        // Trace tagging is best effort: any Throwable is swallowed so the row is still created.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ex3, ViewTraceTags.fromParent(viewGroup));
            }
        } catch (Throwable ignored) {
        }
        // Stores the parent's hash code on the row under its own tag id.
        holder.itemView.setTag(R.id.zp5, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A freshly created item view must not already be attached; detach it if it is
            if (holder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    // catchCrash starts as true and keeps that value if reading the setting
                    // throws; the setting also defaults to true.
                    SettingsManager.getInstance().getClass();
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }
                // With the flag off, the attached view is left in place and the holder is returned
                // as it is.
                if (catchCrash) {
                    CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(RegionItemViewHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils.removeViewFromParent(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionMonitor.report(e);
            ErrorLogger.log(e);
        }
        // Records this holder's class name in a shared static as the last created holder.
        ViewHolderTracker.lastCreatedHolder = RegionItemViewHolder.class.getName();
        return holder;
    }
}
