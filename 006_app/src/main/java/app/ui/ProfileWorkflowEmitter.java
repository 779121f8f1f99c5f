package app.ui;

import kotlin.Unit;

/**
 * Flow collector that forwards each emitted RecordState4 to the preview component.
 */
public final class ProfileWorkflowEmitter<T> implements FlowCollector {
    public final ProfileRecordPreviewComponent owner;

    public ProfileWorkflowEmitter(ProfileRecordPreviewComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Every state is forwarded as it arrives, with no deduplication. A value of another type
        // throws ClassCastException.
        RecordState4 state = (RecordState4) value;
        owner.onPreviewStateChanged(state);
        return Unit.INSTANCE;
    }
}
