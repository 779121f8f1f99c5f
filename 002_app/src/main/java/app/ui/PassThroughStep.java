/*
 * Identity ParseStep named "pass_through" with no options; process returns its input unchanged and
 * never touches the context or the continuation.
 */
package app.ui;

import java.util.Map;

public final class PassThroughStep<INPUT> implements ParseStep<INPUT, INPUT> {
    @Override
    public final Map<String, Object> getOptions() {
        return MapUtils2.emptyMap();
    }

    @Override
    public final String getName() {
        return "pass_through";
    }

    @Override
    public final Object process(Object input, ParseContext parseContext, ParseNodeTaskScheduleContinuation parseNodeTaskScheduleContinuation) {
        return input;
    }

}
