/*
 * Queues a recharge request on a link-list channel. It logs the fixed source tag and wraps the
 * caller's callback in a TaskRecord with a RechargeListener. It then registers the record as
 * pending on the channel and submits it to the action queue at Positive priority.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.RechargeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RechargeDealingAction extends Lambda implements Function0<Unit> {
    public final LinkRequestCallback<RechargeResult> callback;
    public final LinkListChannel controller;
    /**
     * Always "recharge_positive"; it appears only in the log text.
     */
    public final String tag;

    public RechargeDealingAction(LinkListChannel controller, RechargeRequestCallback callback) {
        super(0);
        this.controller = controller;
        this.tag = "recharge_positive";
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        DebugLogger2.log(this.controller.logger, this.controller.tag, "recharge dealing source=" + this.tag, null, null);
        ActionQueue actionQueue = this.controller.actionQueue();
        ChannelPriorityHolder channelPriorityHolder = new ChannelPriorityHolder(ChannelPriority.Positive);
        LinkListChannel linkListChannel = this.controller;
        LinkRequestCallback<RechargeResult> callback = this.callback;
        String channelTag = linkListChannel.tag;
        RechargeListener listener = new RechargeListener(linkListChannel, callback);
        TaskRecord<Object> task = new TaskRecord<>(channelTag, "recharge", callback, listener);
        // Registering before enqueuing means the task is already tracked as pending by the time
        // the queue can act on it.
        linkListChannel.addPendingTask(task, null);
        actionQueue.recharge(channelPriorityHolder, new TaskAction(task, null));
        return Unit.INSTANCE;
    }
}
