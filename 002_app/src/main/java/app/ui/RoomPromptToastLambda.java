/*
 * Shows a prompt's text as a toast attached to a fragment, using the prompt's duration when it has
 * one. The captured fragment and prompt are copied into a fresh instance on every invoke, which
 * runs the body at once. The body has no suspension points and returns Unit.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.EnterRoomPrompt;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.common.room.EcommerceRoomStatusProvider$tryToast$1", f = "EcommerceRoomStatusProvider.kt", l = {}, m = "invokeSuspend")
public final class RoomPromptToastLambda extends SuspendLambda implements Function2 {
    public final Fragment fragment;
    public final EnterRoomPrompt prompt;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RoomPromptToastLambda(fragment, prompt, (Continuation) continuation);
    }

    public RoomPromptToastLambda(Fragment fragment, EnterRoomPrompt enterRoomPrompt, Continuation<? super RoomPromptToastLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.prompt = enterRoomPrompt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Long l;
        // Default duration used when the prompt or its duration is null; for example, a prompt
        // with duration 5000 gives 5000, and a prompt without one gives 3000.
        long j = 3000;
        TraceLogger.begin("EcommerceRoomStatusProvider@51c7.tryToast$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // With no fragment nothing is shown; a null prompt still shows a toast, with null text and
        // the 3000 default.
        if (fragment != null) {
            EnterRoomPrompt enterRoomPrompt = prompt;
            ToastBuilder toastBuilder = new ToastBuilder(fragment);
            String str = null;
            if (enterRoomPrompt != null) {
                str = enterRoomPrompt.promptText;
            }
            toastBuilder.setText(str);
            // The Long is unboxed into j only after both the prompt and its duration have passed
            // their null checks.
            if (!(enterRoomPrompt == null || (l = enterRoomPrompt.duration) == null)) {
                j = l;
            }
            toastBuilder.setDuration(j);
            toastBuilder.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcommerceRoomStatusProvider@51c7.tryToast$1");
        return unit;
    }
}
