/*
 * Row holder for recommendations. It passes true as the fourth flag to PlaybookItemViewHolder and
 * binds each item through the base playbook binding.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RecommendationsViewHolder extends PlaybookItemViewHolder {
    public RecommendationsViewHolder(View view, ItemType4 type, PlaybookActionCallback callback, DataChannel channel) {
        super(view, type, callback, true, channel);
    }

    @Override
    public final void bindItem(int position, Object data) {
        // The data is cast to PlaybookItem and the arguments are swapped to (item, position); any
        // other data type throws ClassCastException.
        super.bindPlaybook((PlaybookItem) data, position);
    }

    @Override
    public final void bindPlaybook(PlaybookItem item, int localPos) {
        super.bindPlaybook(item, localPos);
    }
}
