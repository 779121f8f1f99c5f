/*
 * Wraps a response sink; deliver emits an output to that sink with the second argument set to
 * false.
 */
package app.ui;

public final class ResultCallback31<OUTPUT> {
    public final Emitter4 callback;

    public ResultCallback31(ResponseSink responseSink) {
        this.callback = responseSink;
    }

    public static void deliver(ResultCallback31 resultCallback31, Object output) {
        resultCallback31.callback.emit(output, false);
    }

}
