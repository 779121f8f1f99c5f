/*
 * Immutable bulletin page state in which the info, list and page-load states all start as
 * UiEventLoading.
 */
package app.ui

data class BulletinPageState(
    val bulletinInfoState: OptionalWrapper<Unit> = UiEventLoading,
    val bulletinListState: OptionalWrapper<Unit> = UiEventLoading,
    val bulletinPageLoadState: OptionalWrapper<Unit> = UiEventLoading
) : ViewModelState
