/*
 * Successful checkout outcome; the payload is untyped and may be null.
 */
package app.ui

data class Success(
    val payload: Any?
) : CheckoutResult()
