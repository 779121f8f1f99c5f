/*
 * Looks up the MixStudioLauncher implementation and collects its sticker flow into an AssemEmitter
 * for the given cell. It does nothing when either lookup yields null.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher
import com.ss.android.ugc.aweme.ui.StickerItemCell

suspend fun runStickerCellLauncher(cell: StickerItemCell) {
        val impl = MixStudioLauncher::class.java.pluggableSpiForReal()
        val emitter = impl?.stickerFlow()
        emitter?.collect(AssemEmitter(cell, 95))
}
