/*
 * Collects long-press events from the assem's chat long-press view model and calls
 * onPetLongPressed only when the pressed item is StreakPetData. Other items are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectLongPress(assem: StreakPetWidgetAssem) {
        TraceLogger.beginSection("StreakPetWidgetAssem@8027.onViewCreated$3")
        assem.chatLongPressVM.longPressEvents.collect { longPressData ->
            if (longPressData.item is StreakPetData) {
                assem.onPetLongPressed()
            }
        }
    }
