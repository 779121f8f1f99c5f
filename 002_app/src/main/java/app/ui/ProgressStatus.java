/*
 * Immutable OrderState2 holding one OrderStatus2. Equality compares the status by reference,
 * hashCode delegates to it, and toString prints Progress(orderStatus=...).
 */
package app.ui;

public final class ProgressStatus extends OrderState2 {
    public final OrderStatus2 orderStatus;

    public ProgressStatus(OrderStatus2 orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressStatus)) {
            return false;
        }
        return this.orderStatus == ((ProgressStatus) obj).orderStatus;
    }

    @Override
    public final int hashCode() {
        // orderStatus must be non-null here, or hashCode throws NullPointerException.
        return this.orderStatus.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("Progress(orderStatus=").append(this.orderStatus).append(')'));
    }
}
