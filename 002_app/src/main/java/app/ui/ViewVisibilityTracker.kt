package app.ui

import android.view.View

/**
 * Holds pending checks for a view. While any remain, it listens for user updates
 * and message store changes and drops the checks that pass.
 */
class ViewVisibilityTracker(
    val view: View,
    val itemId: String
) {

    val checks = ArrayList<() -> Boolean>(3)
    var attached = false
    var visibilityChecked = false
    var userUpdateListener: UserUpdateListener? = null
    var attachListener: ViewAttachListener6? = null

    /**
     * Wraps the check pass as a Runnable so it can be posted and run later.
     */
    val visibilityRunnable = Runnable { removeSatisfiedChecks() }

    fun attach() {
        // Guards against registering the listeners twice, and against listening when no checks are
        // pending.
        if (attached || checks.isEmpty()) return
        attached = true

        // Listen for user updates when the item id resolves to a positive uid.
        val ownerId = ConversationIdParser.parseUid(itemId)
        // A uid that is not positive gets no user listener; only the message store listener is
        // added.
        if (ownerId > 0) {
            val currentUserId = CurrentUserProvider.currentUserId()
            UserUpdateListener(ownerId.toString(), currentUserId, this)
                .also {
                    userUpdateListener = it
                    EventBusProvider.register(it)
                }
        }

        ViewAttachListener6(this).also {
            attachListener = it
            ServiceLocator15.getService(ImMessageStore.KEY)?.addListener(it)
        }
    }

    fun removeSatisfiedChecks() {
        if (checks.isEmpty()) return

        // Each pending check runs once per pass, and those returning true are removed.
        checks.removeAll { checker -> checker() }

        // Listeners are released as soon as the last check passes.
        if (checks.isEmpty()) detach()
    }

    fun detach() {
        // Safe to call repeatedly; it returns early once detached.
        if (!attached) return
        userUpdateListener?.let { EventBusProvider.unregister(it) }
        userUpdateListener = null
        attachListener?.let {
            ServiceLocator15.getService(ImMessageStore.KEY)?.removeListener(it)
        }
        attachListener = null
        attached = false
    }
}
