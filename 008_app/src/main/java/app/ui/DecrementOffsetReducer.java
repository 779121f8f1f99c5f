package app.ui;

import kotlin.jvm.functions.Function1;

public final class DecrementOffsetReducer extends LambdaBase implements Function1<CollectionItemModel, CollectionItemModel> {
    public DecrementOffsetReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CollectionItemModel c = (CollectionItemModel) obj;
        // Mask 25 (binary 11001) keeps the first, value and flag arguments, so the 0 passed for
        // value is ignored; row 3, column 2 becomes row 2, column 1.
        return CollectionItemModel.copy$default(c, null, c.row - 1, c.column - 1, 0, false, 25);
    }
}
