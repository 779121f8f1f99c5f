/*
 * Lazily creates and caches one state holder and one shared holder per camera key, each seeded
 * with CameraState.INITIAL, so every caller asking for the same key gets the same instance.
 */
package app.ui

import coroutines.CoroutineScope
import java.util.concurrent.ConcurrentHashMap

class CameraStatusFlowRegistry(private val scope: CoroutineScope) {
    private val stateFlows = ConcurrentHashMap<CameraKey, ResultChannel<ValueHolder11<CameraState>>>()
    private val sharedFlows = ConcurrentHashMap<CameraKey, ActivityResultRequest<ValueHolder11<CameraState>>>()
    private val stateFlowMutex = Mutexes.create()
    private val sharedFlowMutex = Mutexes.create()

    suspend fun getOrCreateStateFlow(key: CameraKey): ResultChannel<ValueHolder11<CameraState>> {
        // The lookup and the insert both run under this lock, so two concurrent callers cannot
        // each build a holder for one key and let the second overwrite the first.
        stateFlowMutex.lock(null)
        try {
            stateFlows[key]?.let { return it }

            val stateFlow = StateFlowFactory.create(ValueHolder11(CameraState.INITIAL))
            stateFlows[key] = stateFlow
            return stateFlow
        } finally {
            stateFlowMutex.unlock(null)
        }
    }

    suspend fun getOrCreateSharedFlow(key: CameraKey): ActivityResultRequest<ValueHolder11<CameraState>> {
        sharedFlowMutex.lock(null)
        try {
            sharedFlows[key]?.let { return it }

            val sharedRequest = StateFlowFactory.create(ValueHolder11(CameraState.INITIAL))
            sharedFlows[key] = sharedRequest
            return sharedRequest
        } finally {
            sharedFlowMutex.unlock(null)
        }
    }
}
