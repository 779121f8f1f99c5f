/*
 * Resolves the IMChatWrapperApi service once, on first access, and falls back to the no-op
 * implementation when the lookup returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatwrapper.api.IMChatWrapperApi

object ChatWrapperApiHolder {
    private val apiLazy = lazy<IMChatWrapperApi> {
        ServiceLocator.getService<IMChatWrapperApi>() ?: NoOpChatWrapperApi()
    }
    val api: IMChatWrapperApi get() = apiLazy.value
}
