/*
 * Records that a paid-content order was created, holding the voucher use status, the order id, and
 * the collection id that is also passed to PaymentEvent2. Equality and hashing cover exactly these
 * three values.
 */
package app.ui

import com.ss.android.ugc.aweme.model.VoucherUseStatus

public class OrderCreatedEvent(
    public val voucherStatus: VoucherUseStatus,
    public val paidContentOrderId: String,
    override val collectionId: Long,
) : PaymentEvent2(collectionId) {
    /**
     * Two events are equal when the voucher status, order id and collection id all match, checked
     * in that order.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OrderCreatedEvent) {
            return false
        }
        if (voucherStatus != other.voucherStatus) {
            return false
        }
        if (paidContentOrderId != other.paidContentOrderId) {
            return false
        }
        if (collectionId != other.collectionId) {
            return false
        }
        return true
    }

    /**
     * The Long collection id is hashed through ViewUtils.hashLong so that it fits into the Int
     * arithmetic of the 31-based combination.
     */
    public override fun hashCode(): Int {
        return (((this.voucherStatus.hashCode() * 31) + this.paidContentOrderId.hashCode()) * 31) + ViewUtils.hashLong(collectionId)
    }

    /**
     * The text form is labelled OrderCreated rather than with the full class name.
     */
    public override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("OrderCreated(")
                .append("voucherStatus=")
                .append(voucherStatus)
                .append(", ")
                .append("paidContentOrderId=")
                .append(paidContentOrderId)
                .append(", ")
                .append("collectionId=")
                .append(collectionId)
                .append(")")
        )
    }
}
