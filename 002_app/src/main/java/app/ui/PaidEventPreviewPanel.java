/*
 * Makes the paid-event preview card available to tag-based filtering. It reports whether the card
 * is showing, allows a single selection with at most 3 entries visible, declares its tag groups,
 * and hides the card when a filter is applied while the card is shown.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.event.widget.LivePaidEventPreviewCardWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PaidEventPreviewPanel implements TagProvider {
    public final LivePaidEventPreviewCardWidget widget;

    public PaidEventPreviewPanel(LivePaidEventPreviewCardWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean isShowing() {
        return widget.isShowing();
    }

    @Override
    public boolean isMultiSelect() {
        return false;
    }

    @Override
    public int getMaxVisibleCount() {
        return 3;
    }

    @Override
    public Map<Integer, List<String>> getTagGroups() {
        HashMap map = new HashMap();
        Integer key = 1;
        String[] tags = new String[2];
        ChannelKey channelKey = ChannelKey.INSTANCE;
        // A new map is built on each call. Group 1 holds the COMMON and PAID_EVENT channel keys,
        // and group 0 holds only BASE.
        tags[0] = ChannelKey.COMMON.key;
        tags[1] = ChannelKey.PAID_EVENT.key;
        map.put(key, ListUtils.listOf(tags));
        map.put(0, Collections.singletonList(ChannelKey.BASE.key));
        return map;
    }

    @Override
    public void reset() {}

    @Override
    public boolean tryApplyFilter(String filter) {
        if (widget.isShowing()) {
            LivePaidEventPreviewCardWidget card = widget;
            // The first argument is true only when the filter is not among the card's excluded
            // keys. The card is dismissed and true returned either way. If the card is not
            // showing, the method returns false and does nothing.
            card.handleHide(!((ArrayList) card.excludedKeys).contains(filter), false, true, FilterMode.DEFAULT, null);
            widget.dismiss(false);
            return true;
        }
        return false;
    }
}
