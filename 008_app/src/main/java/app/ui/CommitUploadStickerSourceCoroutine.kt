/*
 * Wraps the view model's sticker-source upload commit as a suspend callable with no added logic.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel

internal class CommitUploadStickerSourceCoroutine(private val viewModel: GanViewModel) {
    suspend operator fun invoke() {
        viewModel.commitUploadStickerSource()
    }
}
