/*
 * Named processing step with options that transforms an input within a ParseContext and may
 * suspend while doing so.
 */
package app.ui;

import java.util.Map;

public interface ParseStep<INPUT, OUTPUT> {
    Map<String, Object> getOptions();

    String getName();

    Object process(Object input, ParseContext parseContext, ParseNodeTaskScheduleContinuation parseNodeTaskScheduleContinuation);
}
