/*
 * Pairs a ProductContext2 with a client payload string. Equality and hashing both use the two
 * values, so equal pairs compare and hash alike.
 */
package app.ui

class PurchasePreparation(
    val requestContext: ProductContext2,
    val clientPayload: String
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PurchasePreparation -> false
            requestContext != other.requestContext -> false
            clientPayload != other.clientPayload -> false
            else -> true
        }
    }

    override fun hashCode(): Int = requestContext.hashCode() * 31 + clientPayload.hashCode()

    override fun toString(): String = "PurchasePreparation(requestContext=$requestContext, clientPayload=$clientPayload)"
}
