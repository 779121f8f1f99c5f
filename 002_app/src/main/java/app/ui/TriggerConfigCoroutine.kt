/*
 * Turns a page's popup triggers into strategies once per manager, unless a refresh is forced, and
 * runs them concurrently. Cart refresh, address refresh and delay are checked in that order, so a
 * trigger with several flags gets the first match. When there is more than one trigger and the
 * fallback setting is on, delay triggers are instead grouped by delay and fired per group through
 * triggerPopup.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopupTrigger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun configTriggers(
    triggers: List<PopupTrigger>?,
    configStore: PdpTriggerMgr,
    forceRefresh: Boolean
) {
    if (triggers.isNullOrEmpty()) return
    
    // 检查是否已经配置过
    if (configStore.configured && !forceRefresh) return
    // The flag is set before any strategy runs, so a second call made while this one is suspended
    // also returns early.
    configStore.configured = true
    
    val fullYieldTriggers = arrayListOf<PopupTrigger>()
    val strategies = triggers.map { trigger ->
        val target = TriggerTarget.fromValue(trigger.target)
        Logger25.logInfo("PdpTriggerMgr", "configTriggers_${target.value}", configStore.viewModel.enterParam?.trackParams)
        
        val defaultClosedScene = NextRequestSceneType.fromValue(trigger.nextRequestSceneKey)
        
        when {
            // 如果有直接刷新购物车的，就直接刷新购物车
            trigger.cartRefresh == true -> {
                CartRefreshStrategy(target, defaultClosedScene)
            }
            // 当前选中的地址的刷新
            trigger.selectedAddressRefresh == true -> {
                AddressRefreshStrategy(target, defaultClosedScene)
            }
            // 延时触发的
            trigger.delayTimeSec != null -> {
                // Example: a single trigger, or the fallback setting off, gets its own delay
                // strategy. With two or more triggers and the setting on (its default), the
                // trigger is held back for the grouped path.
                if (triggers.size <= 1 || !SettingsManager.LIZLLL()
                        .LIZ("pdp_pop_trigger_fallback", true)
                ) {
                    // 降级不需要处理
                    DelayTriggerStrategy(
                        trigger.delayTimeSec,
                        target,
                        defaultClosedScene
                    )
                } else {
                    fullYieldTriggers.add(trigger)
                    return@map null
                }
            }
            // 默认配置
            else -> {
                DefaultTriggerStrategy()
            }
        }
    }.filterNotNull()
    
    // 配置策略
    coroutineScope {
        // The coroutine scope waits for every launched strategy to finish, so the grouped delay
        // triggers below start only after all direct strategies complete.
        strategies.forEach { strategy ->
            launch {
                strategy.trigger(configStore.viewModel)
            }
        }
    }
    
    if (fullYieldTriggers.isNotEmpty()) {
        // Example: delays 3, 3 and 5 give two groups, three seconds with two triggers and five
        // seconds with one, and each group is launched as one grouped popup.
        val triggerGroup = fullYieldTriggers.mapNotNull {
            Pair(
                it.delayTimeSec ?: return@mapNotNull null,
                it
            )
        }.groupBy(
            keySelector = {
                it.first
            }, valueTransform = {
                it.second
            })
        coroutineScope {
            triggerGroup.forEach { (delayTimeSec, group) ->
                launch {
                    triggerPopup(delayTimeSec, group, configStore)
                }
            }
        }
    }
}
