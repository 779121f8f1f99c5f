/*
 * Finishes session creation for AIGESessionViewModel. On a successful response it records the new
 * session id, logs it, calls onSessionCreated and reports true to an optional callback. Otherwise
 * it logs the error and reports false.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGESessionCreateResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Lambda */
public final class SessionCreateCallback extends kotlin.jvm.internal.Lambda implements Function2<AIGESessionCreateResponse, Throwable, Unit> {
    public final /* synthetic */ AIGESessionViewModel $viewModel;
    public final /* synthetic */ Function1<Boolean, Unit> $callback;

    public SessionCreateCallback(AIGESessionViewModel model, Function1<? super Boolean, Unit> function) {
        super(2);
        this.$viewModel = model;
        this.$callback = (Function1<Boolean, Unit>) (Function1) function;
    }

    @Override
    public final Unit invoke(AIGESessionCreateResponse response, Throwable throwable) {
        Function1<Boolean, Unit> function1;
        // Success depends only on the response, so a throwable passed alongside a successful
        // response is ignored.
        if (response != null && response.isSuccess()) {
            SessionDraftState draftState = this.$viewModel.draftState;
            String sessionId = response.sessionId;
            // An empty id keeps the previously stored session id
            if (sessionId.length() > 0) {
                draftState.sessionId = sessionId;
            }
            if (DebugLogger5.isEnabled()) {
                DebugLogger5.log("initializeSession", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sessionId=").append(response.sessionId)));
            }
            // onSessionCreated runs only on success, and before the callback is told.
            this.$viewModel.onSessionCreated();
            function1 = this.$callback;
            // The callback may be null, in which case only the view model state changes.
            if (function1 != null) {
                function1.invoke(Boolean.TRUE);
            }
        } else {
            String errorMessage;
            // A missing throwable, or one whose message is null, is logged as "unknown".
            if (throwable == null || (errorMessage = throwable.getMessage()) == null) {
                errorMessage = "unknown";
            }
            if (DebugLogger5.isEnabled()) {
                DebugLogger5.log("initializeSession failed", errorMessage);
            }
            function1 = this.$callback;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
