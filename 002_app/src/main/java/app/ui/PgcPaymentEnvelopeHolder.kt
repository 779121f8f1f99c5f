/*
 * Wraps a single IapSchemaHolder so that holders compare, hash and print by that envelope alone.
 * Two holders with equal envelopes are equal and share a hash code.
 */
package app.ui

class PgcPaymentEnvelopeHolder(
    val envelope: IapSchemaHolder
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PgcPaymentEnvelopeHolder) {
            return false
        }
        // Equality rests only on the envelope, which keeps it consistent with hashCode below.
        if (envelope != other.envelope) return false
        return true
    }

    override fun hashCode(): Int {
        return envelope.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("PgcPaymentPurchasePanel(")
                .append("envelope=").append(this.envelope).append(')')
        )
    }
}
