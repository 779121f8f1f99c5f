/*
 * Binds one friend entry of a list: the user's nickname, unique id and avatar thumbnail go into
 * text and image views. A relation button is set up in the friends style with following turned
 * off. Its follow clicks are passed, with their enter method, to the shared
 * CheckupRelationFriendsViewModel.
 */
package com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.friends

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import online.lihon.tiktok.R
import shared.AvatarImageView
import shared.CheckupRelationFriendsItem
import shared.ImageUrlModel
import shared.RelationButtonConfigBuilder
import shared.RelationButtonStyle

class CheckupRelationFriendsCell : PowerCell<CheckupRelationFriendsItem>() {

    override fun onBindItemView(item: CheckupRelationFriendsItem) {
        super.onBindItemView(item)
        itemView.findViewById<TextView>(R.id.pzh).text = item.user.nickname
        itemView.findViewById<TextView>(R.id.user_name).text = item.user.uniqueId
        itemView.findViewById<AvatarImageView>(R.id.user_avatar).bindImage(ImageUrlModel(item.user.avatarThumb.urlList))

        itemView.findViewById<RelationButton>(R.id.u6e).apply {
            bindModel(RelationButtonConfigBuilder(item.user).apply {
                enableFollow = false
                style = RelationButtonStyle.FRIENDS
            }.build())
            // The tracker lambda returns its argument unchanged, so tracking data passes through
            // as built.
            setTracker { it }
            listener.setFollowClickListener { _, enterMethod ->
                vm.followFriendAndRefresh(item.user, enterMethod)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return inflateItemView(parent, R.layout.bes)
    }

    /**
     * Read only inside the follow click listener, so binding never touches it.
     */
    private val vm: CheckupRelationFriendsViewModel by assemViewModel()
}
