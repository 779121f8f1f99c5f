/*
 * Defines the contract for a mention helper: it is set up with a container and callback, shown or
 * hidden, committed mention text, and asked to intercept.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup

interface MentionHelper {
    fun hasPendingMentions(): Boolean
    fun isActive(): Boolean
    fun setVisible(visible: Boolean)

    fun init(container: ViewGroup, context: Context, callback: MentionCallback)

    fun isReady(): Boolean

    fun onMentionCommit(mentionText: String, bizType: String?)
    fun interceptWith(block: ((String?) -> Unit)?): Boolean
}
