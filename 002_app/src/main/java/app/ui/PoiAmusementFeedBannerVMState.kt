/*
 * View state holding an optional AmusementInfo, null by default.
 */
package app.ui

data class PoiAmusementFeedBannerVMState(
    val amusementInfo: AmusementInfo? = null,
) : ViewState
