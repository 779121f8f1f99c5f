/*
 * Backs a RecyclerView list with the FloatFeatureProperty entries in items, one row per entry.
 * onCreateViewHolder builds an OperatorItemHolder row, adds it to parent, tags it and, when
 * allowed, detaches it from whatever parent it still has, then records the holder class name.
 * onBindViewHolder looks up the entry for the position and pushes its label, icon URL, badge, a
 * click listener and its current value into that row.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public final class EffectItemAdapter extends RecyclerAdapter<EffectItemViewHolder> {
    /**
     * getItemCount and onBindViewHolder read this list directly; the field is final, so callers
     * change its contents in place rather than replacing it.
     */
    public final List<FloatFeatureProperty> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public EffectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the row is added to parent right below, itemView.getParent() is non-null by the
        // time of the detach check further down.
        OperatorItemHolder view = new OperatorItemHolder(parent.getContext(), null, 6);

        parent.addView(view, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        EffectItemViewHolder holder = new EffectItemViewHolder(view);
        // Any failure while tagging with the parent's tag is swallowed so holder creation still
        // goes on.
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(2131368625, ViewTagUtils.tagFor(parent));
            }
        } catch (Throwable e) {
        }
        holder.itemView.setTag(2131397078, Integer.valueOf(parent.hashCode()));
        // Detach an item view that is still attached to a parent
        try {
            if (holder.itemView.getParent() != null) {
                // catchCrash starts true and stays true if either settings call throws; otherwise
                // it takes what LIZ returns for "catch_onCreateViewHolder_crash" with true as the
                // second argument.
                boolean catchCrash = true;
                try {
                    SettingsManager.LIZLLL();
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    // Logs the holder class, parent class and viewType before detaching; an
                    // exception anywhere in this block goes to both reporters instead of failing
                    // creation.
                    CrashHookLog.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(EffectItemViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                            .append(" viewType ").append(viewType).toString());
                    ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
                    if (oldParent != null) {
                        ViewUtils.removeFromParent(holder.itemView, oldParent);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionMonitor.report(e);
            CrashReporter.report(e);
        }
        // Shared static state, overwritten with this holder's class name on every creation.
        ViewHolderCreateTracker.lastHolderName = EffectItemViewHolder.class.getName();
        return holder;
    }

    @Override
    public void onBindViewHolder(EffectItemViewHolder holder, int position) {
        // getOrNull takes the position first and the list second; a null result returns early and
        // leaves the row without a new label, listener or value.
        FloatFeatureProperty item = ListUtils.getOrNull(position, items);
        if (item == null) return;

        String labelKey = FeatureUtils.labelKey(item);
        String label = TriggerLabels.resolve(holder.itemView.getContext(), labelKey);
        String iconUrl = FeatureUtils.iconUrl(item);
        String badge = FeatureUtils.badge(item);

        // A new listener is made on each bind, holding the item for this position.
        ItemClickListener listener = new ItemClickListener(item);
        OperatorItemHolder.bind(holder.view, label, iconUrl, badge, listener);
        holder.view.setValue(item.getValue());
    }
}
