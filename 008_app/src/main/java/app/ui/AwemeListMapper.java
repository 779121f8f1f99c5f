/*
 * Maps a feed state to a new FeedState whose aweme list is replaced by the stored list, while the
 * input's list state is carried over unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AwemeListMapper extends Lambda implements Function1<FeedState, FeedState> {
    public final List<Aweme> awemes;

    @Override
    public final Object invoke(Object arg) {
        FeedState state = (FeedState) arg;
        ValueHolder5 holder = new ValueHolder5(awemes);
        ListState3<ListItem2> items = state.listState;
        return new FeedState(holder, items);
    }

    public AwemeListMapper(List<? extends Aweme> list) {
        super(1);
        // The cast only widens the generic type; the list is stored by reference, not copied.
        awemes = (List<Aweme>) list;
    }
}
