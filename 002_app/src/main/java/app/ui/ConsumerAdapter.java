/*
 * Adapts a Kotlin one-argument function to the Consumer interface and wraps each call in begin and
 * end trace markers.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer {
    public final Function1 function;

    public ConsumerAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RustHttpClientKt@e54b.sam$io_reactivex_functions_Consumer$0");
        // The function's return value is dropped, because accept returns nothing.
        this.function.invoke(obj);
        TraceLogger.end("RustHttpClientKt@e54b.sam$io_reactivex_functions_Consumer$0");
    }
}
