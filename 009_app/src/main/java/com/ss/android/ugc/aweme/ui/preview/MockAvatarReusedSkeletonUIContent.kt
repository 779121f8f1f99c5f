/*
 * Provides skeleton content for the BotViewId slot by inflating a fixed layout and forcing its
 * avatar view to a square size on bind. Data binding does nothing, so the content looks the same
 * for every message and AvatarState.
 */
package com.ss.android.ugc.aweme.ui.preview

import android.view.View
import android.view.ViewGroup
import X.AvatarViewInitializer
import X.BotViewId
import X.ChatMessage
import X.DimenUtils
import X.DpConverter
import X.ViewUtils
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarState
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUISlotAssem

/**
 * 示例头像骨架屏内容，头像固定为 24dp 大小。
 */
class MockAvatarReusedSkeletonUIContent : ReusedSkeletonUISlotAssem<MockAvatarReusedSkeletonUIContent, AvatarState>(BotViewId) {

    private val avatarView: View by lazy(AvatarViewInitializer(this))
    /**
     * Computed once per instance at construction by converting 24 dp to pixels.
     */
    val avatarSize = DimenUtils.toPixels(DpConverter.toPx(24))

    override fun onBindData(bean: ChatMessage, model: AvatarState) {}

    /**
     * Edits the avatar's existing layout params in place, setting width and height to the same
     * avatarSize so the avatar stays square, then applies them back to the view.
     */
    override fun bindView(content: View) {
        val lp = avatarView.layoutParams as ViewGroup.LayoutParams
        lp.width = avatarSize
        lp.height = avatarSize
        ViewUtils.applyLayoutParams(avatarView, lp)
    }

    override fun getLayoutResId(): Int = 2080702469
}
