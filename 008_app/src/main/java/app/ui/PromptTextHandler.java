/*
 * Takes the text returned for the prompt: it resets part of the UI state and, when the text is
 * non-empty, stores it as the session prompt.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromptTextHandler extends LambdaBase implements Function1<String, Unit> {
    public final AigeHistoryPresenter presenter;

    public PromptTextHandler(AigeHistoryPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((String) obj);
    }

    public final Unit invoke(String str) {
        MutableStateFlow2 state = this.presenter.uiState;
        while (true) {
            Object value = state.getValue();
            // Retried through compareAndSet until no concurrent write intervenes.
            AIGEVersionPreviewState stateCopy = AIGEVersionPreviewState.copy((AIGEVersionPreviewState) value, null, 0, false, 3);
            if (state.compareAndSet(value, stateCopy)) {
                break;
            }
        }
        // Null or empty text still resets the state but leaves the prompt untouched.
        if (!(str == null || str.length() == 0)) {
            SessionModel model = this.presenter.host.dependency.sessionModel;
            model.setPrompt(str);
        }
        return Unit.INSTANCE;
    }
}
