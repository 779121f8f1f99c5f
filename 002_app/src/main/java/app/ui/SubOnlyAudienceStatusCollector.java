/*
 * Reacts to every value from the flow it collects by putting NON_SUBSCRIBER_FORBIDDEN_LIVE into
 * the widget's SubOnlyLiveAudienceStatusChannel. The emitted value itself is ignored, and emit
 * returns Unit directly without suspending.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel;

import kotlin.Unit;

public final class SubOnlyAudienceStatusCollector<T> implements FlowCollector {
    public final SubscriptionTrialLiveCardWidget widget;

    public SubOnlyAudienceStatusCollector(SubscriptionTrialLiveCardWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object emit(Object t, Continuation continuation) {
        widget.dataChannel.put(SubOnlyLiveAudienceStatusChannel.class, LiveRoomState2.NON_SUBSCRIBER_FORBIDDEN_LIVE);
        return Unit.INSTANCE;
    }
}
