/*
 * Passes a captured transcript item list to a selection callback as a coroutine body. Besides its
 * trace label, it matches SelectTranscriptItems.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.create.components.AIGETranscriptKt$AIGETranscript$3$1$4$1$1", f = "AIGETranscript.kt", l = {}, m = "invokeSuspend")
public final class SelectTranscriptItemsAlt extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Handed to onSelect as it is; it is not copied or filtered here.
    public final ItemList<String> $items;
    public final Function1<List<String>, Unit> $onSelect;

    public SelectTranscriptItemsAlt(Function1<? super List<String>, Unit> function1, ItemList<String> itemList, Continuation<? super SelectTranscriptItemsAlt> continuation) {
        super(2, (Continuation) continuation);
        // The cast lets the stored handler take a List of strings directly.
        this.$onSelect = (Function1<List<String>, Unit>) (Function1) function1;
        this.$items = itemList;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SelectTranscriptItemsAlt) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance gets the same handler and list, so every run delivers the same items.
        return new SelectTranscriptItemsAlt(this.$onSelect, this.$items, (Continuation<? super SelectTranscriptItemsAlt>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGETranscriptKt@b3a6.AIGETranscript$3$1$4$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Called with no null check, so the handler must be non-null; its result is ignored.
        this.$onSelect.invoke(this.$items);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGETranscriptKt@b3a6.AIGETranscript$3$1$4$1$1");
        return unit;
    }
}
