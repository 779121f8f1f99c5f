/*
 * Failure outcome of a checkout request, carrying the caught exception.
 */
package app.ui

data class Failure(
    val cause: Throwable
) : CheckoutResult()
