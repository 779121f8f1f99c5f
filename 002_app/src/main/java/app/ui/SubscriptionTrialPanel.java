/*
 * Makes the subscription trial card available to tag-based filtering, with a single selection and
 * at most 2 entries visible. A filter applied while the card shows hides and dismisses it, and
 * when the card is not showing, nothing happens and false is returned.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SubscriptionTrialPanel implements TagProvider {
    public final SubscriptionTrialLiveCardWidget widget;

    public SubscriptionTrialPanel(SubscriptionTrialLiveCardWidget widget) {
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
        return 2;
    }

    @Override
    public Map<Integer, List<String>> getTagGroups() {
        HashMap map = new HashMap();
        Integer key = 1;
        ChannelKey channelKey = ChannelKey.INSTANCE;
        // Group 1 holds only the COMMON key and group 0 only BASE. Unlike the paid-event panel,
        // there is no PAID_EVENT group.
        map.put(key, Collections.singletonList(ChannelKey.COMMON.key));
        map.put(0, Collections.singletonList(ChannelKey.BASE.key));
        return map;
    }

    @Override
    public void reset() {}

    @Override
    public boolean tryApplyFilter(String filter) {
        if (widget.isShowing()) {
            SubscriptionTrialLiveCardWidget card = widget;
            // The first argument is false when the filter is listed in excludedKeys. The card is
            // dismissed and true returned in either case.
            card.handleHide(!((ArrayList) card.excludedKeys).contains(filter), false, true, FilterMode.DEFAULT, null);
            widget.dismiss(false);
            return true;
        }
        return false;
    }
}
