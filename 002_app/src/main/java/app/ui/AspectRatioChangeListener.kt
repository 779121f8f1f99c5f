/*
 * Passes user-made aspect ratio selections to the callback and logs click_choose_aspect_ratio on
 * the fragment's current view model; other changes are dropped.
 */
package app.ui

class AspectRatioChangeListener(
    val onSelected: (Int) -> Unit,
    val fragment: AspectDurationFragment,
) : AspectRatioChangeCallback {
    override fun onSelectedChanged(
        index: Int,
        isUserInput: Boolean,
    ) {
        if (isUserInput) {
            onSelected(index)
            (fragment.currentViewModel() as PlaylistViewModel).onEvent.invoke("click_choose_aspect_ratio")
        }
    }
}
