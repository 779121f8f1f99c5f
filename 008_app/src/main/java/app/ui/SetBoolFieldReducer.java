/*
 * Reducer that sets the boolean field of a CollectionItemModel to the held value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetBoolFieldReducer extends LambdaBase implements Function1<CollectionItemModel, CollectionItemModel> {
    public final boolean visible;

    public SetBoolFieldReducer(boolean z) {
        super(1);
        this.visible = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mask 15 (binary 01111) keeps the first four arguments, so the zeros passed for them are
        // ignored.
        return CollectionItemModel.copy$default((CollectionItemModel) obj, null, 0, 0, 0, this.visible, 15);
    }
}
