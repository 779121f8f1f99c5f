/*
 * One-argument action that writes the error code derived from the captured Throwable into a
 * TraceSpan's attributes under error_code, the key UploadApiMonitorTask reads back.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetErrorCodeAction extends LambdaBase implements Function1 {

    public final Throwable error;

    public SetErrorCodeAction(final Throwable error) {
        super(1);
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        ((TraceSpan) obj).attributes.put("error_code", ConcurrentMapHelper.getErrorCode(this.error));
        return Unit.INSTANCE;
    }
}
