/*
 * A one-argument function that fills the ParamsBuilder it receives with one tracking event. It
 * writes the name, the values of its type, step and operation, the current container source, an
 * optional message and error code, and the duration.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._02pH;

public final class TrackEventBlock extends _02pH implements Function1 {
    public final String eventName;
    public final EventType type;
    public final EventStep step;
    public final EventSource2 container;
    public final EventOperation operation;
    public final String message;
    public final ErrorCode errorCode;
    public final long duration;

    public TrackEventBlock(String eventName, EventType type, EventStep step, EventSource2 container,
                           EventOperation operation, String message, ErrorCode errorCode, long duration) {
        super(1);
        this.eventName = eventName;
        this.type = type;
        this.step = step;
        this.container = container;
        this.operation = operation;
        this.message = message;
        this.errorCode = errorCode;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object paramsBuilder) {
        ParamsBuilder $this$params = (ParamsBuilder) paramsBuilder;
        $this$params.put("name", eventName);
        // type, step, container and operation are dereferenced without checks, so each must be
        // non-null or invoke throws NullPointerException.
        $this$params.put("type", type.getValue());
        $this$params.put("step", step.getValue());
        $this$params.put("current_container", container.getSource());
        $this$params.put("operation", operation.getValue());
        // The message and code keys are left out when null rather than written empty, unlike name,
        // which is passed on unchecked.
        if (message != null) {
            $this$params.put("message", message);
        }
        if (errorCode != null) {
            $this$params.put("code", errorCode.getCode());
        }
        // duration is written as the long it holds; the function always returns Unit.
        $this$params.put("duration", duration);
        return Unit.INSTANCE;
    }
}
