/*
 * Handles results of a novel-bot continue request for the bottom continue assem. A failure pushes
 * two immediate state updates onto the assem's view model, and each message chunk is routed
 * through the assem's withState on that view model.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottombox.novelbot.BottomNovelBotContinueAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.novel.core.TakoNovelBotViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult
import kotlin.jvm.internal.AwS107S0110000_33_I1
import kotlin.jvm.internal.AwS398S0200000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

class NovelBotContinueCallback(
    private val assem: BottomNovelBotContinueAssem,
) : NovelCallback {
    override fun onFail() {
        val vm: TakoNovelBotViewModel = assem.novelBotViewModel
        // The FAILED load state is set first, and the second update is pushed after it.
        vm.setStateImmediate(AwS567S0100000_33_I1(LoadState36.FAILED, 386))
        vm.setStateImmediate(AwS107S0110000_33_I1(true, vm, 4))
    }

    override fun onMessageChunk(messageChunk: MessageChunkResult) {
        val chunkAction = AwS398S0200000_33_I1(messageChunk, assem, 52)
        // The chunk is wrapped first, and that wrapper goes with the assem into the block that
        // withState runs on the view model.
        assem.withState(assem.novelBotViewModel, AwS398S0200000_33_I1(assem, chunkAction, 113))
    }
}
