/*
 * Receives the success flag of an auto model change and logs it. It then resumes the waiting
 * caller by launching a resume block on the handler's lifecycle scope, passing along the stored
 * timestamp and pending job.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoChangeCallback extends LambdaBase implements Function1<Boolean, Unit> {
    public final StickerPanelHolder2 handler;
    public final ActiveJob<Unit> onDone;
    public final long timestamp;

    @SuppressWarnings("unchecked")
    public AutoChangeCallback(StickerPanelHolder2 stickerPanelHolder2, long j, PendingContinuation pendingContinuation) {
        super(1);
        this.handler = stickerPanelHolder2;
        this.timestamp = j;
        // The pending continuation is cast unchecked to a job of Unit and later handed to the
        // launched block.
        this.onDone = (ActiveJob<Unit>) pendingContinuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        Logger15.info("StickerSelectHandler", StringBuilderUtils.release(StringBuilderUtils.obtain().append("autoChangeModel(suspendable): callback received, success=").append(booleanValue)));
        // Launching on the lifecycle scope ties the resume block to the owner's lifecycle. The
        // success flag is only logged and is not passed on.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.handler.lifecycleOwner), null, null, new AutoChangeResumeBlock(this.timestamp, this.onDone, null), 3);
        return Unit.INSTANCE;
    }
}
