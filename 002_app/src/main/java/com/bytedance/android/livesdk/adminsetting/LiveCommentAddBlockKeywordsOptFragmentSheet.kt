/*
 * Shows a bottom sheet for adding blocked comment keywords. YS inflates the layout, ZS builds the
 * sheet config with a title, an optional tab and a styled title from createTitle, and
 * onViewCreated configures the BlockKeywordsView in that layout. The view receives a per-word
 * length limit from the fragment arguments, an owner flag, a secUid and a room id. The last three
 * come from the lazily provided Room when there is one and from the logged-in user otherwise.
 * keywordsView is cached on first lookup and dropped in onDestroyView.
 */
package com.bytedance.android.livesdk.adminsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.BlockKeywordsView
import app.ui.ColorUtils2
import app.ui.LazyFactory2
import app.ui.ResourceUtils
import app.ui.ResultCallback13
import app.ui.TextStyleSpan
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlin.jvm.internal.AwS520S0100000_17_I1
import online.lihon.tiktok.R

/**
 * 弹幕屏蔽词添加 Sheet
 */
class LiveCommentAddBlockKeywordsOptFragmentSheet : LiveSheetFragment() {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4ICE0ZgHELIOSklPyoQJyghLCEnCSEoCyM8Ky4HLDYkJzcoOgAjPAM+KCg+LSs4Gic2LTE="
    }

    /**
     * The default is replaced in onViewCreated by the MAX_SINGLE_WORD_LENGTH argument, which falls
     * back to 30 when the key or the whole arguments bundle is missing.
     */
    var maxSingleWordLength = 30

    var keywordsView: BlockKeywordsView? = null
    var useAltColor = false  // 为 true 时标题使用原始颜色，否则使用 40% 透明度

    /** Room信息提供者 */
    val roomProvider = LazyFactory2.lazy(AwS520S0100000_17_I1(this, 113))

    /** Owner标记提供者 */
    val ownerFlagProvider = LazyFactory2.lazy(AwS520S0100000_17_I1(this, 112))

    override fun YS(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.gil, container, false)
    }

    override fun ZS(): app.ui.SheetConfig4 {
        val config = app.ui.SheetConfig4()
        config.setTitle(ResourceUtils.getText(2131836477))

        // 添加 Tab
        val tabs = ArrayList<app.ui.SheetTab>()
        val tab = KS()
        if (tab != null) {
            // A null tab is left out, so the sheet can get an empty tab list.
            tabs.add(tab)
        }
        config.tabs = tabs

        // 设置 title
        val settings = app.ui.SheetSettings()
        settings.title = createTitle()
        config.settings = settings

        return config
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that onViewCreated looks the view up again in the next view hierarchy instead
        // of keeping one from the destroyed view.
        keywordsView = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        getActivity()
        return inflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        maxSingleWordLength = arguments?.getInt("MAX_SINGLE_WORD_LENGTH", 30) ?: 30
        if (keywordsView == null) {
            keywordsView = getView()?.findViewById<BlockKeywordsView?>(R.id.aey)
        }

        // 使用提供的 owner 标记，并获取主播 secUid 和房间ID
        val isOwner = if (roomProvider.value != null) ownerFlagProvider.value as Boolean else true

        // isOwner above is read from ownerFlagProvider only when a Room exists, and the cast
        // throws if that value is null or not a Boolean; with no Room the user counts as owner.
        // secUid follows the same Room check.
        val secUid: String
        if (roomProvider.value != null) {
            // 有房间：使用主播的 secUid
            val room = roomProvider.value as Room?
            secUid = room?.owner?.secUid ?: ""
        } else {
            // 无房间：使用当前登录用户的 secUid
            val userService = UserService.getInstance()
            val currentUser = userService.user()?.currentUser
            secUid = currentUser?.secUid ?: ""
        }
        // Example: with no Room the view is set up with the current user's secUid, room id 0 and
        // isOwner true; a missing user or secUid gives an empty string.
        val roomId = (roomProvider.value as Room?)?.id ?: 0L

        // The !! throws if R.id.aey is not in the inflated layout.
        keywordsView!!.setup(
            maxSingleWordLength,
            isOwner,
            secUid,
            roomId,
            "live_take_page",
            ResultCallback13(this)
        )
    }

    /** 创建带样式的标题文本 */
    fun createTitle(): CharSequence {
        val ctx = getContext()
        if (ctx == null)
            // Without a Context the plain resource text is returned with no spans.
            return ResourceUtils.getText(2131836482)

        // 获取颜色
        val textColor = ResourceUtils.resolveColor(R.attr.a2k, ctx)
        // An alpha of 102 out of 255 is the 40% opacity used by the color span below.
        val alpha40Color = ColorUtils2.withAlpha(textColor, 102)

        // 创建基础文本
        val baseText = ResourceUtils.getText(2131836482)
        val spannable = android.text.SpannableString(baseText)
        val alpha40Span = TextStyleSpan(102, false)
        try {
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; every span here covers the whole text,
            // and an exception while setting it is swallowed so a title is still returned.
            spannable.setSpan(alpha40Span, 0, spannable.length, 17)
        } catch (e: Throwable) {
            // Ignore
        }

        // 添加颜色span（40%透明度或原始颜色）
        if (!useAltColor) {
            // 使用40%透明度
            val alpha40Span = android.text.style.ForegroundColorSpan(alpha40Color)
            try {
                spannable.setSpan(alpha40Span, 0, spannable.length, 17)
            } catch (e: Throwable) {
                // Ignore
            }
        } else {
            // 使用原始颜色
            val normalColorSpan = android.text.style.ForegroundColorSpan(textColor)
            try {
                spannable.setSpan(normalColorSpan, 0, spannable.length, 17)
            } catch (e: Throwable) {
                // Ignore
            }
        }

        return spannable
    }
}
