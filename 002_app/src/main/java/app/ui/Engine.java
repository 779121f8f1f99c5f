/*
 * Generic suspending step that turns an input into a Response2 holding either an output or an
 * error.
 */
package app.ui;

public interface Engine<IN, OUT, ERR> {
    Object process(IN in, Continuation<? super Response2<OUT, ERR>> continuation);
}
