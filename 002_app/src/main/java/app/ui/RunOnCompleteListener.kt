/*
 * Listens for link user list changes and ignores every one except onListEmptied, where it runs the
 * given action. The orchestrator passes one to updateLocalLinkedList to send the battle request at
 * that point.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser

class RunOnCompleteListener(val action: () -> Unit) : LinkUserListChangeListener {
        override fun onListCleared() {}
        override fun onListAppended(users: List<LinkUser>) {}
        override fun onListRemoved(users: List<LinkUser>) {}
        override fun onListDiff(oldUserList: List<LinkUser>, newUserList: List<LinkUser>) {}
        /**
         * Each call runs the action again, with no once-only guard.
         */
        override fun onListEmptied() {
            this.action.invoke()
        }
        override fun onListReplaced(
            oldUserList: List<LinkUser>,
            newUserList: List<LinkUser>
        ) {}
        override fun onListMoved(oldUserList: List<LinkUser>, newUserList: List<LinkUser>) {}
        override fun onListItemChanged(pos: Int, updateType: LinkUserManager) {}
        override fun onUserUpdated(linkUser: LinkUser) {}
    }
