/*
 * Named suspending step that maps one input to one output.
 */
package app.ui;

public interface Transform<IN, OUT> {
    String getName();

    Object perform(IN in, Continuation<? super OUT> continuation);
}
