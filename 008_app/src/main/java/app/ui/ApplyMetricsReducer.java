package app.ui;

import kotlin.jvm.functions.Function1;

public final class ApplyMetricsReducer extends LambdaBase implements Function1<CollectionItemModel, CollectionItemModel> {
    public final AssemStateSnapshot snapshot;

    public ApplyMetricsReducer(AssemStateSnapshot assemStateSnapshot) {
        super(1);
        this.snapshot = assemStateSnapshot;
    }

    @Override
    public final Object invoke(Object obj) {
        CollectionItemModel it = (CollectionItemModel) obj;
        CollectionList cl = this.snapshot.collections;
        // Under Kotlin's copy$default convention, mask 17 (binary 10001) marks the first and fifth
        // arguments as defaults, so those two keep their current values.
        return CollectionItemModel.copy$default(it, null, cl.row, cl.column, cl.value, false, 17);
    }
}
