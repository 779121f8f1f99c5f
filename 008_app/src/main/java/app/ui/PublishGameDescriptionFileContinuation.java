/*
 * Reads a game description JSON file as text in UTF-8 and parses it into an AIGEGameDescription,
 * as a coroutine body. A read or parse failure, or a null parse result, ends the body without
 * effect. A parsed description that is not empty is handed to _03XA.LIZLLL together with the view
 * model's viewModelScope, wrapped in a new PublishGameDescriptionContinuation. That continuation
 * then stores and emits the description. create copies the file and view model and also records
 * the create argument in scope.
 */
package app.ui;

import X._02rB;
import X._02rE;
import X._03XA;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEGameDescription;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$publishGameDescription$1", f = "AIGESessionViewModel.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final
class PublishGameDescriptionFileContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    // Holds the value passed to create; invokeSuspend does not read it.
    public /* synthetic */ Object scope;
    public final /* synthetic */ File $file;
    public final /* synthetic */ com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel this$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AIGESessionViewModel@da8a.publishGameDescription$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        File file = this.$file;
        Object parsed;
        // Read and parse the description; any failure yields no description
        try {
            String text = FilesKt.readText(file, Charsets.UTF_8);
            parsed = (AIGEGameDescription) JsonHelper.fromJson(text, AIGEGameDescription.class);
            _02rB.constructor_impl(parsed);
        } catch (Throwable th) {
            // On failure, parsed holds an _02rE wrapping the throwable instead of a description.
            parsed = new _02rE(th);
            _02rB.constructor_impl(parsed);
        }
        // When exceptionOrNull_impl reports an exception, the description becomes null. A
        // successful parse that returned null also ends up null here.
        AIGEGameDescription description = (AIGEGameDescription) (_02rB.exceptionOrNull_impl(parsed) != null ? null : parsed);
        // Null covers a read error, a parse error and a null parse result, and all three return
        // Unit quietly.
        if (description == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("AIGESessionViewModel@da8a.publishGameDescription$1");
            return unit;
        }
        // An empty description is dropped and not published.
        if (!description.isEmpty()) {
            AIGESessionViewModel viewModel = this.this$0;
            // The nested continuation gets a null completion of its own, and the trailing 3 is
            // passed to LIZJ as given.
            _03XA.LIZLLL(viewModel.viewModelScope, null, null, new PublishGameDescriptionContinuation(viewModel, description, null), 3);
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.publishGameDescription$1");
        return unit2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PublishGameDescriptionFileContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PublishGameDescriptionFileContinuation(File file, AIGESessionViewModel viewModel,
            Continuation<? super PublishGameDescriptionFileContinuation> completion) {
        super(2, (Continuation) completion);
        this.$file = file;
        this.this$0 = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        PublishGameDescriptionFileContinuation publishGameDescriptionFileContinuation = new PublishGameDescriptionFileContinuation(this.$file, this.this$0, (Continuation) $completion);
        // Unlike most copies, this one keeps the create argument, stored in scope.
        publishGameDescriptionFileContinuation.scope = value;
        return publishGameDescriptionFileContinuation;
    }
}
