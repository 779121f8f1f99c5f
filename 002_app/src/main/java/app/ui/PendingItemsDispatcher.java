/*
 * Function1 that scans the widget's message store and queues a NotifyItemChangedAction on the
 * adapter owner for each item whose needsRefresh returns true.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PendingItemsDispatcher implements Function1 {
    public final PublicScreenWidget widget;

    public PendingItemsDispatcher(PublicScreenWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object p0) {
        PublicScreenWidget screenWidget = this.widget;
        // The size is re-read on every iteration, and each queued action carries the item's
        // current index. Example: if items 2 and 5 need refresh, two actions are queued, for 2 and
        // then 5.
        for (int i = 0; i < screenWidget.debugMatcherView.messageStore.size(); i++) {
            if (((ExtendedMessage) ListProtector.get(screenWidget.debugMatcherView.messageStore.getItems(), i)).needsRefresh()) {
                AdapterOwner adapterOwner = screenWidget.adapterOwner;
                adapterOwner.enqueue(new NotifyItemChangedAction(adapterOwner, i));
            }
        }

        return Unit.INSTANCE;
    }
}
