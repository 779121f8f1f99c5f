/*
 * Handles the result of an image pick for the how-to-play edit dialog. The picked content is
 * copied into a timestamped .webp file in the cache directory, and then an upload starts that
 * reports back to the dialog.
 */
package app.ui

import androidx.activity.result.ActivityResult
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.HowToPlayEditDialog

class HowToPlayImagePicker<O>(
    val dialog: HowToPlayEditDialog,
) : ResultCallback<ActivityResult> {

    override fun onResult(result: ActivityResult) {
        val path: String?
        if (result.resultCode != -1) return
        val data = result.data ?: return
        val uri = data.data ?: return
        val context = dialog.context ?: return
        // Copy the picked image into the cache directory so it can be uploaded from a file.
        val copyResult = kotlin.runCatching {
            val openStream = context.contentResolver.openStream(uri) ?: return@runCatching null
            val localFile = LocalFile(
                ViewUtils.cacheDir(context),
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("how_to_play_").append(System.currentTimeMillis()).append(".webp"))
            )
            SafeFileOutputStream(localFile).use { outputStream ->
                StreamCopier.copy(openStream, outputStream)
            }
            localFile.absolutePath
        }
        path = copyResult.getOrNull() ?: return
        // uploading stays true until onImageUploaded runs or the failure callback resets it.
        dialog.uploading = true
        dialog.previewView.setText(2131857991)
        ViewHelper.show(dialog.previewView)
        BeautyUploadResponse.upload(
            { dialog.onImageUploaded(path) },
            { dialog.uploading = false },
        )
    }
}
