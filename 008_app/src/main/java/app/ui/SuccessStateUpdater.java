/*
 * Reducer that returns a new RecognitionUiState holding the query and sessionId captured at
 * construction and the incoming state's status, so recording a success never changes the status.
 * RecognitionSuccessHandler applies it before sending RECOGNITION_SUCCESS.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SuccessStateUpdater extends Lambda implements Function1<RecognitionUiState, RecognitionUiState> {
    public final String query;
    public final String sessionId;

    @Override // kotlin.jvm.functions.Function1
    public final RecognitionUiState invoke(RecognitionUiState state) {
        String newQuery = this.query;
        String newSessionId = this.sessionId;
        RecognitionStatus status = state.status;
        return new RecognitionUiState(status, newQuery, newSessionId);
    }

    public SuccessStateUpdater(String query, String sessionId) {
        super(1);
        this.query = query;
        this.sessionId = sessionId;
    }
}
