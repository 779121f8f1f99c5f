/*
 * Passes user-made duration selections to the callback and logs click_choose_duration on the view
 * model; other changes are ignored.
 */
package app.ui

class DurationChangeListener(
    val onSelected: (Int) -> Unit,
    val fragment: AspectDurationFragment,
) : DurationChangeCallback {
    override fun onSelectedChanged(
        index: Int,
        isUserInput: Boolean,
    ) {
        if (isUserInput) {
            onSelected(index)
            (fragment.currentViewModel() as PlaylistViewModel).onEvent.invoke("click_choose_duration")
        }
    }
}
