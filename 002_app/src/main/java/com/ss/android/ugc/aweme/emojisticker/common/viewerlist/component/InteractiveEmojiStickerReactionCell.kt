/*
 * A list row showing one viewer's interactive emoji reaction: avatar, formatted name, a status
 * line and a message-style relation button. onItemViewCreated looks up the views and configures
 * the avatar. onBindItemView fills them from each InteractiveEmojiReactionItem and picks the
 * status string by whether the item's aweme is a story. Taps on the avatar and on the row end in a
 * click on the relation button.
 */
package com.ss.android.ugc.aweme.emojisticker.common.viewerlist.component

import X.ActiveStatus
import X.AvatarConfigItem
import X.AvatarConfigParams
import X.AvatarInteractionParams
import X.CellItem
import X.InteractiveEmojiReactionItem
import X.RelationButtonConfigBuilder
import X.RelationButtonStyle
import X.SkylightScene
import X.StoryUtils
import X.StoryVariantHolder
import X.UserNameFormatter
import X.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import online.lihon.tiktok.R

class InteractiveEmojiStickerReactionCell : PowerCell<CellItem>() {

    @JvmField var avatarView: AvatarComponentView? = null
    @JvmField var userNameView: TuxTextView? = null
    @JvmField var statusTextView: TuxTextView? = null
    @JvmField var followButton: RelationButton? = null

    @JvmField var isSliderDragging = false

    override fun getLayoutId(): Int {
        return R.layout.cyh
    }

    override fun onBindItemView(item: CellItem) {
        // Unchecked cast: any other CellItem type throws ClassCastException, so only
        // InteractiveEmojiReactionItem rows may reach this cell.
        val reactionItem = item as InteractiveEmojiReactionItem
        super.onBindItemView(item)

        val user = reactionItem.user
        avatarView?.apply {
            // A null user is bound with an empty uid.
            bindUser(this@InteractiveEmojiStickerReactionCell, user, user?.uid ?: "", null, false, true)
            bindActiveStatus(item, ActiveStatus.INTERACTION)
        }
        // A null user leaves the name text null.
        userNameView?.text = user?.let { UserNameFormatter.format(it, true) }

        statusTextView?.text =
            if (reactionItem.aweme?.isTikTokStory == true) {
                context?.getString(R.string.l17)
            } else {
                context?.getString(R.string.l8y)
            }

        followButton?.apply {
            // This return exits onBindItemView entirely; because it is the last step, a missing
            // user or aweme only skips rebinding the button.
            val currentUser = reactionItem.user ?: return
            val currentAweme = reactionItem.aweme ?: return
            val buttonConfig = RelationButtonConfigBuilder(currentUser)
            buttonConfig.enabled = true
            buttonConfig.owner = this@InteractiveEmojiStickerReactionCell
            buttonConfig.style = RelationButtonStyle.MESSAGE
            StoryUtils.configure(buttonConfig, itemView.context, null, null)
            bindModel(buttonConfig.build())
            setTracker { _, _ -> }
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        avatarView =
            itemView.findViewById<AvatarComponentView?>(R.id.bph)?.apply {
                val avatarConfig = config
                avatarConfig.options.disableVideoAvatarByClient()
                avatarConfig.addConfigs(
                    StoryVariantHolder(0),
                    AvatarConfigItem(
                        AvatarConfigParams(
                            SkylightScene.STORY_VIEWS_LIST_PANEL,
                            AvatarInteractionParams(onAvatarClick = { itemView.performClick() }),
                        )
                    ),
                )
                applyConfig(config)
            }
        userNameView =
            itemView.findViewById<TuxTextView?>(R.id.prd).apply {}
        statusTextView =
            itemView.findViewById<TuxTextView?>(R.id.g0_).apply {}

        followButton = itemView.findViewById<RelationButton?>(R.id.u6d).apply {}

        // Any row tap, including one forwarded from the avatar, clicks the relation button.
        ViewUtils.setOnClickListener({ followButton?.performClick() }, itemView)
    }
}
