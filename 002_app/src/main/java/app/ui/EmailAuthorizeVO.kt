/*
 * Wraps email authorization info as a checkout list module with fixed group and item ids.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.EmailAuthorizationInfo

data class USEmailAuthorizeVO(
    val emailAuthorizationInfo: EmailAuthorizationInfo
) : CheckoutModule() {
    override val groupId: String = "email_authorization"
    override val itemId: String = "email_authorization_item"
    override fun areItemTheSame(other: ListItem): Boolean {
        // Matches on exact runtime class only, so contents are never compared and subclasses never
        // match.
        return USEmailAuthorizeVO::class.java == other.javaClass
    }
}
