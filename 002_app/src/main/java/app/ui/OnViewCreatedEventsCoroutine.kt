/*
 * Collects pet-widget events from the streak pet service while the calling coroutine runs. A pet
 * click is passed to the assem's view model when it is a PetWidgetViewModel, and then the widget
 * is refreshed.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService
import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectWidgetEvents(assem: StreakPetWidgetAssem) {
        TraceLogger.beginSection("StreakPetWidgetAssem@8027.onViewCreated$4")
        // 监听 pet widget 的事件
        IStreakPetService.get().widgetEventSource().events.collect { eventBag ->
            when (eventBag) {
                is StreakPetWidgetEventBag.PetClickEvent -> {
                    (assem.viewModel as? PetWidgetViewModel)?.onPetClick(
                        eventBag.trackParam,
                        eventBag.messageId
                    )

                    // The refresh runs even when the cast fails and no view model is notified.
                    assem.refreshWidget()
                }
            }
        }
    }
