/*
 * Prepares a toast on a given view, with text from a string resource looked up through the page's
 * context, as a one-shot coroutine body. Each invoke copies the captured view and page into a
 * fresh instance via create and runs it at once. The call returns Unit without suspending.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingPageAssem;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.generatingpage.MixStudioGeneratingPageAssem$onViewCreated$7$1$1", f = "MixStudioGeneratingPageAssem.kt", l = {}, m = "invokeSuspend")
public final class MixStudioGeneratingToastLambda extends SuspendLambda implements Function2 {
    // Read only for its context, which the resource lookup needs.
    public final MixStudioGeneratingPageAssem assem;
    public final View view;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MixStudioGeneratingToastLambda(view, assem, (Continuation) continuation);
    }

    public MixStudioGeneratingToastLambda(View view, MixStudioGeneratingPageAssem mixStudioGeneratingPageAssem, Continuation<? super MixStudioGeneratingToastLambda> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
        this.assem = mixStudioGeneratingPageAssem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        TraceLogger.begin("MixStudioGeneratingPageAssem@b2f1.onViewCreated$7$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The builder is created before the context check, so it exists whether or not any text is
        // found.
        ToastBuilder toastBuilder = new ToastBuilder(view);
        // The page may have no context; then the text is set to null rather than the builder being
        // skipped.
        Context context = assem.getContext();
        if (context != null) {
            str = context.getString(2131835924);
        } else {
            str = null;
        }
        toastBuilder.setText(str);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixStudioGeneratingPageAssem@b2f1.onViewCreated$7$1$1");
        return unit;
    }
}
