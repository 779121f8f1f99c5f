/*
 * Resolves a chat layout-manager provider once, preferring the plugin factory from pluggableSpi
 * and falling back to DefaultChatLayoutProvider; createLayoutManager then passes every view to
 * that same provider.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager
import com.ss.android.ugc.aweme.im.ui.recyclerview.DefaultChatLinearLayoutManagerProvider

class ChatLayoutManagerProviderImpl(enabled: Boolean) : ChatLayoutManagerFactory {
    private val provider: DefaultChatLinearLayoutManagerProvider

    init {
        val factory = pluggableSpi(DefaultChatLinearLayoutManagerProvider.Factory::class.java)
        // A null from pluggableSpi or from create selects the fallback with the same enabled flag.
        provider = (factory?.create(enabled)
            ?: DefaultChatLayoutProvider(enabled))
    }

    override fun createLayoutManager(view: View): ChatLinearLayoutManager {
        return provider.provide(view)
    }
}
