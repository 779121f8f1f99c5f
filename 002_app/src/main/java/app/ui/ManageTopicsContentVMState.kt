/*
 * Topic-management screen state; every field defaults to Uninitialized or null, giving an initial
 * no-argument instance.
 */
package app.ui

data class ManageTopicsContentVMState(
    val contentState: LoadState<List<SeekBarItem>> = Uninitialized,
    val enableSave: LoadState<Boolean> = Uninitialized,
    val routeUriEvent: UiEvent<String>? = null,
    val exitEvent: Boolean? = null,
    val guideShow: Boolean? = null,
    val versionAlert: String? = null,
) : ViewState
