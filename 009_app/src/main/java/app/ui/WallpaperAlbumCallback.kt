/*
 * Adapts the wallpaper picker fragment to the media-picker delegate, where only single-item
 * selection does any work. selectMedia reads the image's EXIF orientation to report display width
 * and height to the fragment's LLJJJJ callback, then dismisses the picker. Every other member
 * returns a fixed value or does nothing.
 */
package app.ui

import X._008Z
import android.graphics.Rect
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.album.WallpaperAlbumPickerFragment
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AwS441S0200000_14_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1

class WallpaperAlbumCallback(
    val fragment: WallpaperAlbumPickerFragment
) : MediaPickerDelegate {

    override val host: CoverInfo3 = WallpaperHost(fragment)

    override val hint: String = ""

    override fun hasPendingState(): Boolean = false

    override fun release() {}

    override fun clearState() {}

    override fun refreshSheet() {}

    override fun isLoading(): Boolean = false

    override fun dismissSheet(): Boolean {
        val url = TuxSheet._pnsPageId
        FragmentNavigator.dismiss(fragment, ColorSpec.INSTANCE)
        return true
    }

    /**
     * Every model is selectable and none is previewable.
     */
    override fun canSelect(model: TikTokMediaModel): Boolean = true

    override fun isPreviewable(model: TikTokMediaModel): Boolean = false

    override fun selectMedia(model: MediaModel): Boolean {
        // Models of any type other than 1 return true with no callback and no dismissal.
        if (model.type != 1) return true

        val width = model.width
        val height = model.height
        // Any failure while reading EXIF, including Errors, is treated as not rotated, so the
        // stored dimensions are kept.
        val rotated = try {
            val filePath = model.LJFF()
            val exif = FileNameResolver.createExif(filePath)
            if (exif != null) {
                val orientation = MediaApiProxy.getAttributeInt(
                    exif,
                    1,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOukYYrDkgXWxVW1WNHUJyyPL6HwxRFn8ed/trNvsNuqChEfhFqwUwLtpBOwqrzEucWb228QMQR8Vi0gE9I0DBHrPAek8yqCzLJ6Mx7aPoYHxetjZTejP8MVy4Ze4XCrh74k1+QTsgBl2KNlg1iStYntvWuuVyaBO9i6xZU=", null)
                )
                // EXIF orientations 5 to 8 swap width and height
                orientation == 6 || orientation == 8 ||
                    orientation == 5 || orientation == 7
            } else {
                false
            }
        } catch (e: Throwable) {
            false
        }
        // Example: a 4000x3000 image with orientation 6 is reported as 3000x4000.
        val imageWidth = if (rotated) height else width
        val imageHeight = if (rotated) width else height

        // The callback is optional; the picker is dismissed even when it is null, and a null path
        // is replaced before invoking it.
        val callback = fragment.LLJJJJ
        if (callback != null) {
            callback.invoke(model.LJFF() ?: "", imageWidth, imageHeight)
        }
        val url = TuxSheet._pnsPageId
        FragmentNavigator.dismiss(fragment, ColorSpec.INSTANCE)
        return true
    }

    /**
     * Multi-selection is refused, and the fragment is left untouched.
     */
    override fun selectMedia(list: List<MediaModel>): Boolean = false

    override fun onSelectionChanged(list: List<MediaModel>) {}

    override fun openCamera(): Boolean = false

    override fun getSupportedActions(): List<Function3<Modifier2, _008Z, Int, Unit>>? = null

    override fun bindListener(i: AwS517S0100000_14_I1) {}

    override fun isDisabled(model: TikTokMediaModel): Boolean = false

    override fun applyPreview(model: TikTokMediaModel, i: AwS441S0200000_14_I1) {}

    /**
     * Returns false without building or attaching any preview view.
     */
    override fun checkLimits(
        model: TikTokMediaModel,
        selected: List<MediaModel>,
        hidden: List<MediaModel>,
        rect: Rect,
        listener: ApplyExternalSelectionRef,
        itemCb: ItemCallback,
    ): Boolean = false
}
