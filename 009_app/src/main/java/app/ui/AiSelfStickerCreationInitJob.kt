/*
 * Starts sticker creation through the AI sticker API, using the given fragment.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerAiApi

internal suspend fun aiSelfStickerCreationInitJob(mLayoutManager: Fragment) {
    IMStickerAiApi.instance().initCreation(mLayoutManager)
}
