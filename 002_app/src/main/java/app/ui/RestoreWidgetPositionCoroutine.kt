/*
 * Restores a pet widget's saved position. It reads the top and left margins stored for the
 * conversation, resolves the dependencies once under the assem's lock, and applies the margins on
 * the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.restoreWidgetPosition(assem: StreakPetWidgetAssem) {
        TraceLogger.beginSection("StreakPetWidgetAssem@8027.restoreWidgetPosition$1")
    
        val conversationId: String = assem.conversationId()
    
        // A missing or non-numeric value becomes -1 (for example, "abc" gives -1), and
        // applyWidgetMargin receives it unchanged.
        var topMargin = ImRuntimeBridge.queryString(conversationId, "streak_widget_margin_top")?.toIntOrNull() ?: -1
        var leftMargin = ImRuntimeBridge.queryString(conversationId, "streak_widget_margin_left")?.toIntOrNull() ?: -1
    
        val dependencies = assem.dependencies ?: synchronized(assem) {
            assem.dependencies ?: (ServiceProvider.obtain() as StreakPetDependencies).also {
                assem.dependencies = it
            }
        }
    
        // The margins are applied on the main dispatcher, where view updates run.
        withContext(dependencies.mainDispatcher) {
            assem.applyWidgetMargin(leftMargin, topMargin)
        }
    
        TraceLogger.endSection("StreakPetWidgetAssem@8027.restoreWidgetPosition$1")
    }
