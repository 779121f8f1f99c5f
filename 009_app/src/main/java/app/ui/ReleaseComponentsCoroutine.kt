/*
 * Waits two seconds, logs the component key, then releases the call's components.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.call.CallComponents
import kotlinx.coroutines.delay

suspend fun releaseComponentsCoroutine(componentKey: String, components: CallComponents) {
    delay(2000L)
    Logger.i("CallComponentManager", "releaseCallComponents for $componentKey")
    components.release()
}
