/*
 * Holds the suspended state of DefaultCardRepository.cancelAndRefresh between resumptions: the
 * saved session scope, the latest result and the state label.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.repository.DefaultAiThemeCardRepository", f = "DefaultAiThemeCardRepository.kt", l = {80, 81}, m = "cancelAndRefresh")
public final class CancelAndRefreshContinuation extends ContinuationImpl {
    public AiThemeSession scope;
    public Object result;
    public int label;
    public final DefaultCardRepository owner;

    public CancelAndRefreshContinuation(DefaultCardRepository defaultCardRepository, Continuation<? super CancelAndRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = defaultCardRepository;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("DefaultAiThemeCardRepository@d2dd.cancelAndRefresh$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object refreshed = this.owner.cancelAndRefresh(null, 0L, this);
        TraceLogger.endSection("DefaultAiThemeCardRepository@d2dd.cancelAndRefresh$1");
        return refreshed;
    }
}
