/*
 * Carries a pin or unpin choice from the archive settings page as an event, posts it through
 * EventBusHelper either normally or sticky, and compares events by value over both fields.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

class ArchivePinChangeEvent(val isPin: Boolean) : IEvent {
    val enterMethod = "archive_setting_page"

    override fun post(): IEvent {
        EventBusHelper.post(this)
        return this
    }

    override fun postSticky(): IEvent {
        EventBusHelper.postSticky(this)
        return this
    }

    override fun toString(): String {
        return "ArchivePinChangeEvent(isPin=" + this.isPin + ", enterMethod=" + this.enterMethod + ')'
    }

    /**
     * Since enterMethod is the same constant in every instance, two events are equal exactly when
     * their isPin values match.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ArchivePinChangeEvent -> false
            this.isPin != other.isPin -> false
            this.enterMethod == other.enterMethod -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        return (HashUtils.hashBoolean(this.isPin) * 31) + enterMethod.hashCode()
    }
}
