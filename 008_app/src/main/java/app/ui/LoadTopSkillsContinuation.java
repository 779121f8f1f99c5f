/*
 * Publishes a resolved skill list and a skill-name map onto the captured view model as a coroutine
 * body. Both values are computed by the caller and captured in the constructor. The body only
 * assigns them to the view model's topSkills and skillNames holders, in that order. create copies
 * the three captured references for a new completion, and invoke runs the copy once with Unit.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$loadTopSkills$1$1$2", f = "AIGESessionViewModel.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final
class LoadTopSkillsContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    public final /* synthetic */ com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel this$0;
    // List assigned as given to topSkills; the body does not change it.
    public final /* synthetic */ java.util.List<com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill> $resolvedList;
    // Map assigned as given to skillNames. LinkedHashMap keeps the insertion order of the entries.
    public final /* synthetic */ java.util.LinkedHashMap<java.lang.String, java.lang.String> $skillNames;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AIGESessionViewModel@da8a.loadTopSkills$1$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumed result is rethrown here, and then neither holder is updated.
        ResultKt.throwOnFailure($result);
        // The list is set first and the names second, as two separate setValue calls.
        this.this$0.topSkills.setValue(this.$resolvedList);
        this.this$0.skillNames.setValue(this.$skillNames);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.loadTopSkills$1$1$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadTopSkillsContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadTopSkillsContinuation(AIGESessionViewModel viewModel, List<AIGERemixSkill> resolvedList,
            LinkedHashMap<String, String> skillNames, Continuation<? super LoadTopSkillsContinuation> completion) {
        // Arity 2 matches the (scope, continuation) parameters of invoke.
        super(2, (Continuation) completion);
        this.this$0 = viewModel;
        this.$resolvedList = resolvedList;
        this.$skillNames = skillNames;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // The new instance shares the same view model, list and map references.
        return new LoadTopSkillsContinuation(this.this$0, this.$resolvedList, this.$skillNames, (Continuation) $completion);
    }
}
