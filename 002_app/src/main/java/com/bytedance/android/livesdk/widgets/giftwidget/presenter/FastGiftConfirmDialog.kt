package com.bytedance.android.livesdk.widgets.giftwidget.presenter

import app.ui.ActionAnimationView
import app.ui.AnimatedImageView
import app.ui.CommonExtensions
import app.ui.CoroutineDispatchers
import app.ui.CoroutineErrorLogger
import app.ui.CountDownReceiver
import app.ui.CpcCallback
import app.ui.CpcPromptCleaner
import app.ui.CpcPromptHolder
import app.ui.CpcPromptRenderer
import app.ui.CpcPromptSource
import app.ui.CpcSelectors
import app.ui.DialogParams
import app.ui.DisposableBag
import app.ui.EventHub
import app.ui.EventStreams
import app.ui.ImageLoader
import app.ui.JediLifecycleOwnerHolder
import app.ui.JediReceiver
import app.ui.JediReceiverHolder
import app.ui.JediState
import app.ui.JediSubscribeHelper
import app.ui.PadModeEvent
import app.ui.PadState
import app.ui.PanelTouchListener
import app.ui.PortraitModeChannel
import app.ui.PromptCoroutine
import app.ui.QuickGiftHelper
import app.ui.ReceiverScope
import app.ui.ResourceUtils
import app.ui.RoomDataKey
import app.ui.ServiceLocator
import app.ui.StyledTextView
import app.ui.UserNameFormatter
import app.ui.ViewModelFactoryOwner
import app.ui.ViewUtils

import lambdas.ActionListener
import lambdas.ClickActionListener
import lambdas.EventConsumer

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.cpc.LiveCPCViewModel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.CpcPromptResponse
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.pad.IPadMultiScreenService
import com.bytedance.android.livesdkapi.depend.model.live.QuickGift
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.pumbaa.utility.method_id.MethodIDManager

import kotlin.jvm.internal.AFwS237S0000000_22_I1
import kotlin.jvm.internal.AwS130S0400000_22_I1
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

import kotlinx.coroutines.CoroutineExceptionHandler

import online.lihon.tiktok.R

/**
 * 快捷送礼二次确认弹窗
 * 纵向模式：居中 Dialog | 非纵向模式：右侧抽屉 (sheet)
 */
