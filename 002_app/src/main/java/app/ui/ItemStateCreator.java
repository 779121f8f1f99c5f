/*
 * State reducer that ignores the incoming SearchVideoState and returns a new one built from the
 * captured card data, replacing the current item.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ItemStateCreator extends LambdaBase implements Function1<SearchVideoState, SearchVideoState> {
    public final CardBindData item;

    public ItemStateCreator(CardBindData item) {
        super(1);
        this.item = item;
    }

    @Override
    public SearchVideoState invoke(SearchVideoState state) {
        return new SearchVideoState(item);
    }
}
