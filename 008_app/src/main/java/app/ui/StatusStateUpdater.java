/*
 * Reducer that builds a new RecognitionUiState carrying the stored status while keeping the
 * incoming query and sessionId. It is the mirror of SuccessStateUpdater, which keeps the status
 * and replaces the other two.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StatusStateUpdater extends Lambda implements Function1<RecognitionUiState, RecognitionUiState> {
    public final RecognitionStatus status;

    @Override // kotlin.jvm.functions.Function1
    public final RecognitionUiState invoke(RecognitionUiState state) {
        RecognitionStatus newStatus = this.status;
        String query = state.query;
        String sessionId = state.sessionId;
        return new RecognitionUiState(newStatus, query, sessionId);
    }

    public StatusStateUpdater(RecognitionStatus recognitionStatus) {
        super(1);
        this.status = recognitionStatus;
    }
}
