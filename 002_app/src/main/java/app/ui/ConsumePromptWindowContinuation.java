/*
 * Holds the suspended state of DefaultCardRepository.consumePromptWindow between resumptions: the
 * saved repository, the latest result and the state label.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.repository.DefaultAiThemeCardRepository", f = "DefaultAiThemeCardRepository.kt", l = 129, m = "consumePromptWindow")
public final class ConsumePromptWindowContinuation extends ContinuationImpl {
    public DefaultCardRepository repository;
    public Object result;
    public int label;
    public final DefaultCardRepository owner;

    public ConsumePromptWindowContinuation(DefaultCardRepository defaultCardRepository, Continuation<? super ConsumePromptWindowContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = defaultCardRepository;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("DefaultAiThemeCardRepository@d2dd.consumePromptWindow$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object consumed = this.owner.consumePromptWindow(null, this);
        TraceLogger.endSection("DefaultAiThemeCardRepository@d2dd.consumePromptWindow$1");
        return consumed;
    }
}
