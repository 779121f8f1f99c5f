/*
 * Renders an action-bar cell that shows a small stack of user avatars and a fixed title. Both
 * views are created lazily on first access. Each bind also reports that the "dm" entrance was
 * shown, to the AI theater session and to the profile service.
 */
package com.ss.android.ugc.aweme.theater.social.protocol

import X.AITheaterServiceLocator
import X.AvatarListCellModel
import X.AvatarSize
import X.AvatarStackInitializer
import X.AvatarStackView
import X.AvatarStacking
import X.LazyFactory
import X.ListItem2
import X.ResourceStrings
import X.TitleViewInitializer
import android.widget.TextView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.actionbar.api.list.ActionBarCell
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService

class AITheaterActionBarButtonCell : ActionBarCell<AvatarListCellModel>() {
    /**
     * The lazy delegates build their views only when value is first read during bind.
     */
    val avatarStackDelegate = LazyFactory.create(AvatarStackInitializer(this))
    val titleViewDelegate = LazyFactory.create(TitleViewInitializer(this))

    override fun bind(item: AvatarListCellModel) {
        super.bind(item)
        val size = item.avatars.size
        if (item.avatars != null) {
            val avatarStack = avatarStackDelegate.value as AvatarStackView
            avatarStack.setTotalCount(size)
            for (index in 0 until size) {
                // Null avatar entries become an empty string. Each slot is labelled from one:
                // index 0 gets "User 1", and index 2 gets "User 3".
                val avatar = ListProtector.get(item.avatars, index) ?: ""
                // The trailing int marks which of the preceding arguments keep their default
                AvatarStackView.setAvatarAt(avatarStack, index, avatar, "User " + (index + 1), null, null, false, null, 2040)
            }
            avatarStack.setSize(AvatarSize.SMALL)
            avatarStack.setStacking(AvatarStacking.FIRST_ON_TOP)
        }
        (titleViewDelegate.value as TextView).setText(ResourceStrings.getString(2131826260))
        // These reports run on every bind, so binding the same item again reports the entrance
        // again.
        AITheaterServiceLocator.getService()?.getSession()?.onActionBarShown()
        pluggableSpi(AITheaterProfileService::class.java)?.markEntranceShown("dm")
        pluggableSpi(AITheaterProfileService::class.java)?.updateEntranceState("dm", true)
    }

    override fun getLayoutId(): Int {
        return 2063925316
    }

    override fun onBindItemView(item: ListItem2) {
        // An item that is not an AvatarListCellModel makes the cast throw ClassCastException.
        bind(item as AvatarListCellModel)
    }
}
