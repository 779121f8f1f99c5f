/*
 * Finds the span of item indexes in the associated-word bubble and passes it to the customize view
 * model for background work. invokeSuspend scans the items twice, once for the lowest index and
 * once for the highest. It turns the closed range between them into a set of integers. It then
 * launches EffectRangeTask with that set on the IO dispatcher in the view model's scope, and
 * returns without waiting for it.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.AimeCustomizeViewModelV2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/* compiled from: AimeNewCustomizeScene.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimegeneration.customize.AimeNewCustomizeScene$AssociatedWordBubble$1$1$1$1$2$1", f = "AimeNewCustomizeScene.kt", l = {}, m = "invokeSuspend")
public final class AssociatedWordRangeTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Holder that supplies the AimeCustomizeViewModelV2 that receives the range.
    public final CustomizeSceneHolder $bubble;
    // Scope whose items holder lists the items that are measured.
    public final AutoPickSheetScope $bubbleScene;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AssociatedWordRangeTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AssociatedWordRangeTask(AutoPickSheetScope autoPickSheetScope, CustomizeSceneHolder customizeSceneHolder, Continuation<? super AssociatedWordRangeTask> continuation) {
        super(2, (Continuation) continuation);
        this.$bubbleScene = autoPickSheetScope;
        this.$bubble = customizeSceneHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AssociatedWordRangeTask(this.$bubbleScene, this.$bubble, (Continuation<? super AssociatedWordRangeTask>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AimeNewCustomizeScene@55e6.AssociatedWordBubble$1$1$1$1$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The list is fetched once and iterated twice, so both scans see the same items.
        List<ListItem> items = this.$bubbleScene.getItemsHolder().getItems();
        // Item with the smallest index
        Iterator<ListItem> it = items.iterator();
        // An empty list leaves next null, and the low end then becomes -1.
        ListItem next = it.hasNext() ? it.next() : null;
        if (it.hasNext()) {
            int index = ((ListItem) next).getIndex();
            do {
                ListItem next2 = it.next();
                int index2 = ((ListItem) next2).getIndex();
                // The strict comparison keeps the first item among equal indexes; for indexes 4,
                // 2, 7, 2 the low end is 2, taken from the first 2.
                if (index > index2) {
                    next = next2;
                    index = index2;
                }
            } while (it.hasNext());
        }
        ListItem listItem = (ListItem) next;
        // Falls back to -1 only when there are no items.
        int index3 = listItem != null ? listItem.getIndex() : -1;
        // Item with the largest index
        Iterator<ListItem> it2 = items.iterator();
        ListItem next3 = it2.hasNext() ? it2.next() : null;
        if (it2.hasNext()) {
            int index4 = ((ListItem) next3).getIndex();
            do {
                ListItem next4 = it2.next();
                int index5 = ((ListItem) next4).getIndex();
                // For indexes 4, 2, 7, 2 this scan ends with a high end of 7.
                if (index4 < index5) {
                    next3 = next4;
                    index4 = index5;
                }
            } while (it2.hasNext());
        }
        ListItem listItem2 = (ListItem) next3;
        // With no items both ends are -1, and the range below is then just {-1}.
        int index6 = listItem2 != null ? listItem2.getIndex() : -1;
        AimeCustomizeViewModelV2 viewModel = this.$bubble.getViewModel();
        // The range includes both ends and fills every gap, so a low end of 2 and a high end of 7
        // give {2,3,4,5,6,7} even if some of those indexes have no item.
        Set set = ListUtils2.toSet(new IntRange(index3, index6));
        // getClass only checks the view model for null before it is used as a scope owner.
        viewModel.getClass();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        DispatcherProvider dispatcherProvider = DispatcherHolder.INSTANCE;
        // The IO dispatcher keeps EffectRangeTask off the caller's thread, and viewModelScope
        // cancels it when the view model is cleared.
        CoroutineLauncher.launch(viewModelScope, IoDispatcher.INSTANCE, null, new EffectRangeTask(set, viewModel, null), 2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("AimeNewCustomizeScene@55e6.AssociatedWordBubble$1$1$1$1$2$1");
        return unit;
    }
}
