/*
 * Supplier that turns the holder's edit model into a label provider through TextSourceFactory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EditModelSnapshotProvider extends LambdaBase implements Function0<InspirationLabelProvider> {
    public final EditModelHolder editModelHolder;

    public EditModelSnapshotProvider(EditModelHolder editModelHolder) {
        super(0);
        this.editModelHolder = editModelHolder;
    }

    @Override
    public InspirationLabelProvider invoke() {
        // The model is read from the holder at call time, not at construction, so a model swapped
        // into the holder later is the one used.
        EditModelHolder editModelHolder = this.editModelHolder;
        return TextSourceFactory.create(editModelHolder.editModel);
    }
}
