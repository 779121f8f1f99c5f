/*
 * Maps a collection item model to the Integer held in its adapter field, returned unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class UnitIntFieldReader extends LambdaBase implements Function1<CollectionItemModel, Integer> {
    @Override
    public final Integer invoke(CollectionItemModel item) {
        return item.adapter;
    }

    public UnitIntFieldReader() {
        super(1);
    }
}
