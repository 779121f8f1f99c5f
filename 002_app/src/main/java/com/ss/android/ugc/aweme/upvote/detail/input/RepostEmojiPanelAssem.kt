package com.ss.android.ugc.aweme.upvote.detail.input

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityLocator
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.ChatSessionState
import app.ui.ClassRefs
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditTextUtils
import app.ui.EmojiInputConnection
import app.ui.EmojiType
import app.ui.EncodedText
import app.ui.ExperimentFlags30
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MentionEditText3
import app.ui.PanelAttacher
import app.ui.PanelEventKeyA
import app.ui.PanelEventKeyB
import app.ui.PanelEventKeyC
import app.ui.PanelTextWatcher
import app.ui.StickerPanelConfig2
import app.ui.SubscribeHelper
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AFwS256S0000000_37_I1
import kotlin.jvm.internal.AwS433S0200000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS602S0100000_37_I1
import online.lihon.tiktok.R

class RepostEmojiPanelAssem : UIContentAssem(), ChatSessionState {
    var inputConnectionCache: EmojiInputConnection? = null
    val featureFlag = FeatureFlags52.lazyInitMode
    var emojiInputView: MentionEditText3? = null
    val viewModelProperty: ViewModelLazy2<IMStickerPanelEventViewModel>
    // A negative flag switches the input connection to a lazily created instance
    val inputConnectionLazy: LazyValue<*>?

    init {
        val stateFactory = AFwS163S0000000_37_I1.`get$arr$`(344)
        val viewModelClass = ClassRefs.of(IMStickerPanelEventViewModel::class.java)
        val argumentsFactory = AFwS215S0000000_37_I1.`get$arr$`(336)
        val scopeFactory = AwS540S0100000_37_I1(this, 931)
        val assemConfig = AssemConfig(this, true, true)
        val vmFactory = AssemVMFactory(this)
        viewModelProperty = ViewModelLazy2(
            viewModelClass,
            stateFactory,
            AssemArgsProvider(),
            AssemHost.from(this),
            ViewModelOwnerProvider.of(this),
            argumentsFactory,
            scopeFactory,
            assemConfig,
            vmFactory
        )
        inputConnectionLazy = if (featureFlag < 0) LazyFactory.create(AwS540S0100000_37_I1(this, 930)) else null
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        emojiInputView = rootView.findViewById(R.id.uci)
        emojiInputView?.let { editText ->
            val vm = viewModelProperty.value
            val text = EditTextUtils.getText(editText, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+4dZDa2XyTB6kx8g4Culcfls9+1w99l4fC1GQnwThdSH1mbDbhdhFnzj4DsiAdMbbh0ybG/BjMtO+yhX1FhKg8Vq6DGWEaEKs1TyceOw==", null))
            vm.setHasInputText(!text.isNullOrBlank())
            editText.addTextChangedListener(PanelTextWatcher(this, 4))
        }
        val repostInfoAbility = AbilityLocator.findHost(this)
        val ability = AbilityLocator.locate(repostInfoAbility, RepostInputAbility::class.java, null)
        val repostEnterFrom = ability?.getEnterFrom() ?: ""

        val defaultTabs = listOf(
            if (ExperimentFlags30.isCustomEmoji()) EmojiType.CUSTOM_EMOJI else EmojiType.SYSTEM_EMOJI
        )
        val isCustomEmoji = ExperimentFlags30.isCustomEmoji()
        val isNewPanel = ExperimentFlags30.isNewPanel()

        val top = DimenUtils.toPx(DpConverter.toDp(24))

        val panelConfig = StickerPanelConfig2(
            defaultTabs, isCustomEmoji, isNewPanel, R.attr.a1z, R.attr.a1z, null,
            null, null, null, "repost_sticker", false, false, repostEnterFrom, "", null, true, null, null, null, null,
            null, false, null, null, top, null, null, null, null, null, null, null, null, false,
            null, false, null, null, null, "repost", null, true, true, null, null, -67188256, 109567
        )
        (LJJIZ() as ViewGroup?).let { container ->
            lifecycleScope
            PanelAttacher.attach(container, AwS433S0200000_37_I1(this, panelConfig, 64))
            SubscribeHelper.subscribe(
                this,
                viewModelProperty.value,
                PanelEventKeyA.INSTANCE,
                null,
                AwS602S0100000_37_I1(this, 96),
                6
            )
            SubscribeHelper.subscribe(
                this,
                viewModelProperty.value,
                PanelEventKeyB.INSTANCE,
                null,
                AwS602S0100000_37_I1(this, 97),
                6
            )

            SubscribeHelper.subscribe(
                this,
                viewModelProperty.value,
                PanelEventKeyC.INSTANCE,
                null,
                AFwS256S0000000_37_I1.`get$arr$`(59),
                6
            )

        }
    }

    override fun getMode(): Int = 0

    override fun getTimestamp(): Long = 0L

    override fun getCount(): Int? = null

    override fun setMode(mode: Int) {}

    override fun setTimestamp(ts: Long) {}

    override fun setCount(count: Int) {}

    override fun setFlags(flags: Int) {}

    fun getInputConnection(): InputConnection? {
        if (featureFlag < 0) return inputConnectionLazy!!.value as InputConnection?
        return inputConnectionCache ?: emojiInputView?.onCreateInputConnection(EditorInfo()).also {
            inputConnectionCache = it as EmojiInputConnection?
        }
    }
}
