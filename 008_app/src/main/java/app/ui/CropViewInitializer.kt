/*
 * Prepares the crop screen: it loads the icon bitmap on the IO dispatcher, then either shows it in
 * the preview or handles the failure. A failure picks a log reason, then shows a no-network error
 * or removes the fragment, and always ends with finishCrop. A success stores the bitmap, reveals
 * the preview, hides the loading view and sets the apply-effect checkbox.
 */
package app.ui

import android.view.View
import com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EffectImgPictureCropFragment.initCropView() {
    TraceMethod.enter("EffectImgPictureCropFragment@16c2.initCropView\$1")
    Logger.info("EffectImgPictureCropFragment", "initCropView() start...")
    loadCropPage()
    val finalReportCode = Ref.ObjectRef<String>()
    finalReportCode.element = ""
    val bitmapResult = withContext(Dispatchers.IO) { loadIconBitmap() }

    val iconBitmap = bitmapResult.data
    // A recycled bitmap counts as a failure, since it can no longer be drawn.
    if (bitmapResult.status != ResultStatus.SUCCESS || null == iconBitmap || iconBitmap.isRecycled) {
        finalReportCode.element = bitmapResult.toString()
        // isAdded is checked before requireContext, which throws when the fragment is not
        // attached.
        if (!isAdded) {
            finalReportCode.element = "$bitmapResult fragment is not add."
        } else if (!requireContext().isNetworkAvailable) {
            finalReportCode.element = "$bitmapResult network unavailable."
            loadingView().showError(NetworkErrorType.NoNetwork)
        } else {
            finalReportCode.element = "$bitmapResult, return."
            val fragmentTransaction = parentFragmentManager.beginTransaction()
            fragmentTransaction.remove(this).commit()
        }
        finishCrop()

    } else {
        finalReportCode.element = "success"
        this.cropBitmap = iconBitmap
        previewView?.setBitmap(iconBitmap)
        previewView?.visibility = View.VISIBLE
        loadingView().hide()

        // The effect is applied by default unless the picture came from the camera
        val openApplyEffect = pageConfig?.let {
            // With no page config the flag is false, so finishCrop runs and the checkbox stays
            // unchecked.
            it.defaultApplyEffect && it.picData?.selectType != IconSelectType.CAMERA
        } ?: false
        if (!openApplyEffect) {
            finishCrop()
        }
        applyCheckBox?.setChecked(openApplyEffect)
    }
    finalReportCode.element = "success"
    Logger.info("EffectImgPictureCropFragment", "initCropView(), ${finalReportCode.element}")
    TraceSwitchProvider.get()?.isOpen()
    TraceMethod.methodExit("EffectImgPictureCropFragment@16c2.initCropView\$1")
}
