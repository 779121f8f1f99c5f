/*
 * Runs when the batch-invite bubble timer fires and queues a guide bubble anchored to the toolbar,
 * but only if the feature is enabled and the bubble has not been shown yet. run wraps the work in
 * a trace section, and CrashGuard decides whether an error propagates. QuickConnectBehavior is the
 * shared state: this task clears its timer field and reads batchInviteBubbleShown, which
 * BatchInviteBubbleShowListener sets, and it stores the queued bubble back on the behavior.
 */
package app.ui;

import Y.ACListenerS100S0200000_18_I1;

import android.view.View;

import com.bytedance.android.live.toolbar.IToolbarService;

public final class BatchInviteBubbleTimerTask implements Runnable {
    public final QuickConnectBehavior func;
    public final View qw;

    public BatchInviteBubbleTimerTask(QuickConnectBehavior behavior, View view) {
        this.func = behavior;
        this.qw = view;
    }

    @Override
    public void run() {
        TraceLogger.begin("ToolbarMultiGuestBehavior@36f1.startBatchInviteBubbleTimer$runnable$1");
        try {
            showBubbleIfNeeded();
        } catch (Throwable e) {
            // Rethrows unless the crash guard accepts the error.
            if (!CrashGuard.shouldSwallow(e)) {
                throw e;
            }
        }
        // Reached after success or after a swallowed error; a rethrown error skips it.
        TraceLogger.end("ToolbarMultiGuestBehavior@36f1.startBatchInviteBubbleTimer$runnable$1");
    }

    public final void showBubbleIfNeeded() {
        // Cleared before any check, so the behavior holds no timer reference on any path out of
        // this method.
        this.func.batchInviteTimer = null;
        Logger7.info(TAG, "[QC_BATCH_INVITE_V1] toolbar timerFired");
        QuickConnectBehavior sb1 = this.func;
        View view = this.qw;
        if (sb1.batchInviteEnabled) {
            if (sb1.batchInviteBubbleShown) {
                Logger7.info(TAG, "[QC_BATCH_INVITE_V1] toolbar skip, already shown in this session");
            } else {
                View bottomView;
                // In the more panel the anchor is the toolbar's MORE item view; if no toolbar item
                // can be created, nothing is queued.
                if (sb1.isInMorePanel()) {
                    ToolbarHandle cad = ServiceLocator7.getService(IToolbarService.class).createToolbarItem(sb1.dataChannel);
                    if (cad == null) {
                        return;
                    }
                    bottomView = cad.getItemView(sb1.dataChannel, RedDotType2.MORE);
                } else {
                    // Otherwise the anchor is the view given at construction.
                    bottomView = view;
                }
                if (bottomView != null) {
                    Logger7.info(TAG, "[QC_BATCH_INVITE_V1] toolbar enqueueBubble");
                    BubbleBuilder l = new BubbleBuilder(bottomView);
                    l.duration = 5000L;
                    l.autoDismiss = true;
                    l.setTextRes(2131856501);
                    l.gravity = 48;
                    l.showListener = new BatchInviteBubbleShowListener(sb1);
                    // The click listener gets the constructor's view, not bottomView, even when
                    // the bubble is anchored to the MORE item.
                    l.clickListener = new ACListenerS100S0200000_18_I1(view, sb1, 46);
                    l.dismissCallback = new BatchInviteBubbleDismissCallback(sb1);
                    BubbleTask task = new BubbleTask(l);
                    TooltipManager manager = TooltipManager.INSTANCE;
                    // The handle returned by the queue is kept on the behavior as
                    // batchInviteBubble.
                    sb1.batchInviteBubble = BubbleQueue.enqueue(task);
                    return;
                }
            }
        }
    }
    private static final String TAG = "ToolbarMultiGuestBehavior";
}
