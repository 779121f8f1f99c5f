/*
 * Runs at priority 5 when its single config flag is on, and asks the bot config loader to load
 * configuration through the ability's bot config getter and setter.
 */
package com.ss.android.ugc.aweme.tako.startup.processor.tako

import androidx.fragment.app.Fragment
import app.ui.SingleValueConfigFlag
import common.ChatPageState
import app.ui.DisclaimerCallback
import common.BotConfigLoader

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoProcessorProtocol

/**
 * Bot 配置处理 Processor，优先级 5。
 */
class TakoBotConfigProcessor : ITakoProcessorProtocol {

    override val priority: Int = 5

    override fun isEnabled(ability: IMessageAbility, params: TakoEnterParams): Boolean = SingleValueConfigFlag.isEnabled()

    override fun process(
        fragment: Fragment,
        params: TakoEnterParams,
        cev: ChatPageState,
        ability: IMessageAbility,
        cez: DisclaimerCallback
    ): Boolean {
        BotConfigLoader.loadConfig(
            ability::getBotConfig,
            ability::setBotConfig,
            true,
        )
        // Returns false once the load has been requested, unlike the auto-send processor, which
        // returns true.
        return false
    }
}
