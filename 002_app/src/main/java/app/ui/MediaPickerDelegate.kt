/*
 * Declares what a media picker sheet asks of its host: dismissal, choosing and checking media,
 * opening the camera, previews, limit checks and a callbacks bundle.
 */
package app.ui

import android.graphics.Rect
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AwS441S0200000_14_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1

interface MediaPickerDelegate {
    val callbacks: CoverInfo3
    /**
     * The Boolean results of dismissSheet, selectMedia and openCamera go back to the caller;
     * CameraSheetPresenter returns true from each.
     */
    fun dismissSheet(): Boolean
    fun selectMedia(media: MediaModel): Boolean
    fun canSelect(model: TikTokMediaModel): Boolean
    fun getHint(): String
    fun openCamera(): Boolean
    fun bindListener(listener: AwS517S0100000_14_I1?)
    fun onSelectionChanged(selected: List<MediaModel>?)
    fun isLoading(): Boolean
    fun getSupportedActions(): List<(Modifier2, Composer, Int) -> Unit>?
    fun clearState()
    fun clearSelection()
    fun refreshSheet()
    /**
     * These checks take nullable models or lists, so implementations must accept null.
     */
    fun isDisabled(model: TikTokMediaModel?): Boolean
    fun exceedsLimit(selected: List<MediaModel>?): Boolean
    fun isPreviewable(model: TikTokMediaModel?): Boolean
    fun hasPendingState(): Boolean
    fun applyPreview(model: TikTokMediaModel, listener: AwS441S0200000_14_I1)
    fun checkLimits(
        selected: TikTokMediaModel,
        model: List<*>,
        selected2: List<*>,
        media: Rect,
        scene: ApplyExternalSelectionRef,
        pageType: ItemCallback
    ): Boolean
}
