/*
 * Audience shop cart slot that groups child slot widgets in dataChannel and merges their message
 * types with its own. When the pin card experiment is on, it also observes the slot's visible
 * state after binding. Each time it is told the cart is visible, it queues a pin card task on the
 * queue found for its activityDelegate id, as the "waiting for shop bag show" log line describes.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.slot.AbsSlotWidget;
import com.bytedance.android.live.slot.IFrameSlot;

import java.util.ArrayList;
import java.util.List;

import app.lambdas.ShopBagObserver;

public final class ShopCartWidget extends ShopCartGroupWidget {

    public ShopCartWidget(Context context) {
        // The child gets this widget as its host before it joins dataChannel. The cast means
        // dataChannel must be an ArrayList at this point.
        PrepareGateWidget child = new Presenter4(context);
        child.host = this;
        ((ArrayList) this.dataChannel).add(child);
    }

    @Override
    public final String getSlotKey() {
        return "ec_shop";
    }

    @Override
    public final boolean handleVisibility(boolean isVisible) {
        if (isVisible && ShopExperiments.get().showPinCardAfterShopCartIcon) {
            String id = this.activityDelegate;
            // activityDelegate is parsed to a Long for the lookup. A null id passes null to find,
            // and no task is queued when no queue comes back.
            PinCardQueue pinCardQueue = PinCardManager.INSTANCE.find(id != null ? LongParser.parse(id) : null);
            if (pinCardQueue != null) {
                PinCardTask pinCardTask = new PinCardTask(3, 50);
                PaymentLogger.log(StringBuilders.build(StringBuilders.obtain().append("waiting for shop bag show:").append(this.activityDelegate)));
                pinCardQueue.enqueue(pinCardTask);
            }
        }
        // The visibility is returned unchanged, so this method only adds the pin card side effect.
        return isVisible;
    }

    @Override
    public final void bindModel(IFrameSlot.SlotViewModel model, SlotHost slotHost) {
        PaymentLogger.log(StringBuilders.build(StringBuilders.obtain().append("onSlotCreated:").append(this.activityDelegate)));
        // The base binding runs before the observer is added, and the observer is tied to the
        // host's lifecycle owner.
        super.bindModel(model, slotHost);
        if (ShopExperiments.get().showPinCardAfterShopCartIcon) {
            model.visibleState.observe(slotHost.getLifecycleOwner(), new ShopBagObserver(this, 11));
        }
    }

    @Override
    public final Enum getSlotType() {
        return LiveSlotType.SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE;
    }

    @Override
    public final List<Integer> getMessageType() {
        // Starts with the widget's own type 10000, then appends each child's types. Duplicates are
        // not removed: a child reporting [10000] leaves two 10000 entries.
        List list = ListUtils.listOf(new Integer[]{10000});
        for (AbsSlotWidget widget : this.dataChannel) {
            List messageType = widget.getMessageType();
            // A child returning null adds nothing instead of making addAll fail.
            if (messageType == null) {
                messageType = EmptyList.INSTANCE;
            }
            list.addAll(messageType);
        }
        ListUtils3.sortList(list);
        return list;
    }
}
