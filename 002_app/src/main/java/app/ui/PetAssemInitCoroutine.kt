/*
 * Sets up a streak pet assem. It resolves the dependencies once, loads pet data on the IO
 * dispatcher and stores it, registers both JS event handlers as lifecycle observers, then passes
 * the same data to the tracker and the widget helper.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetAssem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.initPetAssem(assem: StreakPetAssem) {
        TraceLogger.beginSection("StreakPetAssem@a8a3.onCreate$1")
    
        // Double-checked lazy setup: the second null check inside the lock stops two callers from
        // both obtaining and assigning the dependencies.
        val dependencies = assem.dependencies ?: synchronized(assem) {
            assem.dependencies ?: (ServiceProvider.obtain() as StreakPetDependencies).also {
                assem.dependencies = it
            }
        }
        val petData: StreakPetData = withContext(dependencies.ioDispatcher) {
            assem.loadPetData()
        }
        // This runs after withContext returns, back on the caller's context.
        StreakPetStore.current.setPetData(petData)
    
        // 注册JS回调
        assem.lifecycle.addObserver(assem.jsEventHandler.value)
    
        assem.lifecycle.addObserver(assem.extraJsEventHandler.value)
    
        IStreakPetTracker.get().onPetDataLoaded(petData, assem.trackContext())
    
        IStreakPetWidgetHelper.onPetDataUpdated(petData)
    
        TraceLogger.endSection("StreakPetAssem@a8a3.onCreate$1")
    }
