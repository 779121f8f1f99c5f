/*
 * Result7 variant that carries a single failure reason. Equality and hashing depend only on that
 * reason, and toString renders Failure(reason=...).
 */
package app.ui;

public final class FailureResult6 implements Result7 {
    public final FailureSource reason;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureResult6)) {
            return false;
        }
        FailureResult6 failureResult6 = (FailureResult6) obj;
        // Reasons are compared by reference, not with equals. Two null reasons count as equal
        // here, but hashCode dereferences reason, so it throws NullPointerException when reason is
        // null.
        if (this.reason != failureResult6.reason) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.create();
        stringBuilder.append("Failure(reason=");
        stringBuilder.append(this.reason);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }

    public FailureResult6(FailureSource failureSource) {
        this.reason = failureSource;
    }
}
