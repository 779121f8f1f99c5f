package app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.AIGEComposeFragment
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.mediachoose.MediaPickerConfig
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun PickReferenceImageCoroutine(
    fragment: AIGEComposeFragment,
    hostContext: ActivityHost,
    onImagePicked: (String) -> Unit,
    appContext: Context,
) {
    TraceLogger.beginSection("AIGEComposeFragment@c711.pickReferenceImage$1")
    val picker = MediaChooserProvider.obtain()
    val accessGranted =
        when {
            // No picker means no access, so the function returns before showing anything.
            picker == null -> false
            picker.hasAccess() -> true
            else ->
                suspendCancellableCoroutine<Boolean> { cancellableContinuation ->
                    picker.requestAccess(
                        hostContext,
                        AccessResultCallback(cancellableContinuation),
                        {},
                        {},
                        {},
                    )
                }
        }
    // Each early return below closes the trace section opened at the start, so begin and end stay
    // paired on normal exits.
    if (!accessGranted) {
        TraceLogger.endSection("AIGEComposeFragment@c711.pickReferenceImage$1")
        return
    }
    val pnsPageId = hostContext.getString(R.string.ccsdk_aige_pns_page_library_image)
    val footer = hostContext.getString(R.string.ccsdk_aige_pns_button_single_image)
    val allowedExtensions = listOf("jpg", "jpeg", "png", "webp")
    val oversizeDisplay = hostContext.getString(R.string.ccsdk_aige_pns_error_image_size)
    val oversizeFormat = hostContext.getString(R.string.ccsdk_aige_error_file_oversize_bracket)
    val mediaPickerConfig = MediaPickerConfig(
        1,
        pnsPageId,
        footer,
        allowedExtensions,
        oversizeDisplay,
        20971520L,
        oversizeFormat,
        0.0,
        0.0,
        null,
        null,
        246590,
    ).let { config -> config.toBundle() }
    MvChoosePhotoActivity._pnsPageId
    val launchIntent =
        ChoosePhotoIntents.build(
            hostContext,
            mediaPickerConfig,
            10008,
            10008,
        )
    // The nanoTime suffix gives every call its own registry key, so repeated picks do not share
    // one registration.
    val requestKey = "aige_ref_image_picker_" + System.nanoTime()

    val pickedPath =
        suspendCancellableCoroutine<String?> { cancellableContinuation ->
            val launcherRef = Ref.ObjectRef<ActivityResultLauncher<Intent>>()
            val pickedUri =
                (hostContext as ComponentActivity).activityResultRegistry
                    .register(
                        requestKey,
                        TakePictureContract(),
                        ReferenceImageResultCallback(launcherRef, cancellableContinuation, fragment),
                    )
            // Set before launch, so the callback and the cancellation handler already see the
            // launcher when a result or a cancellation arrives.
            launcherRef.element = pickedUri
            pickedUri.launch(launchIntent)
            cancellableContinuation.invokeOnCancellation(ActivityResultCancelHandler(launcherRef))
        }

    // A null result means nothing was picked, which ends the call silently.
    if (pickedPath == null) {
        TraceLogger.endSection("AIGEComposeFragment@c711.pickReferenceImage$1")
        return
    }

    // An empty string resolves to null; a plain path such as /sdcard/a.jpg is kept only if that
    // file exists.
    val resolvedPath: String? =
        pickedPath.takeIf { it.isNotEmpty() }?.let { path ->
            if (!path.startsWith("content://")) {
                path.takeIf { LocalFile(it).exists() }
            } else {
                // Failures inside UriPathResolver are swallowed, and its result is used only if it
                // is non-empty and exists; otherwise the _data column is queried directly.
                runCatching {
                    UriPathResolver.getPath(
                        hostContext,
                        UriProtector.parse(path),
                    )
                }.getOrNull()
                    ?.takeIf { it.isNotEmpty() && LocalFile(it).exists() }
                    ?: run {
                        val contentUri = UriProtector.parse(path)
                        EditTextUtils.query(
                            hostContext.contentResolver,
                            contentUri,
                            arrayOf("_data"),
                            null as String?,
                            null,
                            null as String?,
                            EncodedText(
                                "dzBzEgAjS8/YVFkiQFyBYEX3a2w90uwm6aLMSbFiJWE1UvgwGwYwVn7+IBzUzvTPbwzThzjo04SO+JfAdoq82oEbHtifPc5TbsBVotRwt9AXgZHXA5JKA3tlNkwxQO61DU1q3VYCXlh0wwI9D8TQdwpHn2wydxImoIIInZVe6/7bBssSsk4qJRFUKPYhOD0B+G3kq+I2YC5k2ulLDPPdVCdrRV49CFfQ5ICQeKeGuTSXbQ==",
                                null,
                            ),
                        )?.use { cursor ->
                            if (!cursor.moveToFirst()) {
                                // A cursor with no rows yields null, as does one without a _data
                                // column, where getColumnIndex returns -1.
                                return@use null
                            }
                            val columnIndex = cursor.getColumnIndex("_data").takeIf { it >= 0 } ?: return@use null
                            cursor.getString(columnIndex)
                        }
                    }
            }
        }

    if (resolvedPath == null) {
        Logger41.warn("AIGEComposeFragment", "pickReferenceImage: could not resolve picked path=$pickedPath")
        TraceLogger.endSection("AIGEComposeFragment@c711.pickReferenceImage$1")
        return
    }

    // Compression runs on the IO dispatcher; withContext then resumes on the caller's context,
    // where onImagePicked is invoked.
    val finalPath = withContext(Dispatchers.IO) { CompressReferenceImageCoroutine(appContext, resolvedPath) }
    if (finalPath == null) {
        Logger41.warn("AIGEComposeFragment", "pickReferenceImage: compress/resolve yielded nothing")
        TraceLogger.endSection("AIGEComposeFragment@c711.pickReferenceImage$1")
        return
    }
    onImagePicked(finalPath)
    TraceLogger.endSection("AIGEComposeFragment@c711.pickReferenceImage$1")
}
