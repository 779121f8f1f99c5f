/*
 * Fills a TraceSpan's attributes with the outcome of a strategy run. The method key is always set
 * to run, followed by either a success record or an error record.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RunTraceRecorder extends LambdaBase implements Function1 {
    public final ImageRequestEvent result;

    public RunTraceRecorder(ImageRequestEvent result) {
        super(1);
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        TraceSpan builder = (TraceSpan) obj;
        builder.attributes.put("method", "run");
        // A non-null output counts as success, with code 0 and both output and extra stored as
        // strings, so a null extra is stored as the text null.
        if (result.output != null) {
            builder.attributes.put("error_code", 0);
            ConcurrentMapHelper.put(builder.attributes, "result", String.valueOf(result.output));
            ConcurrentMapHelper.put(builder.attributes, "output_extra", String.valueOf(result.extra));
        } else {
            // A null output records code 1 and the error message, using the text null when there
            // is no message.
            ConcurrentMapHelper.put(builder.attributes, "error_code", 1);
            String errorMsg = result.errorMessage;
            ConcurrentMapHelper.put(builder.attributes, "error_msg", errorMsg == null ? "null" : errorMsg);
        }
        return Unit.INSTANCE;
    }
}
