/*
 * Builds, only when invoked, a message made of the interceptor's name, " process exception: " and
 * the exception's string form.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProcessExceptionMessage extends ArityLambda implements Function0 {
    public final Exception exception;

    public ProcessExceptionMessage(BaseApiCallingInterceptor type, Exception exception) {
        super(0);
        this.type = type;
        this.exception = exception;
    }

    public final BaseApiCallingInterceptor type;

    @Override
    public Object invoke() {
        // For example, an interceptor named A and an IOException give "A process exception: "
        // followed by the exception's toString.
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append(type.name()).append(" process exception: ").append(exception));
    }
}
