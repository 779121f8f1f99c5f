package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge

/**
 * Asks the media service bridge to resolve the card's item and returns one
 * element of the resulting list, or null when the bridge or the list is missing.
 */
suspend fun GameBattleCard.gameMembersFetchCoroutine(): Any? {
    TraceLogger.beginSection("PlayGameCTAButtonType@8207.onClickButton\$1\$1")
    val fetcher = IMMediaServiceInternalBridge.provider.initialize()
    // Returning here must still close the trace section opened above, or the begin and end calls
    // would become unbalanced.
    if (fetcher == null) {
        TraceLogger.endSection("PlayGameCTAButtonType@8207.onClickButton\$1\$1")
        return null
    }
    // When the bridge returns a null list, the result is null and no element is picked.
    val result = fetcher.processSelectedMedia(context, listOf(member))?.let { ListUtils.pickElement(it) }
    TraceLogger.endSection("PlayGameCTAButtonType@8207.onClickButton\$1\$1")
    return result
}
