/*
 * Callback taking a Throwable that writes a retry log line under a fixed tag through
 * NetworkLogger.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RetryLogAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final String $logTag;

    public RetryLogAction(final String $logTag) {
        super(1);
        this.$logTag = $logTag;
    }

    @Override
    public final Unit invoke(final Throwable t) {
        final NetworkLogger instance = NetworkLogger.INSTANCE;
        final String str = (String)this.$logTag;
        final StringBuilder acquire = StringBuilderUtils.acquire();
        acquire.append("retry ");
        // A null message is appended as the text null; a null Throwable throws here.
        acquire.append(t.getMessage());
        // The message is built with acquire and turned into a string with finish before logging.
        instance.log(str, StringBuilderUtils.finish(acquire), true, false);
        return Unit.INSTANCE;
    }
}
