/*
 * Adapts a list of TranslatedRegion entries to RecyclerView rows, each shown as a title and an
 * icon. The constructor copies the given list into its own ArrayList, so later changes to the
 * caller's list do not reach the adapter, and getItemCount and binding read that copy.
 * onCreateViewHolder inflates a row, tags it, and detaches it if it already has a parent.
 * onBindViewHolder fills in the title and either hides the icon or gives it a click listener built
 * with this adapter and the bound item.
 */
package app.ui;

import Y.ACListenerS102S0200000_21_I1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class RegionListAdapter extends BaseListAdapter {

    public final Context context;
    public List<TranslatedRegion> regions;
    /**
     * Fixed at construction, so every bound row takes the same branch: its icon is either hidden
     * or clickable.
     */
    public final boolean hideActions;

    public RegionListAdapter(Context context, List<TranslatedRegion> source, boolean hideActions) {
        this.context = context;
        this.hideActions = hideActions;
        regions = new ArrayList<>(source);
    }

    public final List<TranslatedRegion> copyRegions() {
        return ListUtils3.copyOf(regions);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.getContext()), R.layout.d0y, parent, false);
        RecyclerView.ViewHolder holder = new RegionViewHolder(view);
        // Failures while setting the parent tag are swallowed so that row creation still goes on.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ex3, ParentTags.of(parent));
            }
        } catch (Throwable e) {
        }
        // Tags the row with its parent's hash code, stored as an Integer.
        holder.itemView.setTag(R.id.zp5, Integer.valueOf(parent.hashCode()));
        // Detach an item view that already has a parent, unless the setting turns this off
        try {
            if (holder.itemView.getParent() != null) {
                // The setting defaults to true and also stays true if reading it throws, so
                // detaching is on unless the setting is explicitly false.
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance().getClass();
                    catchCrash = SettingsManager.getBoolean("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    // Logs the holder class, parent class and view type before the row is removed
                    // from its old parent.
                    HookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(RegionViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils.removeFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the detach block is reported and tracked, and the holder is still
            // returned.
            CrashReporter.report(e);
            ExceptionTracker.track(e);
        }
        // Stored in the static ViewHolderTrace.lastCreatedHolder, which each creation overwrites.
        ViewHolderTrace.lastCreatedHolder = RegionViewHolder.class.getName();
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RegionViewHolder regionHolder = (RegionViewHolder) holder;
        final TranslatedRegion item = ListProtector.get(regions, position);
        // When b0.LJJJJIZL accepts the code, only the translation is shown; otherwise the code
        // follows the translation in full-width parentheses, so translation X with code Y gives
        // X（Y）.
        regionHolder.titleView.setText(b0.LJJJJIZL(item.code) ? item.translation : StringBuilderUtils.release(StringBuilderUtils.obtain().append(item.translation).append('（').append(item.code).append('）')));
        if (hideActions) {
            // 8 is View.GONE; in this branch the icon gets no click listener.
            ViewUtils.setVisibility(8, regionHolder.iconView);
        } else {
            ViewUtils.setOnClickListener(regionHolder.iconView, new ACListenerS102S0200000_21_I1(this, item, 23));
        }
    }

    @Override
    public final int getItemCount() {
        return regions.size();
    }
}
