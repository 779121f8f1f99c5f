/*
 * Wraps a RenderSession2 to expose its view and rebind data; each bind makes a random session id,
 * clears the status cache when the id differs, then binds the id with extraInfo.
 */
package app.ui

import android.view.View
import java.util.UUID

class MynaViewHandle(
    private val state: RenderSession2,
) {
    val view: View?
        get() = state.binder.view

    private var sessionId: String? = null

    companion object {
        @JvmField
        val DEFAULT_MODE: Int = 0
    }

    fun bind(extraInfo: Map<String, Any?>) {
        val newSessionId = UUID.randomUUID().toString()
        if (sessionId != newSessionId) {
            state.binder.session.status().cache.clear()
        }

        state.bindData(newSessionId, extraInfo)
        sessionId = newSessionId
    }
}
