/*
 * Wraps a VerifyContext, which may be null, as step parameters.
 */
package app.ui

data class IDVerifyData(
    val ctx: VerifyContext?,
) : AddYoursDetailParams
