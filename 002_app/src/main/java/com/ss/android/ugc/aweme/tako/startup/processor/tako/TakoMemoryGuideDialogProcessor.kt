/*
 * Entry processor at priority -1 that, unless the chat page config is already marked handled, asks
 * BotInfoFetcher for the entering bot's info and shows the memory guide from the fetch callback.
 */
package com.ss.android.ugc.aweme.tako.startup.processor.tako

import androidx.fragment.app.Fragment
import app.ui.BotInfoFetcher
import app.ui.ChatPageConfig
import app.ui.DisclaimerCallback
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoNormalProcessorProtocol

class TakoMemoryGuideDialogProcessor : ITakoNormalProcessorProtocol {
    override val priority = -1
    override fun process(fragment: Fragment,
                         enterParams: TakoEnterParams,
                         takoEnterViewModel: ChatPageConfig,
                         messageAbility: IMessageAbility,
                         takoEnterProcessor: DisclaimerCallback): Boolean {
        if (takoEnterViewModel.handled) {
            return false
        }
        // The fetched infos are ignored; the callback only passes the fragment, message ability,
        // params and config on to the guide strategy.
        BotInfoFetcher.fetch(messageAbility,
            enterParams.botInfo.botId, enterParams.botInfo.botSource) { infos ->
            showMemoryGuideStrategy(fragment, messageAbility, enterParams, takoEnterViewModel)
        }
        return false
    }
}