class FastGiftConfirmDialog : LiveDialogFragment(), CountDownReceiver, ViewModelFactoryOwner {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9PywoLionO2srICHELIOSknPywoLionZjU+LDw2JjEpO2EVKTY4DiY1PAYjJyk6OigIIC4/JyI="
    }

    @JvmField
    var promptText: StyledTextView? = null
    @JvmField
    var giftImage: AnimatedImageView? = null
    @JvmField
    var nameText: StyledTextView? = null
    @JvmField
    var actionButton: ActionAnimationView? = null
    @JvmField
    var diamondText: StyledTextView? = null
    @JvmField
    var diamondContainer: FrameLayout? = null
    @JvmField
    var redirectText: StyledTextView? = null
    @JvmField
    var containerLayout: FrameLayout? = null
    @JvmField
    var closeIcon: LiveIconView? = null
    @JvmField
    var padView: View? = null
    @JvmField
    var cpcPromptHolder: CpcPromptHolder? = null
    /** 为 true 时 onDestroy 不再清除 CPC 提示 */
    @JvmField
    var dismissedManually = false
    @JvmField
    var isOwnerView = false
    @JvmField
    val disposables = DisposableBag()

    // CPC ViewModel
    @JvmField
    val viewModelLazy: lifecycleAwareLazy<LiveCPCViewModel>

    init {
        val viewModelClass = LiveCPCViewModel::class
        val keyFactory = AwS525S0100000_22_I1(viewModelClass, 285)
        val stateFactory = AFwS237S0000000_22_I1.`get$arr$`(2)
        viewModelLazy = lifecycleAwareLazy(
            this,
            keyFactory,
            AwS130S0400000_22_I1(this, keyFactory, viewModelClass, stateFactory, 3)
        )
    }

    // 纵向竖版直播模式
    @JvmField
    var isPortraitMode: Boolean = true

    override val uniqueOnlyGlobal = true

    override fun getLifecycleOwner(): LifecycleOwner = this
    override fun getLifecycleOwnerHolder(): JediLifecycleOwnerHolder = this
    override fun getReceiver(): JediReceiver = this
    override fun getReceiverHolder(): JediReceiverHolder<ReceiverScope> = this

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        val ctx = getContext()
        return ViewModelProvider.AndroidViewModelFactory.getInstance(
            (if (ctx != null) ViewUtils.asApplication(ctx) else null) as Application
        )
    }

    override fun createParams(): DialogParams {
        (dataChannel?.get(PortraitModeChannel::class.java) as Boolean?)?.let { isPortraitMode = it }
        val layoutResId = if (isPortraitMode) R.layout.gdk else R.layout.gdl
        val gravityValue = if (isPortraitMode) Gravity.CENTER else Gravity.RIGHT
        return DialogParams(layoutResId).apply {
            themeRes = R.style.aij
            gravity = Gravity.TOP
            animation = gravityValue
        }
    }

    override val isSheet: Boolean get() = !isPortraitMode

    // === 延迟查找 View ===
    fun initPromptText(): StyledTextView {
        var view = promptText
        if (view == null) { view = getView()?.findViewById(R.id.tvPrompt); promptText = view }
        return view!!
    }

    fun initGiftImage(): AnimatedImageView? {
        var view = giftImage
        if (view == null) { view = getView()?.findViewById(R.id.i5g); giftImage = view }
        return view
    }

    fun initNameText(): StyledTextView {
        var view = nameText
        if (view == null) { view = getView()?.findViewById(R.id.i5h); nameText = view }
        return view!!
    }

    fun initActionButton(): ActionAnimationView? {
        var view = actionButton
        if (view == null) { view = getView()?.findViewById(R.id.ojd); actionButton = view }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager = GiftManager.getInstance()
        val global = DataChannelGlobal.INSTANCE
        val room = global.get(RoomDataKey::class.java) as Room?
        var fastGift: Gift? = manager.getFastGift(room?.id ?: 0L)
        if (QuickGiftHelper.isEnabled()) {
            val channel = dataChannel
            if (channel != null) {
                val channelRoom = channel.get(RoomChannel::class.java) as Room?
                if (channelRoom != null) {
                    val quickGift: QuickGift? = channelRoom.quickGift
                    if (quickGift != null) {
                        fastGift = QuickGiftHelper.toFastGift(quickGift)
                    }
                }
            }
        }

        if (fastGift != null) {
            initPromptText().movementMethod = LinkMovementMethod.getInstance()

            if (isOwnerView) {
                CommonExtensions.hide(initGiftImage())
                (initNameText().layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                initNameText().setText(ResourceUtils.getString(2131842976))
                val roomOwner = global.get(RoomDataKey::class.java) as Room?
                val ownerName = UserNameFormatter.format(roomOwner?.owner)
                initPromptText().setText(ResourceUtils.getFormattedString(2131842975, ownerName))
                val button = initActionButton()
                if (button != null) {
                    CommonExtensions.show(button)
                }
                CommonExtensions.launch(
                    viewLifecycleOwner,
                    CoroutineDispatchers.dispatcher.plus(CoroutineErrorLogger(CoroutineExceptionHandler.Key, 17)),
                    PromptCoroutine(this, null),
                    2
                )
            } else {
                CommonExtensions.show(initGiftImage())
                val button = initActionButton()
                if (button != null) {
                    CommonExtensions.hide(button)
                }
                val imageView = initGiftImage()
                if (imageView != null) {
                    val request = ImageLoader.newRequest().setUrls(fastGift.image?.urls)
                    request.scaleType = ImageView.ScaleType.CENTER_CROP
                    request.into(imageView)
                }
                initNameText().setText(fastGift.name)
                initPromptText().setText(ResourceUtils.getString(2131845201))
            }

            var diamondView = diamondText
            if (diamondView == null) {
                diamondView = getView()?.findViewById(R.id.jg4)
                diamondText = diamondView
            }
            diamondView!!.setText(ResourceUtils.getFormattedString(2131845203, fastGift.diamondCount))

            var diamondFrame = diamondContainer
            if (diamondFrame == null) {
                diamondFrame = getView()?.findViewById(R.id.jbv)
                diamondContainer = diamondFrame
            }
            ViewUtils.bindListener(diamondFrame, ClickActionListener(this, fastGift, 20))

            // CPC 提示：未开启、需要请求、或使用已有的提示内容
            val cpcViewModel = viewModelLazy.value
            val promptView = initPromptText()
            val redirectView = initRedirectText()
            val ownerView = isOwnerView
            val onPromptResult = AwS387S0200000_22_I1(this, fastGift, 28)
            if (!CpcPromptSource.isEnabled()) {
                onPromptResult.invoke(false)
            } else if (CpcPromptSource.shouldRequest()) {
                val traced = MethodIDManager.enter(202133)
                cpcViewModel.withState(AwS556S0100000_22_I1(cpcViewModel, 445))
                if (traced) {
                    MethodIDManager.exit()
                }
                JediSubscribeHelper.selectSubscribe(
                    this,
                    cpcViewModel,
                    CpcSelectors.INSTANCE,
                    CpcCallback(ownerView, promptView, redirectView, onPromptResult)
                )
            } else {
                val response: CpcPromptResponse = CpcPromptSource.getCachedResponse()
                if (CommonExtensions.hasText(response.prompt)) {
                    CpcPromptRenderer.render(ownerView, response.prompt, promptView, redirectView, response.redirectLinkText)
                    onPromptResult.invoke(true)
                } else {
                    onPromptResult.invoke(false)
                }
            }
        }

        // Root container click handling
        ViewUtils.bindListener(initContainer(), ActionListener(this, 108))
        ViewUtils.bindPressListener(initCloseIcon(), ActionListener(this, 109))

        if (initContainer().childCount > 0) {
            val childAt = initContainer().getChildAt(0)
            if (childAt != null) {
                ViewUtils.bindClickListener(PanelTouchListener.INSTANCE, childAt)
            }
        }
        initPromptText().movementMethod = LinkMovementMethod.getInstance()

        disposables.add(
            EventStreams.subscribe(EventHub.getInstance().observe(PadModeEvent::class.java), EventConsumer(this, 74))
        )
        if (ServiceLocator.get(IHostPad::class.java).isPad()) {
            val padFrame = initPadView()!!
            val lp = padFrame.layoutParams
            if (lp is FrameLayout.LayoutParams) {
                lp.width = ResourceUtils.dp(375F).toInt()
                lp.gravity = Gravity.BOTTOM or Gravity.END
                lp.bottomMargin = ResourceUtils.dp(72F).toInt()
                val padState = ServiceLocator.get(
                    IPadMultiScreenService::class.java
                ).getMultiScreenState().get() as PadState?
                if (padState != null && padState.isMultiScreen()) {
                    lp.marginEnd = ResourceUtils.dp(399F).toInt()
                } else {
                    lp.marginEnd = ResourceUtils.dp(24F).toInt()
                }
            }
            (initContainer() as View).background = null
        }

    }

    override fun onStart() {
        super.onStart()
        if (dataChannel != null) {
            dialog?.window?.run {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                navigationBarColor = Color.BLACK
                attributes = attributes?.apply {
                    this.width = WindowManager.LayoutParams.MATCH_PARENT
                    this.height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
        }
        dialog?.window?.decorView?.run {
            ViewTreeLifecycleOwner.set(this, this@FastGiftConfirmDialog)
            ViewTreeViewModelStoreOwner.set(this, this@FastGiftConfirmDialog)
            setTag(R.id.view_tree_saved_state_registry_owner, this@FastGiftConfirmDialog)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!dismissedManually) { CpcPromptCleaner.clear(false, isOwnerView) }
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        promptText = null; giftImage = null; nameText = null; actionButton = null
        diamondText = null; diamondContainer = null; redirectText = null
        containerLayout = null; closeIcon = null
    }

    fun initContainer(): FrameLayout {
        var view = containerLayout
        if (view == null) {
            view = getView()?.findViewById(R.id.g_c)
            containerLayout = view
        }
        return view!!
    }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        model: VM1,
        block: S1.() -> R
    ): R = model.getState().block()

    private fun initRedirectText(): StyledTextView? {
        var view = redirectText
        if (view == null) {
            view = getView()?.findViewById(R.id.tvRedirect)
            redirectText = view
        }
        return view
    }

    private fun initCloseIcon(): LiveIconView? {
        var view = closeIcon
        if (view == null) {
            view = getView()?.findViewById(R.id.m08)
            closeIcon = view
        }
        return view
    }

    private fun initPadView(): View? {
        var view = padView
        if (view == null) {
            view = getView()?.findViewById(R.id.i5a)
            padView = view
        }
        return view
    }
}
