/*
 * Predicate over a MusicListHolder that is true when there are no items to show.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IsEmptyListPredicate extends LambdaBase implements Function1<MusicListHolder, Boolean> {

    public IsEmptyListPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(Object arg) {
        MusicListHolder musicListHolder = (MusicListHolder) arg;
        // A null holder and a null items list are both treated like an empty list, so either case
        // yields true.
        List list = musicListHolder == null ? null : musicListHolder.items;
        return Boolean.valueOf(list == null || list.isEmpty());
    }
}
