/*
 * On each call, records a restart event on the host, then schedules the batch invite bubble timer
 * after the delay from the batch invite config. The task is stored in the host's batchInviteTimer
 * field before it is posted, replacing any earlier reference there.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestAnchorBatchInviteConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Restarts the batch invite bubble timer (QC_BATCH_INVITE_V1).
 * Tracks "restart_before_start", reads the delay from MultiGuestAnchorBatchInviteConfig,
 * and starts a BatchInviteBubbleTimerTask when the delay is positive.
 */
public final class QuickConnectInviteTimerStarter extends LambdaBase
        implements Function1<Object, Object> {

    public final QuickConnectBehavior host;
    public final ItemHost itemHost;

    public QuickConnectInviteTimerStarter(QuickConnectBehavior host, ItemHost itemHost) {
        super(1);
        this.host = host;
        this.itemHost = itemHost;
    }

    @Override
    public final Object invoke(Object obj) {
        QuickConnectBehavior behavior = host;
        // The content view is read before the delay check, even when no timer starts; the task
        // receives this reference as it is now.
        View contentView = itemHost.getContentView();
        behavior.trackEvent("restart_before_start");
        long quickConnectInviteBubbleDelayMs =
                MultiGuestAnchorBatchInviteConfig.INSTANCE.getQuickConnectInviteBubbleDelayMs();
        // A zero or negative delay is logged and skipped. For example, a delay of 0 logs
        // invalidDelayMs=0 and leaves batchInviteTimer untouched.
        if (quickConnectInviteBubbleDelayMs <= 0) {
            Logger7.log("ToolbarMultiGuestBehavior",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("[QC_BATCH_INVITE_V1] toolbar skipStartTimer invalidDelayMs=")
                            .append(quickConnectInviteBubbleDelayMs)));
        } else {
            Logger7.log("ToolbarMultiGuestBehavior",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("[QC_BATCH_INVITE_V1] toolbar startTimer delayMs=")
                            .append(quickConnectInviteBubbleDelayMs)));
            // Storing the task on the host before posting it keeps a reference the host can reach
            // after scheduling.
            behavior.batchInviteTimer = new BatchInviteBubbleTimerTask(behavior, contentView);
            DelayedExecutor2.postDelayed(behavior.batchInviteTimer, quickConnectInviteBubbleDelayMs);
        }
        return Unit.INSTANCE;
    }
}
