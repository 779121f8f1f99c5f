/*
 * SkuOutcome that carries one ErrorType3. Equality, hashCode and the Failed(errorType=...) text
 * are all derived from that single field.
 */
package app.ui;

public final class FailedResult2 implements SkuOutcome {
    public final ErrorType3 errorType;

    public FailedResult2(ErrorType3 errorType) {
        this.errorType = errorType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult2)) {
            return false;
        }
        // Compares errorType by reference rather than with equals(), so two null errorTypes also
        // count as equal.
        return this.errorType == ((FailedResult2) obj).errorType;
    }

    @Override
    public final int hashCode() {
        return this.errorType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("Failed(errorType=");
        sb.append(this.errorType);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
