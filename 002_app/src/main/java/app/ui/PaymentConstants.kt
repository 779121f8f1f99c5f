/*
 * Reads the cashier_allow_applepay_against_billing_eu flag once on first access, defaulting to
 * false.
 */
package app.ui

internal object PaymentConstants {
  val BUG_498: Boolean by lazy {
    OpLoaderOps.getBoolean(OpLoaderInjection2.buildTime(), "cashier_allow_applepay_against_billing_eu", false)
  }
}
