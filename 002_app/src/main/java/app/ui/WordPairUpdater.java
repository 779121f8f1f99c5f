/*
 * Function that maps a PageUiStateHelper to a copy carrying a new word pair built from the
 * captured query and position.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class WordPairUpdater extends LambdaBase implements Function1 {
    public final String query;
    public final int position;

    public WordPairUpdater(String query, int position) {
        super(1);
        this.query = query;
        this.position = position;
    }

    @Override
    public final Object invoke(Object value) {
        PageUiStateHelper state = (PageUiStateHelper) value;
        String query = this.query;
        // Boxes the position, builds Pair(query, position) and passes it to PageUiStateHelper.copy
        // with null as the first value and mask 1.
        Integer position = this.position;
        return PageUiStateHelper.copy(state, null, new Pair(query, position), 1);
    }
}
