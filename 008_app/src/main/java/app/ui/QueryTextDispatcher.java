/*
 * Callback that pushes a query string into the VoiceSearchViewModel. When invoked it ignores its
 * CallbackScope and hands setState a new QueryTextStateUpdater built from the stored query,
 * leaving the state change itself to that reducer.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.voicesearch.core.viewmodel.VoiceSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueryTextDispatcher extends Lambda implements Function1<CallbackScope, Unit> {
    public final VoiceSearchViewModel model;
    public final String query;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(CallbackScope callbackScope) {
        this.model.setState(new QueryTextStateUpdater(this.query));
        return Unit.LIZ;
    }

    public QueryTextDispatcher(VoiceSearchViewModel voiceSearchViewModel, String query) {
        super(1);
        this.model = voiceSearchViewModel;
        this.query = query;
    }
}
