/*
 * Starts loading remix categories for a panel model. Categories cached on RemixPanelState2 are
 * applied straight away. When the cache is empty, the UI state is instead replaced with a copy
 * built by RemixPanelState.copy. In both cases a fresh category request is then sent to the
 * repository, and a RemixCategoryHandler bound to the model receives the answer.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixCategory;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.remix.AIGERemixPanelSheetKt$AIGERemixPanelSheet$1$1", f = "AIGERemixPanelSheet.kt", l = {}, m = "invokeSuspend")
public final class RemixPanelLoadJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final RemixPanelState2 viewModel;

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("AIGERemixPanelSheetKt@bb58.AIGERemixPanelSheet$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(previousResult);
        RemixPanelState2 model = viewModel;
        // This is a static cache shared by every model, not a per-instance list.
        List<AIGERemixCategory> categories = RemixPanelState2.cachedCategories;
        if (!categories.isEmpty()) {
            model.applyCategories(categories);
        } else {
            // Each attempt computes the copy from the value that is current at that moment, so an
            // update made by someone else in between is kept rather than overwritten.
            MutableStateFlow stateFlow = model.uiState;
            Object value;
            // retry until the state update is applied atomically
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), RemixPanelState.copy((RemixPanelState) value, 0, null, true, 7))) {}
        }
        // Runs after both branches, so cached data is shown first and then refreshed by the
        // request.
        model.repository.fetchCategories(RemixPanelState2.buildCategoryRequest(), new RemixCategoryHandler(model));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGERemixPanelSheetKt@bb58.AIGERemixPanelSheet$1$1");
        return unit;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Creates a copy holding the same view model and runs its body immediately; the body never
        // suspends.
        return ((RemixPanelLoadJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public RemixPanelLoadJob(RemixPanelState2 viewModel, Continuation<? super RemixPanelLoadJob> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a new instance bound to its own completion.
        return new RemixPanelLoadJob(this.viewModel, (Continuation<? super RemixPanelLoadJob>) completion);
    }
}
