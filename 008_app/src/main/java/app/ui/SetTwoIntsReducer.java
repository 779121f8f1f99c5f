/*
 * Reducer that sets the row and column of a CollectionItemModel to first and second.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetTwoIntsReducer extends LambdaBase implements Function1<CollectionItemModel, CollectionItemModel> {
    public final int first;
    public final int second;

    public SetTwoIntsReducer(int i, int i2) {
        super(1);
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mask 25 (binary 11001) keeps the first, value and flag arguments, so the 0 passed does
        // not reset value.
        return CollectionItemModel.copy$default((CollectionItemModel) obj, null, this.first, this.second, 0, false, 25);
    }
}
