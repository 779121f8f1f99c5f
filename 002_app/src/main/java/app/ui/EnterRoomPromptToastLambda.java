/*
 * Shows a prompt's text as a toast on a given activity, as a one-shot coroutine body with no
 * suspension points. The activity and prompt are captured at construction. create copies them into
 * a fresh instance on every invoke, which then runs invokeSuspend at once and returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.EnterRoomPrompt;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.shoppingbag.ECAudienceShopBagIconWidget$handleEnterRoomPrompt$1$1$1", f = "ECAudienceShopBagIconWidget.kt", l = {}, m = "invokeSuspend")
public final class EnterRoomPromptToastLambda extends SuspendLambda implements Function2 {
    public final Activity activity;
    // Only its text is read; no duration is set here, so the builder's own default applies, unlike
    // the fragment-based prompt toasts that fall back to 3000.
    public final EnterRoomPrompt prompt;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EnterRoomPromptToastLambda(activity, prompt, (Continuation) continuation);
    }

    public EnterRoomPromptToastLambda(Activity activity, EnterRoomPrompt enterRoomPrompt, Continuation<? super EnterRoomPromptToastLambda> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.prompt = enterRoomPrompt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECAudienceShopBagIconWidget@216e.handleEnterRoomPrompt$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Build, set text, then show; the trace section closes only after show returns.
        ToastBuilder toastBuilder = new ToastBuilder(activity);
        toastBuilder.setText(prompt.promptText);
        toastBuilder.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECAudienceShopBagIconWidget@216e.handleEnterRoomPrompt$1$1$1");
        return unit;
    }
}
