/*
 * Flow collector that casts each emitted value to Integer, logs it as the percent for its
 * conversation, and passes it to the IntegerCallback. A value that is not an Integer throws
 * ClassCastException before anything is logged.
 */
package app.ui;

import kotlin.Unit;

public final class ProgressReporter2<T> implements FlowCollector {

    public final IntegerCallback callback;
    public final String conversationId;

    public ProgressReporter2(String conversationId, IntegerCallback callback) {
        this.conversationId = conversationId;
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Integer percent = (Integer) value;
        AppLogger.INSTANCE.log("AIChatEditorAutoCutProvider", "observeProgress: progress changed conversationId=" + conversationId + ", percent=" + percent);
        callback.onResult(percent);
        return Unit.INSTANCE;
    }
}
