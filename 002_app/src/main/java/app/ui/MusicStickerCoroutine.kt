/*
 * Within one trace section, calls fetch(false) on the optional model holder and resets the
 * component's sticker repository. When a holder is given, it then suspends and adds it as a
 * sticker. With a null holder only the reset runs.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlinx.coroutines.delay
import online.lihon.tiktok.R

suspend fun runMusicStickerCoroutine(
    stickerModelFlow:  StickerItem7<StickerModel>?,
    component: SpeedController2,
    stickerRepository: StickerRepository4,
) {
    TraceLogger.beginSection("RecordMusicStickerComponent@c17e.onCreate\$1\$3\$1\$1")
    stickerModelFlow?.fetch(false)
    component.reset(component.stickerRepository)

    stickerModelFlow?.let {
        // The sticker is added again after a 300 ms delay.
        delay(300L)
        // The label comes from the component's activity resources, and the three trailing
        // arguments are passed as null.
        stickerRepository.addSticker(
            component.stickerRepository,
            ActivityResolver.getActivity(component).resources.getString(R.string.k0r),
            it,
            null,
            null,
            null
        )
    }
    TraceLogger.endSection("RecordMusicStickerComponent@c17e.onCreate\$1\$3\$1\$1")
}
