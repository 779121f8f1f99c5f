/*
 * Describes one action-bar button for the avatar duo invitation. It carries an id, a remote URL,
 * an optional action, display and click callbacks and tracking extras, and it answers the
 * list-diff hooks. Identity, content equality and hashing all use the same field set, so a change
 * to any field makes a list treat the button as a different item, not an updated one.
 */
package app.ui

data class AvatarDuoInvitationButtonItem(
    val buttonId: String,
    val remoteUrl: String,
    override val action: DuoAction?,
    override val onDisplay: ((DuoButtonEvent) -> Unit)?,
    override val onClick: ((DuoButtonEvent) -> Unit)?,
    override val eventTrackingExt: Map<String, String>?
) : ActionBarModel {

    /**
     * This is fixed and is not a constructor parameter, so copy and the component functions leave
     * it out, but the hand-written toString, hashCode and equals below include it.
     */
    override val buttonName: String = "sa_duo_creation"

    override fun toString() = buildString {
        append("AvatarDuoInvitationButtonItem(")
        append("buttonId=")
        append(buttonId)
        append(", remoteUrl=")
        append(remoteUrl)
        append(", buttonName=")
        append(buttonName)
        append(", action=")
        append(action)
        append(", onDisplay=")
        append(onDisplay)
        append(", onClick=")
        append(onClick)
        append(", eventTrackingExt=")
        append(eventTrackingExt)
        append(')')
    }

    /**
     * Each field is folded in with the multiplier 31, and a null optional field adds 0. The field
     * order matches equals, so items that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = buttonId.hashCode()
        result = 31 * result + remoteUrl.hashCode()
        result = 31 * result + buttonName.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (onDisplay?.hashCode() ?: 0)
        result = 31 * result + (onClick?.hashCode() ?: 0)
        result = 31 * result + (eventTrackingExt?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarDuoInvitationButtonItem) return false
        if (buttonId != other.buttonId) return false
        if (remoteUrl != other.remoteUrl) return false
        if (buttonName != other.buttonName) return false
        if (action != other.action) return false
        if (onDisplay != other.onDisplay) return false
        if (onClick != other.onClick) return false
        if (eventTrackingExt != other.eventTrackingExt) return false
        return true
    }

    /**
     * Identity uses full equality, and getChangePayload returns null, so no field change is ever
     * delivered as a partial update.
     */
    override fun areItemTheSame(u: ListItem2): Boolean {
        return u == this
    }

    override fun areContentsTheSame(u: ListItem2): Boolean {
        return u == this
    }

    override fun getChangePayload(u: ListItem2): Any? {
        return null
    }
}
