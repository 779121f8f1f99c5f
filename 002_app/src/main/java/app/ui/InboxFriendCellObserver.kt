/*
 * Renames a horizontal friend cell when an AuthorEvent arrives for the user it shows, and resets
 * its accessibility action to the same name.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.im.chatlist.impl.skylight.InboxHorizontalFriendCell
import online.lihon.tiktok.R

class InboxFriendCellObserver<T>(val friendCell: InboxHorizontalFriendCell) : Observer<T> {
    override fun onChanged(qew: T) {
        val qew = qew as AuthorEvent
        val item = friendCell.item as InboxFriendItem?
        if (item != null && qew.uid == item.user.uid) {
            var s = qew.nickname
            // An empty nickname falls back first to the alias, which is looked up only when
            // NameExperiment is enabled, then to the user's nickname, then to a string resource.
            if (s.isEmpty()) {
                val user = item.user
                val alias = if (NameExperiment.isEnabled()) AliasUtils.getAliasForImUser(user) else null
                s = alias ?: user.nickName ?: AppContextHolder3.getContext().getString(R.string.eae)
            }
            friendCell.nameView.text = s
            AccessibilityHelper2.setAccessibilityAction(friendCell.itemView, NicknameRunnable(s))
        }
    }
}
