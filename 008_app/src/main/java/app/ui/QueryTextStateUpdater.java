/*
 * Reducer that copies a VoiceSearchState, passing 0, two nulls and the stored query as the fourth
 * argument with mask 7. QueryTextDispatcher hands it to setState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class QueryTextStateUpdater extends Lambda implements Function1<VoiceSearchState, VoiceSearchState> {
    public final String query;

    @Override // kotlin.jvm.functions.Function1
    public final VoiceSearchState invoke(VoiceSearchState state) {
        return VoiceSearchState.copy$default(state, 0, null, null, this.query, 7);
    }

    public QueryTextStateUpdater(String query) {
        super(1);
        this.query = query;
    }
}
