/*
 * Groups launch arguments, optional PDP page data, quantity and a settled-initial-load flag into
 * one immutable value.
 */
package app.ui

internal data class OnestepPageData(
    val launchArgs: OnestepCheckoutArgs,
    val pdpPageData: PdpPageData?,
    val quantity: Int,
    val isPdpInitialLoadSettled: Boolean
)
