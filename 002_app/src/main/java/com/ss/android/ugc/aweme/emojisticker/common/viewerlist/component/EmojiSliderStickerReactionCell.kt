/*
 * A list row showing one viewer's emoji slider reaction: avatar, formatted name, a read-only
 * slider at their vote and a message-style relation button. onItemViewCreated looks up the views
 * and styles the avatar and slider thumb. onBindItemView then fills those same fields from each
 * EmojiSliderReactionItem, so it needs them set first, and any view looked up as null is skipped.
 * Tapping the avatar or the row ends in a click on the relation button.
 */
package com.ss.android.ugc.aweme.emojisticker.common.viewerlist.component

import android.widget.SeekBar
import X.ActiveStatus
import X.AvatarConfigItem
import X.AvatarConfigParams
import X.AvatarInteractionParams
import X.CellItem
import X.DimenUtils
import X.DpConverter
import X.EmojiSliderReactionItem
import X.GradientDrawableBuilder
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

class EmojiSliderStickerReactionCell : PowerCell<CellItem>() {

    @JvmField var avatarView: AvatarComponentView? = null
    @JvmField var userNameView: TuxTextView? = null
    @JvmField var seekBar: SeekBar? = null
    @JvmField var followButton: RelationButton? = null

    /**
     * Cleared on every bind so drag state from a recycled row does not carry over.
     */
    @JvmField var isSliderDragging = false

    override fun getLayoutId(): Int {
        return R.layout.c68
    }

    override fun onBindItemView(item: CellItem) {
        // Unchecked cast: any other CellItem type throws ClassCastException, so this cell must
        // only be given EmojiSliderReactionItem rows.
        val reactionItem = item as EmojiSliderReactionItem
        super.onBindItemView(item)

        isSliderDragging = false

        val user = reactionItem.user
        avatarView?.apply {
            // A null user is bound with an empty uid.
            bindUser(this@EmojiSliderStickerReactionCell, user, user?.uid ?: "", null, false, true)
            bindActiveStatus(item, ActiveStatus.INTERACTION)
        }
        // A null user leaves the name text null, so the view shows nothing.
        userNameView?.text = user?.let { UserNameFormatter.format(it, true) }

        seekBar?.apply {
            // A null vote shows as 0; a vote of 70 places the thumb at 70 relative to the
            // SeekBar's max.
            this.progress = reactionItem.voteVal ?: 0
        }

        // The slider only displays the viewer's vote
        seekBar?.isEnabled = false

        followButton?.apply {
            // This return leaves onBindItemView itself, not just apply; since this is the last
            // step, a missing user or aweme only means the button is not rebound for this row.
            val currentUser = reactionItem.user ?: return
            val currentAweme = reactionItem.aweme ?: return
            val buttonConfig = RelationButtonConfigBuilder(currentUser)
            buttonConfig.enabled = true
            buttonConfig.owner = this@EmojiSliderStickerReactionCell
            buttonConfig.style = RelationButtonStyle.MESSAGE
            StoryUtils.configure(buttonConfig, itemView.context, null, null)
            bindModel(buttonConfig.build())
            setTracker { _, _ -> }
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        avatarView =
            itemView.findViewById<AvatarComponentView>(R.id.he6).apply {
                val avatarConfig = config
                avatarConfig.options.disableVideoAvatarByClient()
                // Avatar taps are sent to itemView.performClick, and the row click listener
                // forwards them to the relation button.
                avatarConfig.addConfigs(
                    AvatarConfigItem(
                        AvatarConfigParams(
                            SkylightScene.STORY_VIEWS_LIST_PANEL,
                            AvatarInteractionParams(onAvatarClick = { itemView.performClick() }),
                        )
                    ),
                    StoryVariantHolder(0),
                )
                applyConfig(config)
            }
        userNameView =
            itemView.findViewById<TuxTextView?>(R.id.tv_emoji_slider_reaction_item_user).apply {}

        seekBar =
            itemView.findViewById<SeekBar?>(R.id.v3o).apply {
                this?.let { seekBar ->
                    val ctx = seekBar.context
                    // The thumb becomes a 5 x 9 dp rounded shape with a 1 dp outline, whose fill
                    // and stroke colors come from theme attributes.
                    val builder = GradientDrawableBuilder()
                    builder.fillColorAttr = R.attr.a0r
                    builder.strokeColorAttr = R.attr.c5
                    builder.strokeWidth = DimenUtils.roundPx(DpConverter.toPx(1))
                    builder.cornerRadius = ctx.resources.getDimension(R.dimen.b4)
                    builder.width = DimenUtils.roundPx(DpConverter.toPx(5))
                    builder.height = DimenUtils.roundPx(DpConverter.toPx(9))
                    seekBar.thumb = builder.build(ctx)
                }
            }

        followButton = itemView.findViewById<RelationButton?>(R.id.he7).apply {}

        // The whole row acts as the relation button, so taps anywhere on the row, and on the
        // avatar, end in a click on that button.
        ViewUtils.setOnClickListener({ followButton?.performClick() }, itemView)
    }
}
