/*
 * Adapter for the recommendations list, built on BaseAdapter2 with the recommendations item type.
 * createItemHolder lets the base create a PlaybookItemViewHolder. It then repackages that holder's
 * view, type, callback and channel into a RecommendationsViewHolder and, when a background colour
 * is set, paints the row with it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RecommendationsAdapter extends BaseAdapter2 {

    public final BackgroundConfig backgroundConfig;

    public RecommendationsAdapter(DataChannel channel, PlaybookActionHost actionHost, BackgroundConfig backgroundConfig) {
        super(actionHost, ItemType4.RECOMMENDATIONS_TYPE, true, channel);
        this.backgroundConfig = backgroundConfig;
    }

    @Override
    public final RecommendationsViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        PlaybookItemViewHolder base = super.createItemHolder(inflater, parent);
        // The returned holder is a new object that shares the base holder's item view; the base
        // holder itself is discarded.
        RecommendationsViewHolder holder = new RecommendationsViewHolder(base.itemView, base.itemType, base.actionCallback, base.dataChannel);
        BackgroundConfig config = backgroundConfig;
        // A null config or a null colour keeps the layout's own background.
        if (config != null) {
            Integer bg = config.backgroundColor;
            if (bg != null) {
                holder.itemView.setBackgroundColor(ColorUtils3.resolveColor(bg, parent.getContext()));
            }
        }
        return holder;
    }
}
