/*
 * Logs impression events for effect template covers across the current index span, reporting each
 * position at most once for each view model. invokeSuspend finds the lowest and highest item index
 * in the bubble scene and expands them into every position in between. It drops positions already
 * in the view model's renderedIds. For each remaining position it builds a style_cover_show event
 * from the recommended state and view model fields, then adds the position to renderedIds.
 * renderedIds is the state kept across runs that stops the same position from being logged twice.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.AimeCustomizeViewModelV2;
import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.CustomizeViewModel;
import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.RecommendedUIState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/* compiled from: AimeNewCustomizeScene.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimegeneration.customize.AimeNewCustomizeScene$EffectTemplate$1$1$1$3$1", f = "AimeNewCustomizeScene.kt", l = {}, m = "invokeSuspend")
public final class EffectTemplateImpressionTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Holder that supplies the view model holding renderedIds and the recommended states.
    public final CustomizeSceneHolder $bubble;
    // Scope whose items holder gives the indexes that set the span.
    public final AutoPickSheetScope $bubbleScene;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((EffectTemplateImpressionTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EffectTemplateImpressionTask(AutoPickSheetScope autoPickSheetScope, CustomizeSceneHolder customizeSceneHolder, Continuation<? super EffectTemplateImpressionTask> continuation) {
        super(2, (Continuation) continuation);
        this.$bubbleScene = autoPickSheetScope;
        this.$bubble = customizeSceneHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new EffectTemplateImpressionTask(this.$bubbleScene, this.$bubble, (Continuation<? super EffectTemplateImpressionTask>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AimeNewCustomizeScene@55e6.EffectTemplate$1$1$1$3$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // The list is read once and scanned twice, once for each end.
        List<ListItem> items = this.$bubbleScene.getItemsHolder().getItems();
        // Item with the smallest index
        Iterator<ListItem> it = items.iterator();
        ListItem next = it.hasNext() ? it.next() : null;
        if (it.hasNext()) {
            int index = ((ListItem) next).getIndex();
            do {
                ListItem next2 = it.next();
                int index2 = ((ListItem) next2).getIndex();
                // The strict comparison keeps the earliest item among equal lowest indexes.
                if (index > index2) {
                    next = next2;
                    index = index2;
                }
            } while (it.hasNext());
        }
        ListItem listItem = (ListItem) next;
        // An empty item list gives -1 here and also at the high end.
        int index3 = listItem != null ? listItem.getIndex() : -1;
        // Item with the largest index
        Iterator<ListItem> it2 = items.iterator();
        ListItem next3 = it2.hasNext() ? it2.next() : null;
        if (it2.hasNext()) {
            int index4 = ((ListItem) next3).getIndex();
            do {
                ListItem next4 = it2.next();
                int index5 = ((ListItem) next4).getIndex();
                // For indexes 5, 3, 6 this scan ends at 6, after 3 and 5 were found to be lower.
                if (index4 < index5) {
                    next3 = next4;
                    index4 = index5;
                }
            } while (it2.hasNext());
        }
        ListItem listItem2 = (ListItem) next3;
        int index6 = listItem2 != null ? listItem2.getIndex() : -1;
        final AimeCustomizeViewModelV2 viewModel = this.$bubble.getViewModel();
        // The set covers every position from the low end to the high end; indexes 5, 3, 6 give
        // {3,4,5,6}, which includes 4 even though no item has it.
        Iterable set = ListUtils2.toSet(new IntRange(index3, index6));
        viewModel.getClass();
        // Positions not reported yet
        ArrayList<Number> unrendered = new ArrayList<>();
        for (Object item : set) {
            int position = ((Number) item).intValue();
            // Filtering happens before any logging, so the positions added to renderedIds below do
            // not change this pass.
            if (!viewModel.renderedIds.contains(position)) {
                unrendered.add((Number) item);
            }
        }
        for (Number num : unrendered) {
            int intValue = num.intValue();
            // A missing recommended state still logs the event, only without style_id and with a
            // null root id.
            RecommendedUIState recommendedState = viewModel.getRecommendedState(intValue);
            StyleEventTracker styleEventTracker = StyleEventTrackerHolder.INSTANCE;
            String styleId = recommendedState != null ? recommendedState.styleId : null;
            String str2 = ((CustomizeViewModel) viewModel).avatarView;
            String rootId = recommendedState != null ? recommendedState.rootId : null;
            int intValue2 = num.intValue();
            String str3 = ((CustomizeViewModel) viewModel).changeAvatarApi;
            styleEventTracker.getClass();
            // The base parameters carry the page name, the view model's avatarView field and the
            // root id; the last argument is passed as null.
            ParamBuilder params = StyleEventTracker.create(styleEventTracker, "style_customize_page", str2, rootId, null);
            if (styleId != null) {
                params.putString("style_id", styleId);
            }
            // Positions are reported counting from 1, so index 0 is sent as impr_position 1 and
            // index 3 as 4.
            params.putInt(intValue2 + 1, "impr_position");
            // style_selected_from takes the view model's changeAvatarApi field.
            params.putString("style_selected_from", str3);
            EventTracker2.logEvent("style_cover_show", params.values);
            // The position is recorded only after logEvent returns, so an exception thrown while
            // logging leaves it unrecorded and it is tried again on the next run.
            viewModel.renderedIds.add(intValue);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("AimeNewCustomizeScene@55e6.EffectTemplate$1$1$1$3$1");
        return unit;
    }
}
