/*
 * Backs a media picker sheet where only choosing an item and opening the camera do real work; the
 * other delegate methods return fixed values or do nothing. Choosing passes the item's path to
 * onSelected and then dismisses the sheet held in sheetRef. Opening the camera does one of three
 * things: it runs a prepared action at once, sends the user to settings, or asks for permission
 * and leaves the action to CameraPermissionListener.
 */
package app.ui

import android.app.Activity
import android.graphics.Rect
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AwS410S0200000_14_I1
import kotlin.jvm.internal.AwS441S0200000_14_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1

class CameraSheetPresenter(
    private val activity: Activity,
    private val onSelected: (String) -> Unit,
    private val sheetRef: ObjectRef<TuxSheet?>
) : MediaPickerDelegate {

    /**
     * Built once per presenter from the same activity.
     */
    override val callbacks: CoverInfo3 = SheetCallbacks(activity)

    override fun dismissSheet(): Boolean {
        sheetRef?.element?.dismiss()
        return true
    }

    override fun selectMedia(media: MediaModel): Boolean {
        // The path is delivered before the sheet is dismissed.
        onSelected(media.path)
        sheetRef?.element?.dismiss()
        return true
    }

    /**
     * No model is ever rejected here.
     */
    override fun canSelect(model: TikTokMediaModel): Boolean = true

    override fun openCamera(): Boolean {
        // The same action object is either run directly or handed to the permission listener, so
        // both the granted and the requested path run identical code.
        val action = AwS410S0200000_14_I1(activity, sheetRef, 74)
        if (PermissionHelper.isPermissionGranted(activity, android.Manifest.permission.CAMERA)) {
            action.invoke()
        } else {
            // When this check returns true, no request is made and the user is sent to settings
            // instead.
            if (PermissionHelper.shouldShowRationale(activity, android.Manifest.permission.CAMERA, false)) {
                PickerHelper.openSettings(activity)
            } else {
                PermissionRequester.instance
                    .request(
                        activity,
                        TokenCert.with("bpea-story_highlights_request_camera_permission")
                    )
                    .permission("android.permission.CAMERA")
                    .callback(
                        CameraPermissionListener(
                            activity = activity,
                            onGrantedAction = action
                        )
                    )
            }
        }
        // Returns true on every path, including when only a request was started.
        return true
    }

    /**
     * The stubs from here on give constant answers: no hint, never loading, and nothing disabled,
     * previewable or over the limit.
     */
    override fun getHint(): String = ""
    override fun bindListener(listener: AwS517S0100000_14_I1?) {}
    override fun onSelectionChanged(selected: List<MediaModel>?) {}
    override fun isLoading(): Boolean = false
    override fun getSupportedActions(): List<(Modifier2, Composer, Int) -> Unit>? = null
    override fun clearState() {}
    override fun clearSelection() {}
    override fun refreshSheet() {}
    override fun isDisabled(model: TikTokMediaModel?): Boolean = false
    override fun exceedsLimit(selected: List<MediaModel>?): Boolean = false
    override fun isPreviewable(model: TikTokMediaModel?): Boolean = false
    override fun hasPendingState(): Boolean = false
    override fun applyPreview(model: TikTokMediaModel, listener: AwS441S0200000_14_I1) {}
    override fun checkLimits(
        selected: TikTokMediaModel,
        model: List<*>,
        selected2: List<*>,
        media: Rect,
        scene: ApplyExternalSelectionRef,
        pageType: ItemCallback
    ): Boolean = false
}
