/*
 * Media picker delegate backed by an IMCameraAlbumFragment. It disables over-long media with a
 * toast, forwards selection changes to a listener, routes preview edits through the fragment and
 * sends picked media through the fragment. Most other hooks do nothing and return constant false,
 * true or null values.
 */
package app.ui

import android.graphics.Rect
import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AwS441S0200000_14_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1

class ChooseMediaPresenter(
    val fragment: IMCameraAlbumFragment,
    selectionListener: ApplyExternalSelectionRef,
    mediaCallback: ItemCallback,
) : MediaPickerDelegate {

    /**
     * The constructor argument is cast to a one-argument function, which onSelectionChanged
     * invokes with the current selection.
     */
    @Suppress("UNCHECKED_CAST")
    val selectionListener: (List<MediaModel>) -> Unit = selectionListener as (List<MediaModel>) -> Unit

    /**
     * Cast to a three-argument function and later handed to EditSavedHandler when a preview is
     * edited.
     */
    @Suppress("UNCHECKED_CAST")
    val mediaCallback: (String, String, Boolean) -> Unit = mediaCallback as (String, String, Boolean) -> Unit

    override val hint: String
        get() = fragment.sessionKey

    /**
     * Evaluated on every read, so it follows FeatureFlags.isEnabled() at that moment rather than
     * at construction.
     */
    override val hasPendingState: Boolean
        get() = FeatureFlags.isEnabled()

    override fun canSelect(media: TikTokMediaModel): Boolean {
        return true
    }

    override fun isPreviewable(media: TikTokMediaModel): Boolean {
        return false
    }

    /**
     * Returning true marks the item disabled, and the toast is shown again on each call that finds
     * the duration over the limit.
     */
    override fun isDisabled(media: TikTokMediaModel): Boolean {
        // Media over the duration limit shows a toast and cannot be picked
        if (DurationUtils.isOverLimit((media as MediaModel).duration)) {
            val toast = IMToast(fragment)
            toast.setMessage(fragment.maxDurationHint)
            toast.show()
            return true
        }
        return false
    }

    override fun checkLimits(
        media: TikTokMediaModel,
        selected: MutableList<out TikTokMediaModel>,
        candidates: MutableList<out TikTokMediaModel>,
        bounds: Rect,
        position: ApplyExternalSelectionRef,
        size: ItemCallback,
    ): Boolean {
        return false
    }

    override fun bindListener(listener: AwS517S0100000_14_I1?) {

    }

    override fun onSelectionChanged(selected: List<MediaModel>) {
        selectionListener.invoke(selected)
    }

    override fun selectMedia(media: MediaModel): Boolean {
        return false
    }

    override fun openCamera(): Boolean {
        return false
    }

    override fun reset() {

    }

    override fun clearState() {

    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun getSupportedActions(): List<(ActionScope, ActionComposer, Int) -> Unit>? {
        return null
    }

    override fun refreshSheet() {

    }

    override fun dismissSheet(): Boolean {
        return false
    }

    override fun getCoverInfo(): CoverInfo3? {
        return null
    }

    /**
     * The launcher and mediaCallback are passed to EditSavedHandler together with the media, and
     * the fragment runs the edit.
     */
    override fun applyPreview(
        media: TikTokMediaModel,
        launcher: AwS441S0200000_14_I1
    ) {

        fragment.editMedia(media, EditSavedHandler(media, launcher, mediaCallback))
    }

    override fun sendSelectedMedia(selectedMediaList: List<MediaModel>): Boolean {
        // Reports success unconditionally once the list is handed to the fragment.
        fragment.sendSelectedMedia(selectedMediaList)
        return true
    }
}
