package app.ui;

import kotlin.Unit;

/**
 * Flow collector that tracks whether the current step's data is a RecordingStep.
 *
 * When that flag changes, the completion step notifier of the native control's
 * record model is enabled or disabled accordingly.
 */
public final class FlagChangeEmitter<T> implements FlowCollector {
    public final BooleanRef flag;
    public final ProfileRecordNativeControlComponent nativeControl;

    public FlagChangeEmitter(BooleanRef flag, ProfileRecordNativeControlComponent component) {
        this.flag = flag;
        this.nativeControl = component;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A null state counts as not recording.
        boolean isRecording = ((StepState) value) != null && ((StepState) value).data instanceof RecordingStep;
        boolean isRecordingChanged = isRecording != this.flag.element;
        // Only a change toggles the notifier. Repeated emissions of the same step enable or
        // disable nothing.
        if (!isRecordingChanged) {
            return Unit.INSTANCE;
        }
        this.flag.element = isRecording;
        if (isRecording) {
            // This keeps the completion notifier on exactly while a RecordingStep is current.
            StepNotifier.enable(nativeControl.getRecordModel(), NotifyStage.COMPLETION);
        } else {
            StepNotifier.disable(nativeControl.getRecordModel(), NotifyStage.COMPLETION);
        }
        return Unit.INSTANCE;
    }
}
