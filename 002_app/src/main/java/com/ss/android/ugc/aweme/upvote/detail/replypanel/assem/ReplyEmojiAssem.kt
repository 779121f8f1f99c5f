package com.ss.android.ugc.aweme.upvote.detail.replypanel.assem

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.lifecycleScope
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemScopeHolder
import app.ui.AssemVMFactory
import app.ui.ChatSessionState
import app.ui.EditTextUtils
import app.ui.EmojiClickEventKey
import app.ui.EmojiInputConnection
import app.ui.EmojiTextWatcher
import app.ui.EmojiType
import app.ui.EncodedText
import app.ui.ExperimentFlags30
import app.ui.FeatureFlags52
import app.ui.FragmentFinder
import app.ui.KeyboardEventKey
import app.ui.MentionEditText3
import app.ui.StickerClickEventKey
import app.ui.StickerPanelConfig2
import app.ui.StickerPanelServiceProvider
import app.ui.SubscribeHelper
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import java.util.Collections
import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS433S0200000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS602S0100000_37_I1
import online.lihon.tiktok.R

class ReplyEmojiAssem : UIContentAssem(), ChatSessionState {

    var inputConnection: EmojiInputConnection? = null
    var editText: MentionEditText3? = null
    val useScope = FeatureFlags52.level

    private val viewModel: IMStickerPanelEventViewModel by ViewModelLazy2(
        IMStickerPanelEventViewModel::class,
        AFwS163S0000000_37_I1.`get$arr$`(358),
        AssemArgsProvider(),
        AssemVMFactory.ownerOf(this),
        ViewModelOwnerProvider.from(this),
        AFwS215S0000000_37_I1.`get$arr$`(341),
        AwS540S0100000_37_I1(this, 959),
        AssemConfig(this, true, true),
        AssemScopeHolder(this)
    )

    val inputConnectionLazy: Lazy<InputConnection>? = if (useScope < 0) {
        lazy(AwS540S0100000_37_I1(this, 958))
    } else null

    override fun getCurrentIndex(): Int {
        return 0
    }

    override fun onIndexChanged(index: Int) {}

    override fun onTabChanged(tab: Int) {}

    override fun getKeyboardHeight(): Int? {
        return null
    }

    fun getInputConnection(): InputConnection? {
        if (useScope < 0) {
            return inputConnectionLazy!!.value
        }
        // 缓存由输入框创建的连接
        var connection: InputConnection? = inputConnection
        if (connection == null) {
            connection = editText?.onCreateInputConnection(EditorInfo())
            inputConnection = connection as EmojiInputConnection?
        }
        return connection
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        editText = view.findViewById(R.id.h5f)
        editText?.let {
            viewModel.setHasText(
                !EditTextUtils.getText(
                    it,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4CoVwfj8Ig5ARorXFGjhAJTN6xGEWOO+o868vPCr2yiOotSRl/3guPsUklCmKeM+E/QJLNIKB8+dgEQ89gL183j1nHzpvd",
                        null
                    )
                ).isNullOrBlank()
            )
            it.addTextChangedListener(EmojiTextWatcher(this, 6))
        }

        val fragment = FragmentFinder.findFragmentFrom(view)
        val replyKeyboard = fragment as? RepostReplyKeyboard
        val detailPanelPageId = replyKeyboard?.getPanelParams()?.pageId.orEmpty()
        val emojiList = Collections.singletonList(
            if (ExperimentFlags30.enableCustomEmoji()) EmojiType.CUSTOM_EMOJI else EmojiType.SYSTEM_EMOJI
        )
        val panelConfig = StickerPanelConfig2(
            emojiList = emojiList,
            enableExpressionOnboardingGuide = ExperimentFlags30.enableCustomEmoji(),
            enableGifEmoji = ExperimentFlags30.enableGifEmoji(),
            leftIconResId = R.attr.a1z,
            rightIconResId = R.attr.a1z,
            reportEnterFrom = "repost_reply_sticker",
            pageId = detailPanelPageId,
            reportPreviousPage = "",
            isIgnoreTouchEvent = true,
            panelTypeOfTrackParams = "repost",
            enableLongPressPreview = true,
            enableCollectSticker = true
        )
        val stickerHost = StickerPanelServiceProvider.stickerHost
        val container = getContentView() as ViewGroup
        // 提前初始化 lifecycleScope
        lifecycleScope
        stickerHost.attachPanel(container, AwS433S0200000_37_I1(this, panelConfig, 68))

        SubscribeHelper.subscribe(this, viewModel, StickerClickEventKey.INSTANCE, action = AwS602S0100000_37_I1(this, 102))
        SubscribeHelper.subscribe(this, viewModel, EmojiClickEventKey.INSTANCE, action = AwS602S0100000_37_I1(this, 103))
        SubscribeHelper.subscribe(this, viewModel, KeyboardEventKey.INSTANCE, action = AwS602S0100000_37_I1(replyKeyboard, 104))
    }

    override fun getSessionStartTime(): Long {
        return 0L
    }

    override fun setSessionStartTime(time: Long) {}

    override fun onStateChanged(state: Int) {}
}
