/*
 * Deferred toast body built by showContactToast. When run, it prefers opening the known contact
 * over a retry and passes that action to CanvasToastHelper.showToast, with gapPx as the extra
 * offset and R.id.krb as the anchor. With neither a contact nor a retry, the toast has no action.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import online.lihon.tiktok.R

internal class ChatToastTask(
    private val fragment: Fragment,
    private val text: String,
    private val contact: IMContact?,
    private val showRetry: Boolean,
    private val enterFrom: String,
) : () -> Unit {
    override fun invoke() {
        val hasAction = contact != null || showRetry
        val actionRunnable = when {
            contact != null -> OpenChatAction(fragment, contact, enterFrom)
            showRetry -> RetryChatAction(fragment, enterFrom)
            else -> null
        }
        CanvasToastHelper.showToast(
            fragment,
            text,
            hasAction,
            CanvasToastHelper.gapPx,
            R.id.krb,
            actionRunnable,
        )
    }
}
