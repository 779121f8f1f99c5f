/*
 * Routes a PromptRequestState to one of three callbacks by its type: the loading callback, the
 * success callback with the prompt list, or the failure callback with the error.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestStateType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PromptRequestStateDispatcher {

    public static final void dispatchState(PromptRequestState promptRequestState, Function0<Unit> function0, Function1<? super List<PromptModel>, Unit> function1, Function1<? super Throwable, Unit> function12) {
        PromptRequestStateType promptRequestStateType = promptRequestState.state;
        if (promptRequestStateType == PromptRequestStateType.LOADING) {
            function0.invoke();
            return;
        }
        // At most one callback runs per call. A type other than LOADING, SUCCESS or FAIL invokes
        // none of them.
        if (promptRequestStateType == PromptRequestStateType.SUCCESS) {
            function1.invoke(promptRequestState.prompts);
        } else if (promptRequestStateType == PromptRequestStateType.FAIL) {
            function12.invoke(promptRequestState.error);
        }
    }
}
