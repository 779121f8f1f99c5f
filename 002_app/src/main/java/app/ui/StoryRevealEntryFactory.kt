package app.ui

import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS223S0300000_32_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import online.lihon.tiktok.R

class StoryRevealEntryFactory(
    override val provider: StoryRevealEntryProvider
) : BaseComponent<StoryEntryState>() {

    override fun createEntryNode(state: StoryEntryState): EntryNodeSpec? = when (state) {
        is EmptyEntryState -> null
        is TwoAvatarState -> buildAvatarSpec(
            simpleName = "story_reveal_centralized_entry_two_avatars",
            users = state.users,
            offsets = TWO_AVATAR_OFFSETS.copyList()
        )

        is ThreeAvatarState -> buildAvatarSpec(
            simpleName = "story_reveal_centralized_entry_three_avatars",
            users = state.users,
            offsets = THREE_AVATAR_OFFSETS.copyList()
        )
    }

    override fun createStateNode(state: StoryEntryState): StateNodeSpec? =
        when (state) {
            is EmptyEntryState -> null
            is TwoAvatarState, is ThreeAvatarState -> StateNodeSpec(
                NodeViewSpec(
                    NodeConfig(
                        StandardNodeType,
                        NodeCallbacks(
                            AFwS205S0000000_32_I1.`get$arr$`(455),
                            AFwS205S0000000_32_I1.`get$arr$`(456),
                            4
                        ),
                        null,
                        AFwS196S0000000_26_I1.`get$arr$`(551),
                        AwS560S0100000_26_I1(this, 504),
                        null,
                        true,
                        true,
                        AFwS205S0000000_32_I1.`get$arr$`(457),
                        null,
                        3148
                    )
                )
            )
        }

    fun buildAvatarSpec(
        simpleName: String,
        users: List<User>,
        offsets: List<AvatarOffset>
    ): EntryNodeSpec = EntryNodeSpec(
        NodeViewSpec(
            NodeConfig(
                CustomViewNodeType,
                NodeCallbacks(
                    AFwS205S0000000_32_I1.`get$arr$`(452),
                    AFwS205S0000000_32_I1.`get$arr$`(453),
                    4
                ),
                null,
                AFwS205S0000000_32_I1.`get$arr$`(454),
                AwS223S0300000_32_I1(this, offsets, users, 32),
                AwS223S0300000_32_I1(this, offsets, users, 33),
                false,
                false,
                null,
                simpleName,
                1932
            )
        )
    )

    companion object {

        @JvmField
        val TWO_AVATAR_OFFSETS = listOf(
            AvatarOffset(24f, 12f, -8f),
            AvatarOffset(30f, -9f, 4f)
        )

        @JvmField
        val THREE_AVATAR_OFFSETS = listOf(
            AvatarOffset(24f, -4.5f, 11.5f),
            AvatarOffset(24f, -10f, -10f),
            AvatarOffset(24f, 12.5f, -5.5f)
        )

        @JvmStatic
        fun addAvatarViews(holder: ViewHolderParams, offsets: List<AvatarOffset>) {
            val parentView = holder.view as? FrameLayout ?: return
            if (parentView.childCount == offsets.size) {
                return
            }
            parentView.clearChildren()
            val avatarContext = parentView.context
            val parentSizePx = parentView.layoutParams?.width ?: 0
            // Offsets are given for a 66dp container and scaled to the actual width.
            var sizeMultiplier = 1f
            if (parentSizePx > 0) {
                val baseSizePx = 66f.dpToPx()
                if (!(baseSizePx <= 0f)) {
                    sizeMultiplier = parentSizePx / baseSizePx
                }
            }
            offsets.forEach { offset ->
                val avatarView = StoryHolder(avatarContext)
                avatarView.setBorderAttrRes(R.attr.a00)
                avatarView.setBorderWidthPx((2.5f.dpToPx() * sizeMultiplier).toInt())
                avatarView.setRoundingParamsPadding(0f)
                val elementSize = ((offset.size + 5f).dpToPx() * sizeMultiplier).toInt()
                val layoutParams = FrameLayout.LayoutParams(elementSize, elementSize)
                val center = if (parentSizePx > 0) parentSizePx / 2f else 0f
                val left = offset.offsetX.dpToPx() * sizeMultiplier + center
                val halfSize = elementSize / 2f
                val top = (center + offset.offsetY.dpToPx() * sizeMultiplier - halfSize).toInt()
                val (leftMargin, topMargin) = Pair((left - halfSize).toInt(), top)
                layoutParams.leftMargin = leftMargin
                layoutParams.topMargin = topMargin
                parentView.addView(avatarView, layoutParams)
            }
        }

        @JvmStatic
        fun bindAvatarViews(
            holder: ViewHolderParams,
            users: List<User>,
            offsets: List<AvatarOffset>
        ) {
            val parentView = holder.view as? FrameLayout ?: return
            val parentSizePx = parentView.layoutParams?.width ?: 0
            var sizeMultiplier = 1f
            if (parentSizePx > 0) {
                val baseSizePx = 66f.dpToPx()
                if (!(baseSizePx <= 0f)) {
                    sizeMultiplier = parentSizePx / baseSizePx
                }
            }
            offsets.forEachIndexed { index, offset ->
                val avatarView = parentView.getChildAt(index) as? StoryHolder ?: return@forEachIndexed
                val user = users.getOrNull(index)
                if (user == null) {
                    avatarView.updateVisibility(View.GONE)
                } else {
                    avatarView.updateVisibility(View.VISIBLE)
                    val avatarSize = (offset.size.dpToPx() * sizeMultiplier).toInt()
                    avatarView.loadAvatar(
                        user.avatarThumb,
                        null,
                        avatarSize,
                        avatarSize,
                        "AvatarStoryRevealNodeFactory",
                        false,
                        null
                    )
                }
            }
        }
    }
}
