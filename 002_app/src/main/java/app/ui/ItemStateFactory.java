/*
 * Ignores its input state and returns a new SearchVideoState holding the card data given at
 * construction, so applying it swaps in that item.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ItemStateFactory extends LambdaBase implements Function1<SearchVideoState, SearchVideoState> {
    public final CardBindData item;

    public ItemStateFactory(CardBindData item) {
        super(1);
        this.item = item;
    }

    @Override
    public SearchVideoState invoke(SearchVideoState state) {
        return new SearchVideoState(item);
    }
}
