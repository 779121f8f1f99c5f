/*
 * Starts a remote effect fetch, then completes it on the main thread by passing the request and
 * callback to fetchEffectTask.
 */
package app.ui

import com.ss.android.ugc.aweme.IEffectConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun effectIconFetchSuspend(config: IEffectConfig, callback: (EffectModel2) -> Unit) {
    // The cast requires config to be a RemoteEffect; any other config throws here.
    var request = EffectPlatformWrapper.getInstance().fetchEffect((config as IEffectConfig.RemoteEffect).effectId)
    withContext(Dispatchers.Main) { fetchEffectTask(callback, request) }
}
