/*
 * Value object for a follow click on a chat message, holding only the message, the click source
 * and the clicked view. Equality matches the click source by reference and the other two fields by
 * equals.
 */
package app.ui

import android.view.View

class FollowClickEvent(
    override val message: ChatMessage,
    override val clickSource: ClickSource,
    val view: View
) : ClickEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FollowClickEvent) {
            return false
        }
        val l = other
        if (message != l.message) {
            return false
        }
        if (clickSource !== l.clickSource) {
            return false
        }
        if (view != l.view) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = 31
        // Example: message hash 2, clickSource hash 3 and view hash 5 give (2*31+3)*31+5 = 2020.
        return view.hashCode() + (clickSource.hashCode() + message.hashCode() * i) * i
    }

    override fun toString(): String {
        return ("FollowClick(message=" + message + ", clickSource=" + clickSource + ", view=" + view + ')')
    }
}
