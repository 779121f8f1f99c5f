/*
 * Reducer that sets the value field of a CollectionItemModel.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetIntFieldReducer extends LambdaBase implements Function1<CollectionItemModel, CollectionItemModel> {
    public final int value;

    public SetIntFieldReducer(int i) {
        super(1);
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mask 23 (binary 10111) clears only bit 3, so only value replaces a field; the zero row
        // and column are ignored.
        return CollectionItemModel.copy$default((CollectionItemModel) obj, null, 0, 0, this.value, false, 23);
    }
}
