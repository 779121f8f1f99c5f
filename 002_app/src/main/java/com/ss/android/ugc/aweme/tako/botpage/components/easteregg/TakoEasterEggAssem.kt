/*
 * Handles easter egg events for a bot page slot by passing the text of each event to a lazily
 * created controller and reporting it, and ties the slot's lifetime to the page's message ability.
 * onViewCreated registers a new EasterEggMessageCallback through IMessageAbility.setStatus and
 * publishes this instance as EasterEggConfigCache.currentAssem. onDestroy runs in the reverse
 * direction: when MemoryLeakOptFlag is on, it hands the stored callback to updateStatus, then
 * releases the config cache on the IO dispatcher and clears currentAssem.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.easteregg

import android.view.View
import app.ui.AbilityLocator
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.EasterEggConfigCache
import app.ui.EasterEggController
import app.ui.EasterEggEvent
import app.ui.EasterEggHost
import app.ui.EasterEggMessageCallback
import app.ui.EasterEggStateHolder
import app.ui.IoDispatcher
import app.ui.MemoryLeakOptFlag
import app.ui.TakoReporter
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class TakoEasterEggAssem : UISlotAssem(), EasterEggHost {
    var messageCallback: EasterEggMessageCallback? = null
    /**
     * Both holders are built on first access of value, so the controller exists only after the
     * first handled event or stop call.
     */
    val lazyStateHolder = lazy { EasterEggStateHolder(this) }
    val lazyController = lazy { EasterEggController(this) }

    override fun getLayoutId(): Int {
        return R.layout.frh
    }

    override fun handleEasterEgg(event: EasterEggEvent) {
        // A null or empty text skips both the controller and the report.
        if (!event.text.isNullOrEmpty()) {
            lazyController.value.handleEasterEgg(event.text ?: "")
            // Null ids and extra are reported as empty strings, and the common params are an empty
            // map when no ITakoContextAbility is found for the owner.
            TakoReporter.reportEvent(
                conversationId = event.conversationId ?: "",
                messageId = event.messageId ?: "",
                reportName = event.extra ?: "",
                commonParams = AbilityLocator.findAbility(
                    AbilityLocator.getOwner(this),
                    ITakoContextAbility::class.java,
                    null
                )?.getCommonParams()
                    ?: emptyMap()
            )
        }
    }

    override fun stopEasterEgg() {
        lazyController.value.stopEasterEgg()
    }


    override fun onDestroy() {
        // messageCallback is only set under this same flag in onViewCreated, so without the flag
        // there is nothing to hand back.
        if (MemoryLeakOptFlag.enabled) {
            messageCallback?.let {
                AbilityLocator.findAbility(
                    AbilityLocator.getOwner(this),
                    IMessageAbility::class.java,
                    null
                )?.updateStatus(it)
            }
            messageCallback = null
        }
        super.onDestroy()
        // 在 IO 线程释放彩蛋相关资源
        CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.instance)) {
            EasterEggConfigCache.release()
        }
        // This is cleared right away, while the cache release above runs later on the IO
        // dispatcher.
        EasterEggConfigCache.currentAssem = null
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val callback = EasterEggMessageCallback(this)
        AbilityLocator.findAbility(
            AbilityLocator.getOwner(this),
            IMessageAbility::class.java,
            null
        )?.setStatus(callback)
        // The callback is kept only when the flag is on, which is what onDestroy relies on.
        if (MemoryLeakOptFlag.enabled) {
            messageCallback = callback
        }
        EasterEggConfigCache.currentAssem = this
    }
}
