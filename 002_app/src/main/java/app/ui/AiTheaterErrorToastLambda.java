/*
 * Shows a toast reporting a request failure on the topmost view, as a one-shot coroutine body with
 * no suspension points. The failure is captured at construction. Each invoke builds a fresh copy
 * through create and runs invokeSuspend right away. That call returns Unit whether or not a toast
 * was shown.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileAITheaterViewModel$refreshCameoInfo$1$2$1", f = "EditProfileAITheaterViewModel.kt", l = {}, m = "invokeSuspend")
public final class AiTheaterErrorToastLambda extends SuspendLambda implements Function2 {
    // Failure whose message is appended to the toast text; if getMessage returns null,
    // StringBuilder appends the four characters "null" instead.
    public final Throwable error;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AiTheaterErrorToastLambda(error, (Continuation) continuation);
    }

    public AiTheaterErrorToastLambda(Throwable th, Continuation<? super AiTheaterErrorToastLambda> continuation) {
        super(2, (Continuation) continuation);
        this.error = th;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EditProfileAITheaterViewModel@2219.refreshCameoInfo$1$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // No toast is shown when there is no top view reference or it holds no view; the method
        // still returns Unit in both cases.
        ActivityRef activityRef = ActivityProvider.getTopViewRef();
        if (activityRef != null) {
            View view = activityRef.getView();
            if (view != null) {
                Throwable th = this.error;
                ToastBuilder toastBuilder = new ToastBuilder(view);
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("AI Theater request error: ");
                sb.append(th.getMessage());
                toastBuilder.setText(StringBuilderUtils.release(sb));
                toastBuilder.show();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditProfileAITheaterViewModel@2219.refreshCameoInfo$1$2$1");
        return unit;
    }
}
