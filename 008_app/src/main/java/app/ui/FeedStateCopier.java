/*
 * Reducer that ignores the incoming NowListState and returns a new one built only from the
 * captured list state source.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FeedStateCopier extends LambdaBase implements Function1<NowListState, NowListState> {
    public final ListState3<ListItem2> source;

    @Override
    public final NowListState invoke(NowListState state) {
        return new NowListState(source);
    }

    public FeedStateCopier(ListState3<ListItem2> source) {
        super(1);
        this.source = source;
    }
}
