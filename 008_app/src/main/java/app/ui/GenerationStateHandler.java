/*
 * Branches on the current generation status in a session: it runs one callback while generating
 * and another after a failure. Any other status does nothing, so the same handler can be attached
 * wherever the status may change.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenerationStateHandler extends LambdaBase implements Function0<Unit> {
    public final AigeSessionState sessionState;
    public final Function0<Unit> onGenerating;
    public final Function0<Unit> onFailed;

    public GenerationStateHandler(AigeSessionState aigeSessionState, Function0<Unit> function0, Function0<Unit> function02) {
        super(0);
        this.sessionState = aigeSessionState;
        this.onGenerating = function0;
        this.onFailed = function02;
    }

    @Override
    public final Object invoke() {
        // Reads the live data's value at call time, so it must already hold a GenerationUiState.
        GenerationState status = ((GenerationUiState) this.sessionState.generationLiveData.getValue()).status;
        switch (status) {
            case GENERATING:
                this.onGenerating.invoke();
                break;
            case FAILED:
                this.onFailed.invoke();
                break;
            // Any status other than GENERATING or FAILED leaves both callbacks uncalled.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
