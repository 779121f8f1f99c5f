package com.ss.android.ugc.aweme.notification.view.template.bb

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.AssemContextProvider
import app.ui.AssemHost
import app.ui.AssemHostProvider
import app.ui.AssemLifecycleOwners
import app.ui.AssemVMFactory
import app.ui.AssemViewModelLazy
import app.ui.ChatSessionState
import app.ui.EmojiType
import app.ui.FragmentFinder
import app.ui.KeyboardServiceProvider
import app.ui.PanelDimens
import app.ui.PanelEventCollector
import app.ui.StickerPanelConfig
import app.ui.StickerPanelHideProperty
import app.ui.StickerPanelLoader
import app.ui.StickerPanelShowProperty
import app.ui.ViewModelFactoryProvider
import app.ui.ViewUtils
import app.ui.selectSubscribe
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.assem.BasePanelContainerAssem
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IMStickerPanelEventViewModel
import java.util.Collections
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS417S0200000_21_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class BbNoticeQuickReplyPanelAssem() : BasePanelContainerAssem(), ChatSessionState {

    var isShown: Boolean = false

    override val enabled: Boolean = true

    override val keepPanelOpen: Boolean = true

    private val panelEventVM: Lazy<*> = AssemViewModelLazy(
        IMStickerPanelEventViewModel::class,
        AwS518S0100000_15_I1(this, 872),
        ViewModelFactoryProvider(),
        AssemVMFactory.storeOwner(this),
        AssemLifecycleOwners.of(this),
        AFwS177S0000000_15_I1.`get$arr$`(387),
        AwS518S0100000_15_I1(this as AssemHost, 871),
        AssemHostProvider(this, true, true),
        AssemContextProvider(this)
    )

    override fun getState(): Int = 0

    override fun setState(state: Int) {}

    override fun getCount(): Int? = null

    override fun setMode(state: Int) {}

    override fun setTimestamp(timestamp: Long) {}
    override fun getTimestamp(): Long = 0

    override fun setFlags(flag: Int) {}

    fun getFragment(): BbNoticeQuickReplyFragment? {
        val f = FragmentFinder.findFragment(this)
        return if (f is BbNoticeQuickReplyFragment) f else null
    }

    override fun onViewCreated(root: View) {
        val keyboardHeight = KeyboardServiceProvider.getInstance().getKeyboardHeightWithDefault(false)
        val actualHeight = if (keyboardHeight > 0) keyboardHeight else PanelDimens.getPixelSize(root.resources, R.dimen.a5b)

        root.getLayoutParams().apply {
            height = actualHeight
        }.let {
            ViewUtils.setLayoutParams(
                root,
                it
            )
        }
        ViewUtils.setTranslationX(root, 0f)
        ViewUtils.setVisibility(0, root)

        super.onViewCreated(root)
        val stickerPanelConfig = StickerPanelConfig(
            Collections.singletonList(EmojiType.SYSTEM_EMOJI),
            backgroundAttr = R.attr.v1,
            tabBackgroundAttr = R.attr.v1,
            panelKey = hashCode().toString(),
            hideMoreButton = false
        )
        StickerPanelLoader.load(
            LJJIZ() as ViewGroup,
            AwS417S0200000_21_I1(this, stickerPanelConfig, 2)
        )

        lifecycleScope.launch(block = PanelEventCollector(this, null))

        selectSubscribe(
            panelEventVM.value as AssemViewModel<*>,
            StickerPanelShowProperty,
            subscriber = AwS580S0100000_15_I1(this, 4)
        )

        selectSubscribe(
            panelEventVM.value as AssemViewModel<*>,
            StickerPanelHideProperty,
            subscriber = AwS580S0100000_15_I1(this, 5)
        )
    }

    override fun onPanelShown() {
        getFragment()?.requestEditFocus()
    }
}
