/*
 * Dismisses a showing loading dialog, measures the cover cache and starts a storage clean whose
 * limits and confirmation depend on that size and on settings. Below the startTime threshold, mode
 * 2 asks the user first, while any other mode shows a toast and cleans at once.
 */
package app.ui

import aigc.AigcSlotHelper
import android.app.Activity
import android.content.DialogInterface
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.storage.clean.RecordStorageOptLimitInfo
import online.lihon.tiktok.R

fun storageCleanCheck(
    it: CreativeLoadingDialog,
    startTime: Long,
    imageByteArray: () -> Unit,
    coverByteArray: Long,
    videoByteArray: Long,
    audiosByteArray: Long,
    context: Activity,
) {
    // Nothing happens if the dialog is not showing.
    if (!it.isShowing) return
    it.dismiss()
    // A failed size measurement counts as 0, which skips the next branch unless startTime is zero
    // or negative.
    val used = try {
        CoverSaver.calculateCacheSize()
    } catch (e: Exception) {
        0L
    }
    // At or above startTime, the callback runs and the clean uses the passed-in values rather than
    // the settings limits.
    if (used >= startTime) {
        imageByteArray.invoke()
        StorageCleanManager.clean(
            StorageCleanType.CLEAN_STORAGE_WITH_LOADING,
            used,
            startTime,
            coverByteArray,
            videoByteArray,
            audiosByteArray,
            true,
            false
        )
        StorageCleanManager.isCleaning = false
        return
    }
    val defaultInfo = AigcSlotHelper.defaultLimitInfo
    val lowerInfo: RecordStorageOptLimitInfo? = SettingsManager.getInstance()
        .getObject(
            RecordStorageOptLimitInfo::class.java,
            defaultInfo,
            "creative_tool_open_storage_opt_limit",
            true
        )
    // storageLowerLimit is scaled by 1024 twice, so 500 becomes 524288000; a null setting falls
    // back to the default info.
    val minLimit = (lowerInfo ?: defaultInfo).storageLowerLimit * 1024L * 1024L
    val autoInfo: RecordStorageOptLimitInfo? = SettingsManager.getInstance()
        .getObject(
            RecordStorageOptLimitInfo::class.java,
            defaultInfo,
            "creative_tool_open_storage_opt_limit",
            true
        )
    // The same setting is read again, and storageAutoCleanLimit gets the same scaling, so 2
    // becomes 2097152.
    val autoLimit = 1024L * ((autoInfo ?: defaultInfo).storageAutoCleanLimit * 1024L)
    val mode = SettingsManager.getInstance()
        .getIntValue(31744, 0, "creative_tool_open_storage_opt", true)
    // Mode 2 shows a non-cancelable dialog and cleans only on the positive button, with the last
    // flag true.
    if (mode == 2) {
        val builder = DialogBuilder(context).apply {
            title(R.string.u1s)
            message(R.string.u1r)
            actionBlock { _, action ->
                if (action == DialogInterface.BUTTON_POSITIVE) {
                    StorageCleanManager.isCleaning = false
                    StorageCleanManager.clean(
                        StorageCleanType.CLEAN_STORAGE_WITH_LOADING,
                        used,
                        minLimit,
                        autoLimit,
                        videoByteArray,
                        audiosByteArray,
                        false,
                        true
                    )
                }
            }
            cancelable = false
        }
        DialogShower(builder).show()
        return
    }
    // Every other mode, including the default 0, shows a toast and cleans immediately with both
    // final flags false.
    CreativeToastBuilder().apply {
        messageRes(R.string.cmb)
        isTuxToastLegacy(true)
        ToastHelper.show(context, 3073, this)
    }
    StorageCleanManager.isCleaning = false
    StorageCleanManager.clean(
        StorageCleanType.CLEAN_STORAGE_WITH_LOADING,
        used,
        minLimit,
        autoLimit,
        videoByteArray,
        audiosByteArray,
        false,
        false
    )
}
