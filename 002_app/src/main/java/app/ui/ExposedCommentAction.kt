/*
 * Resets the exposed-comment list state and marks the user as exposed when an event's comment
 * author matches the given user.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.exposedcmt.ExposedCommentVM

class ExposedCommentAction (private val userId: String, private val vm: ExposedCommentVM) : Function1<ExposedEvent, Unit> {
    override fun invoke(event: ExposedEvent) {
        val info = event.info
        val commentUserId = info?.commentUserId
        // A missing info yields a null author, which never equals the non-null userId, so the
        // event is ignored.
        if (userId != commentUserId) return
        vm.setState(ExposedListState())
        val dataAbility = vm.dataAbility
        dataAbility?.exposedUserIds()?.add(userId)
    }
}
