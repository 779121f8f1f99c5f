/*
 * Mutable state for one GuestAudienceView banner; line widths of 0 mean not yet computed, and the
 * view fills them in on its first truncating bind.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

public class GuestAudienceModel {
    public var animated: Boolean = false

    public var firstLineWidth: Int = 0

    public var secondLineWidth: Int = 0

    public var onDismiss: Function0<Unit>? = null

    public var onShown: Function0<Unit>? = null

    public var textTemplate: String = ""

    public var truncate: Boolean = false

    public var userName: String = ""

    public var users: List<User>? = null
}
