/*
 * Suspend effect that maps a loading tick counter onto an index into the subtitle list. When that
 * index moves, it records the old index, hides the subtitle and bumps a change counter. It runs
 * straight through in one call and writes only to the shared slots and the visibility state.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.tiktok.kmp.autopick.sheet.ui.AutoPickSheetPanelKt$LoadingSubtitleTicker$1$1", f = "AutoPickSheetPanel.kt", l = {}, m = "invokeSuspend")
public final class LoadingSubtitleTickerEffect extends SuspendLambda implements Function2 {
    public final AutoPickLoadingContent loadingItem;
    public final List<String> subtitles;
    public final ClipActionSpec index;
    public final ClipActionSpec previousIndex;
    public final MutableState<Boolean> isVisible;
    public final ClipActionSpec tickCount;

    public LoadingSubtitleTickerEffect(AutoPickLoadingContent loadingRequest, List<String> list, ClipActionSpec NumberSlot, ClipActionSpec NumberSlot2, MutableState<Boolean> MutableState, ClipActionSpec NumberSlot3, Continuation<? super LoadingSubtitleTickerEffect> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.loadingItem = loadingRequest;
        this.subtitles = list;
        this.index = NumberSlot;
        this.previousIndex = NumberSlot2;
        this.isVisible = MutableState;
        this.tickCount = NumberSlot3;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadingSubtitleTickerEffect(this.loadingItem, this.subtitles, this.index, this.previousIndex, this.isVisible, this.tickCount, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPickSheetPanelKt@65aa.LoadingSubtitleTicker$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The tick is wrapped into 0..size-1. Java's % keeps the dividend's sign, so tick -1 with
        // 3 subtitles gives -1, which is corrected to 2. An empty list yields index 0 instead of
        // dividing by zero.
        int n = this.loadingItem.tick;
        final int size = this.subtitles.size();
        int n2;
        if (size <= 0) {
            n2 = 0;
        } else {
            n2 = n % size;
            if (n2 < 0) {
                n2 += size;
            }
        }
        // Acts only on a real change: ticks 4 and 7 with 3 subtitles both give index 1, so the
        // second one leaves all state as is.
        if (n2 != this.index.getCurrent()) {
            // Saved before index is overwritten, so previousIndex holds the outgoing subtitle's
            // position.
            this.previousIndex.setCurrent(this.index.getCurrent());
            this.index.setCurrent(n2);
            // Visibility is reset to false on every change, and tickCount rises by one per index
            // change, not per tick.
            this.isVisible.setValue(Boolean.FALSE);
            final ClipActionSpec tickCount = this.tickCount;
            tickCount.setCurrent(tickCount.getCurrent() + 1);
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutoPickSheetPanelKt@65aa.LoadingSubtitleTicker$1$1");
        return unit;
    }
}
