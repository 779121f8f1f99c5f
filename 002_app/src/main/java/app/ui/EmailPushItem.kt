/*
 * Holds one push-notification settings cell as an immutable value. It passes its id, title,
 * visibility, divider, tag and PushItem payload up to NotificationUnit, and changing the enabled
 * state produces a new copy.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem

data class EmailPushItem(
    val label: String?,
    val showArrow: Boolean,
    val showAlertBadge: Boolean,
    override val uniqueId: String,
    val title: String,
    val icon: TuxIconParams?,
    val tag: Any?,
    override val payload: PushItem,
    override val visibility: Boolean,
    val cellVariant: ActionType7,
    val divider: Boolean,
    val subTitle: String?,
    val enable: Boolean
) : NotificationUnit(uniqueId, title, visibility, divider, tag, payload) {

    // Copy with the given enabled state; the listener is not used.
    override fun withEnabled(listener: Function1<*, *>, enabled: Boolean): NotificationUnit = copy(enable = enabled)
}
