/*
 * Delivers a captured list of transcript items to a selection handler. When run, it calls onSelect
 * with the list exactly once.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.components.AIGETranscriptKt$AIGETranscript$3$1$6$1$2$1", f = "AIGETranscript.kt", l = {}, m = "invokeSuspend")
public final class SelectTranscriptItems extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Passed directly where a List is expected, so ItemList must be a List of strings.
    public final ItemList<String> $items;
    public final Function1<List<String>, Unit> $onSelect;

    public SelectTranscriptItems(Function1<? super List<String>, Unit> function1, ItemList<String> itemList, Continuation<? super SelectTranscriptItems> continuation) {
        super(2, (Continuation) continuation);
        // The wildcard type is cast down to a plain Function1 so it can be called with the list.
        this.$onSelect = (Function1<List<String>, Unit>) (Function1) function1;
        this.$items = itemList;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SelectTranscriptItems) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new SelectTranscriptItems(this.$onSelect, this.$items, (Continuation<? super SelectTranscriptItems>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGETranscriptKt@b3a6.AIGETranscript$3$1$6$1$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // onSelect must be non-null; it is called with no check, after any failure in the resume
        // value has been rethrown.
        this.$onSelect.invoke(this.$items);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGETranscriptKt@b3a6.AIGETranscript$3$1$6$1$2$1");
        return unit;
    }
}
