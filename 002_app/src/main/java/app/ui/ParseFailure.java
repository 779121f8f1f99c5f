/*
 * The failure outcome of a parse, carrying one FailureReason. Two failures are equal when their
 * reasons are the same enum constant, and hashCode is taken from the reason so that equal failures
 * hash alike.
 */
package app.ui;

public final class ParseFailure implements ParseResult {
    public final FailureReason reason;

    public ParseFailure(FailureReason failureReason) {
        this.reason = failureReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParseFailure)) {
            return false;
        }
        ParseFailure parseFailure = (ParseFailure) obj;
        // Enum constants are singletons, so reference comparison is enough.
        return this.reason == parseFailure.reason;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as Failure(reason=MALFORMED_RESPONSE), using a builder taken from
        // StringBuilderPool; release hands back the finished string.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("Failure(reason=").append(this.reason).append(')'));
    }
}
