/*
 * Opens the customize edit text by passing the captured holder to
 * CustomizeEditTextHolder.showEditText, as a coroutine body that finishes in one step. create
 * copies the holder into each new instance, and invoke runs that instance with Unit, so each
 * launch makes the call once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: CommonCustomizeView.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimegeneration.customize.CommonCustomizeViewKt$CustomizeEditTextOpt$2$1", f = "CommonCustomizeView.kt", l = {}, m = "invokeSuspend")
public final class CustomizeEditTextTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Holder handed to the static showEditText on every run.
    public final CustomizeEditTextHolder $editTextViewModel;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CustomizeEditTextTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CustomizeEditTextTask(CustomizeEditTextHolder customizeEditTextHolder, Continuation<? super CustomizeEditTextTask> continuation) {
        super(2, (Continuation) continuation);
        this.$editTextViewModel = customizeEditTextHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new CustomizeEditTextTask(this.$editTextViewModel, (Continuation<? super CustomizeEditTextTask>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("CommonCustomizeViewKt@aa97.CustomizeEditTextOpt$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // This is a static call that takes the holder as its argument; the launching dispatcher
        // decides which thread it runs on.
        CustomizeEditTextHolder.showEditText(this.$editTextViewModel);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("CommonCustomizeViewKt@aa97.CustomizeEditTextOpt$2$1");
        return unit;
    }
}
