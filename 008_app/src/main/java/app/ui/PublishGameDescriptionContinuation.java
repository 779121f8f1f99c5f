/*
 * Stores a parsed game description on the captured view model and passes it to that view model's
 * gameDescriptionEvents through LIZJ, as a coroutine body. The file-reading body creates this
 * continuation once parsing succeeds and the description is not empty. This body does no checking
 * of its own. The view model and description are captured in the constructor and copied by create,
 * and invoke runs the copy with Unit.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEGameDescription;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$publishGameDescription$1$1", f = "AIGESessionViewModel.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final
class PublishGameDescriptionContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    public final /* synthetic */ com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel this$0;
    // Description already parsed and checked as non-empty by the file-reading body before this
    // instance is built.
    public final /* synthetic */ com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEGameDescription $descObj;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AIGESessionViewModel@da8a.publishGameDescription$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumed result is rethrown here before any state changes.
        ResultKt.throwOnFailure($result);
        AIGESessionViewModel viewModel = this.this$0;
        // The field is assigned first, so it already holds the new description when the event is
        // sent.
        viewModel.gameDescription = this.$descObj;
        // The value is read back from the view model field, which at this point is the captured
        // description.
        AIGEGameDescription description = viewModel.gameDescription;
        // LIZJ receives the same object that was just stored on the view model.
        viewModel.gameDescriptionEvents.LIZJ(description);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.publishGameDescription$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PublishGameDescriptionContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PublishGameDescriptionContinuation(AIGESessionViewModel viewModel, AIGEGameDescription description,
            Continuation<? super PublishGameDescriptionContinuation> completion) {
        // Arity 2 matches the (scope, continuation) call shape.
        super(2, (Continuation) completion);
        this.this$0 = viewModel;
        this.$descObj = description;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // The new instance keeps the same view model and description references.
        return new PublishGameDescriptionContinuation(this.this$0, this.$descObj, (Continuation) $completion);
    }
}
