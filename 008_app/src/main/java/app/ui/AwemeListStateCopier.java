/*
 * State reducer that returns a new NowAwemeListState, keeping the incoming awemeList and replacing
 * the list state with the captured source.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AwemeListStateCopier extends LambdaBase implements Function1<NowAwemeListState, NowAwemeListState> {
    public final ListState3<ListItem2> source;

    @Override
    public final NowAwemeListState invoke(NowAwemeListState state) {
        return new NowAwemeListState(state.awemeList, source);
    }

    public AwemeListStateCopier(ListState3<ListItem2> source) {
        super(1);
        this.source = source;
    }
}
