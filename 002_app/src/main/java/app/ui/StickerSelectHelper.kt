package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AFwS191S0000000_23_I1

object StickerSelectHelper {
    fun selectSticker(
        helperApi: StickerType,
        ignoreSelectLeftSpacing: EditorInfiniStickerApi,
        stickerView: String? = "",
        startIdx: Function1<in Boolean?, Unit> = AFwS191S0000000_23_I1.`get$arr$`(207)
    ) {
        val model: StickerModel? = ListUtils3.firstOrNull(ignoreSelectLeftSpacing.getStickers(helperApi))
        if (model == null) {
            ignoreSelectLeftSpacing.addSticker(helperApi, null, stickerView, startIdx)
        } else {
            ignoreSelectLeftSpacing.selectSticker(model)
        }
    }
}
