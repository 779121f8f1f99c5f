/*
 * Suspend effect that, for a non-empty history list, moves selection to the last item. It writes
 * two scroll offsets, flags whether they differ, selects the last index, reports that index
 * through onSelected and bumps a counter. An empty list changes nothing. All writes happen in a
 * fixed order within one run.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.tiktok.kmp.autopick.sheet.ui.AutoPickSheetPanelKt$PickHistoryList$1$1", f = "AutoPickSheetPanel.kt", l = {}, m = "invokeSuspend")
public final class PickHistoryListEffect extends SuspendLambda implements Function2 {
    public final List<KeyedItem> items;
    public final AutoPickSheetScope sheetScope;
    public final float spacing;
    public final Function1<Integer, Unit> onSelected;
    public final ScrollProvider scrollOffset;
    public final ScrollProvider targetOffset;
    public final MutableState<Boolean> hasPendingScroll;
    public final ClipActionSpec selectedIndex;
    public final ClipActionSpec pickCount;

    public PickHistoryListEffect(List<? extends KeyedItem> list, AutoPickSheetScope autoPickSheetScope, float f, Function1<? super Integer, Unit> function1, ScrollProvider ScrollProvider, ScrollProvider ScrollProvider2, MutableState<Boolean> MutableState, ClipActionSpec NumberSlot, ClipActionSpec NumberSlot2, Continuation<? super PickHistoryListEffect> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.items = (List<KeyedItem>) list;
        this.sheetScope = autoPickSheetScope;
        this.spacing = f;
        this.onSelected = (Function1<Integer, Unit>) function1;
        this.scrollOffset = ScrollProvider;
        this.targetOffset = ScrollProvider2;
        this.hasPendingScroll = MutableState;
        this.selectedIndex = NumberSlot;
        this.pickCount = NumberSlot2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PickHistoryListEffect(this.items, this.sheetScope, this.spacing, this.onSelected, this.scrollOffset, this.targetOffset, this.hasPendingScroll, this.selectedIndex, this.pickCount, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPickSheetPanelKt@65aa.PickHistoryList$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        if (!this.items.isEmpty()) {
            final int lastIndex = ListUtils.lastIndex(this.items);
            // scrollOffset becomes itemWidth * spacing + contentPadding; for example itemWidth 3,
            // spacing 10 and padding 4 give 34.
            this.scrollOffset.setOffset(this.sheetScope.getItemWidth() * this.spacing + this.sheetScope.getContentPadding());
            // targetOffset becomes lastIndex * spacing; with 5 items and spacing 10 that is 4 * 10
            // = 40.
            this.targetOffset.setOffset(lastIndex * this.spacing);
            // Both offsets are read back after both writes, so the flag compares the values the
            // providers now hold. With the numbers above, 34 differs from 40 and the flag becomes
            // true. Floats are compared for exact equality.
            this.hasPendingScroll.setValue(!(this.scrollOffset.getOffset() == this.targetOffset.getOffset()));
            // selectedIndex is updated before onSelected runs, so the callback already sees the
            // new selection.
            this.selectedIndex.setCurrent(lastIndex);
            this.onSelected.invoke(IntBoxer.box(lastIndex));
            final ClipActionSpec pickCount = this.pickCount;
            // pickCount rises by one for each run over a non-empty list.
            pickCount.setCurrent(pickCount.getCurrent() + 1);
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutoPickSheetPanelKt@65aa.PickHistoryList$1$1");
        return unit;
    }
}
