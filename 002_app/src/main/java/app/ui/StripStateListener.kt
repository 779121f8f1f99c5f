/*
 * Forwards edit-state events to StripMusicComponent: only tag 0 is handled, and a non-zero value
 * sets isRefine.
 */
package app.ui

class StripStateListener(
    private val owner: StripMusicComponent,
    private val captionRequest: CaptionRequestHolder
) : StateEventListener {
    override fun onEvent(tag: Int, value: Int) {
        if (tag == 0) {
            owner.dispatch {
                copy(
                    isRefine = value != 0
                )
            }
        }
    }
}
