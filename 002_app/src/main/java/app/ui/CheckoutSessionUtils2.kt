/*
 * Decides whether a checkout session succeeded. The ucp map's "status" is trimmed and lowercased,
 * and it must equal "success" while the session id is not blank.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession

internal object CheckoutSessionUtils2 {
    val BLOCKING_STATUSES = setOf(
        "requires_buyer_input",
        "requires_buyer_review",
        "unrecoverable",
    )

    fun normalizeStatus(value: String?): String? {
        val text = value?.trim()
        // Input that is only whitespace becomes null here, while " Success " becomes "success".
        return text.takeIf { !it.isNullOrEmpty() }?.lowercase()
    }

    fun getUcpStatus(session: CheckoutSession): String? {
        val ucp = session.ucp as? Map<*, *>
        return normalizeStatus(ucp?.get("status")?.toString())
    }

    fun isSuccessful(session: CheckoutSession): Boolean {
        return getUcpStatus(session) == "success" && !session.id.isNullOrBlank()
    }
}
