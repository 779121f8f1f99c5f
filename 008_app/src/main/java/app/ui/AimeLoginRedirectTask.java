/*
 * Starts the style preview login flow on the scene's view model, as a coroutine body that finishes
 * in one step. It builds two callbacks bound to the scene, one for retry and one for select. It
 * then puts the view model in the loading state and launches StylePreviewLoginLambda in the view
 * model's scope with both callbacks. This body returns at once, while the launched work runs on
 * and is cancelled when the view model is cleared.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;
import com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.StylePreviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: AIMEStylePreviewScene.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene$checkLoginAndRedirectClick$loginParams$1$1", f = "AIMEStylePreviewScene.kt", l = {}, m = "invokeSuspend")
public final class AimeLoginRedirectTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Scene that supplies the view model and is bound into both callbacks.
    public final AIMEStylePreviewScene this$0;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AimeLoginRedirectTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AimeLoginRedirectTask(AIMEStylePreviewScene aIMEStylePreviewScene, Continuation<? super AimeLoginRedirectTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = aIMEStylePreviewScene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AimeLoginRedirectTask(this.this$0, (Continuation<? super AimeLoginRedirectTask>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AIMEStylePreviewScene@1044.checkLoginAndRedirectClick$loginParams$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        StylePreviewViewModel viewModel = this.this$0.getViewModel();
        StylePreviewRetryLambda stylePreviewRetryLambda = new StylePreviewRetryLambda(this.this$0);
        StylePreviewSelectLambda stylePreviewSelectLambda = new StylePreviewSelectLambda(this.this$0);
        // getClass here only checks the view model for null, throwing NullPointerException if it
        // is null.
        viewModel.getClass();
        // The loading state is set before the launch, so progress shows before the launched work
        // can report back.
        viewModel.setLoadingState(StyleEditCallback.LOADING);
        // Launching in viewModelScope ties this work to the view model's life, not to this short
        // task.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StylePreviewLoginLambda(viewModel, stylePreviewSelectLambda, stylePreviewRetryLambda, null), 3);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.endTrace("AIMEStylePreviewScene@1044.checkLoginAndRedirectClick$loginParams$1$1");
        return unit2;
    }
}
