/*
 * Shows a prompt's text as a toast on a fragment, with the prompt's duration if it carries one and
 * 3000 otherwise. create copies fragment and prompt into a new instance per invoke. invokeSuspend
 * runs to completion with no suspension and returns Unit.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.EnterRoomPrompt;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.us.lifecycle.UsEcommerceRoomLifecycleObserver$tryToast$1", f = "UsEcommerceRoomLifecycleObserver.kt", l = {}, m = "invokeSuspend")
public final class UsRoomPromptToastLambda extends SuspendLambda implements Function2 {
    public final Fragment fragment;
    public final EnterRoomPrompt prompt;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UsRoomPromptToastLambda(fragment, prompt, (Continuation) continuation);
    }

    public UsRoomPromptToastLambda(Fragment fragment, EnterRoomPrompt enterRoomPrompt, Continuation<? super UsRoomPromptToastLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.prompt = enterRoomPrompt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Long l;
        // Fallback duration; it stays 3000 if the prompt or its duration is null, while a duration
        // of 1500 yields setDuration(1500).
        long j = 3000;
        TraceLogger.begin("UsEcommerceRoomLifecycleObserver@6929.tryToast$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A null fragment skips the toast entirely; only the trace section and Unit remain.
        if (fragment != null) {
            EnterRoomPrompt enterRoomPrompt = prompt;
            ToastBuilder toastBuilder = new ToastBuilder(fragment);
            // Text stays null when there is no prompt, yet the toast is still built and shown.
            String str = null;
            if (enterRoomPrompt != null) {
                str = enterRoomPrompt.promptText;
            }
            toastBuilder.setText(str);
            if (!(enterRoomPrompt == null || (l = enterRoomPrompt.duration) == null)) {
                j = l;
            }
            toastBuilder.setDuration(j);
            toastBuilder.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("UsEcommerceRoomLifecycleObserver@6929.tryToast$1");
        return unit;
    }
}
