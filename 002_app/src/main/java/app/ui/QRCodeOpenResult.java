/*
 * Immutable pair of flags, handled and keepScanMode, compared by value.
 */
package app.ui;

public final class QRCodeOpenResult {
    /**
     * A public constant that nothing in this class reads.
     */
    public static final int DEFAULT_CODE = 0;
    public final boolean handled;
    public final boolean keepScanMode;

    public QRCodeOpenResult() {
        // The no-argument form means handled, with keepScanMode off.
        this(true, false);
    }

    public QRCodeOpenResult(boolean handled, boolean keepScanMode) {
        this.handled = handled;
        this.keepScanMode = keepScanMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QRCodeOpenResult)) {
            return false;
        }
        QRCodeOpenResult openResult = (QRCodeOpenResult) other;
        if (this.handled != openResult.handled) {
            return false;
        }
        // Both flags must match for two results to be equal.
        return this.keepScanMode == openResult.keepScanMode;
    }

    @Override
    public final int hashCode() {
        // Combines the two booleanHash values with 31. Swapped flags then hash differently
        // whenever booleanHash gives distinct ints for true and false.
        return (ViewUtils.booleanHash(this.handled) * 31) + ViewUtils.booleanHash(this.keepScanMode);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.acquire().append("QRCodeOpenResult(handled=").append(this.handled).append(", keepScanMode=").append(this.keepScanMode).append(')'));
    }
}
