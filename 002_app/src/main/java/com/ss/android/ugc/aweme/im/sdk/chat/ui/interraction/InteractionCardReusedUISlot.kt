package com.ss.android.ugc.aweme.im.sdk.chat.ui.interraction

import app.ui.AlphaPlayerView
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.AvatarImageView
import app.ui.BubbleViewHolder
import app.ui.CardAlignment
import app.ui.CardState2
import app.ui.CardStateInitializer
import app.ui.CookieCellCallback
import app.ui.CookieCheck
import app.ui.CookieClosedState
import app.ui.CookieHiddenState
import app.ui.CookieLoadLambda
import app.ui.CookieOpenState
import app.ui.CookieOpenedState
import app.ui.CookieRenderData
import app.ui.CookieStateSelector
import app.ui.CookieUiState
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.DefaultViewModelOwner
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventServiceProvider
import app.ui.InteractionCardHolder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LocalFile
import app.ui.MessageConverter2
import app.ui.MessageUtils
import app.ui.PayloadItem
import app.ui.PlaybackCallback
import app.ui.RefreshFlag
import app.ui.RtlUtils
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SlotContainerLazy
import app.ui.SlotContainerProvider
import app.ui.StateSubscription
import app.ui.SubscribeHelper
import app.ui.TemplateExtractor
import app.ui.ViewHolder2
import app.ui.ViewModelFactories
import app.ui.ViewTransformUtils
import app.ui.ViewUtils

import app.lambda.StateObserverLambda
import app.lambda.ViewClickLambda
import app.lambda.ViewModelKeyLambda

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.interactioncard.viewmodel.InteractionCardViewModel
import com.ss.android.ugc.aweme.im.lightinteract.api.model.AlphaVideoFileModel
import com.ss.android.ugc.aweme.im.message.template.card.InteractionCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.FortuneCookieInfoComponent
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource

import java.io.File

import kotlin.jvm.internal.AFwS201S0000000_29_I1
import kotlin.jvm.internal.AwS125S1100000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import kotlin.jvm.internal.AwS594S0100000_29_I1

import kotlinx.coroutines.JobSupport

import online.lihon.tiktok.R

class InteractionCardReusedUISlot : ReusedUISlotAssem<InteractionCardReusedUISlot>(), AssemBindable,
    ScopeProvider {
    companion object {
        @JvmStatic
        fun getFortuneCookieTips(viewHolder: InteractionCardReusedUISlot): String {
            val card = TemplateExtractor.extract(
                MessageConverter2.toChatMessage(viewHolder.contentHolder?.wrapper),
                InteractionCardTemplate::class.java
            )
            val messageTips = card?.fortuneCookieInfoComponent?.messageTips ?: ""
            val resources = viewHolder.messageTextView.context.resources
            val resId = ViewUtils.getResourceId(
                resources,
                messageTips,
                "string",
                viewHolder.messageTextView.context.packageName
            )
            val defaultId = when {
                resId != 0 -> resId
                else -> R.string.dm_fortuneCookie_001
            }
            return viewHolder.messageTextView.context.getString(defaultId)
        }
    }

    var stateJob: StateSubscription? = null
    var loadJob: CoroutineJob? = null

    var isBound = false

    val bubbleHolderLazy = SlotContainerLazy<BubbleViewHolder>(
        checkSupervisorPrepared(),
        SlotContainerProvider(this, BubbleViewHolder::class.java, null)
    )

    val viewModelLazy: AssemVMLazy = run {
        val viewModelClass = InteractionCardViewModel::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.createKey(this, viewModelClass),
            DefaultViewModelOwner,
            ViewModelFactories.DEFAULT,
            ViewModelKeyLambda(viewModelClass, 203),
            CardStateInitializer,
            null,
            true
        )
    }

    val backgroundImageLazy: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 556))

    val messageTextViewLazy: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 557))

    val leftImageLazy: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 554))

    val alphaPlayerLazy: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 558))

    val rightImageLazy: LazyValue = LazyFactory.create(AwS532S0100000_29_I1(this, 555))

    val uiStateLiveData = MutableLiveData<CookieUiState>(CookieHiddenState)

    val cellCallback = CookieCellCallback(this)

    val playbackCallback = PlaybackCallback(this)

    val interactionCardViewModel: InteractionCardViewModel
        get() = viewModelLazy.value as InteractionCardViewModel

    val leftImageView: SmartImageView
        get() = leftImageLazy.value as SmartImageView

    val rightImageView: SmartImageView
        get() = rightImageLazy.value as SmartImageView

    val messageTextView: TuxTextView
        get() = messageTextViewLazy.value as TuxTextView

    val alphaPlayerView: AlphaPlayerView
        get() = alphaPlayerLazy.value as AlphaPlayerView

    // 按饼干的状态切换展示：未打开、正在打开（播放动画）、已打开
    fun renderFortuneCookie(renderData: CookieRenderData) {
        val model = interactionCardViewModel
        val holder = contentHolder
        var job: CoroutineJob? = null
        val bag = MessageConverter2.toChatMessage(holder?.wrapper)
        // 每条消息只上报一次曝光
        if (model.reportedShowUuids.add(bag.uuid)) {
            val isOpen = CookieCheck.isOpened(bag)
            val isSelf = MessageUtils.isSelf(bag)
            val fromUserId = bag.sender.toString()
            val eventService = EventServiceProvider.get()
            eventService.sendEvent(
                "fortune_cookie_show",
                mapOf(
                    "is_open" to (if (isOpen) "1" else "0"),
                    "is_self" to (if (isSelf) "1" else "0"),
                    "from_user_id" to fromUserId
                )
            )
        }
        val closedImage = renderData.closedImage
        val animationDir = renderData.animationDir
        val openedImage = renderData.openedImage
        if (closedImage != null && animationDir != null && openedImage != null) {
            val holder1 = contentHolder
            val bag1 = MessageConverter2.toChatMessage(holder1?.wrapper)
            val template = TemplateExtractor.extract(bag1, InteractionCardTemplate::class.java)
            val component: FortuneCookieInfoComponent? = template?.fortuneCookieInfoComponent
            val openState = if (component != null && component.show) {
                if (bag1.localExt["fortune_cookie_animated"] == "1") CookieOpenState.OPENED
                else CookieOpenState.OPENING
            } else {
                CookieOpenState.NOT_OPEN
            }
            when (openState) {
                CookieOpenState.NOT_OPEN -> uiStateLiveData.value = CookieClosedState(closedImage)
                CookieOpenState.OPENING -> {
                    loadJob?.LIZ(null)
                    val viewModel = interactionCardViewModel
                    val onConfigLoaded = AwS125S1100000_29_I1(this, openedImage, 1)
                    val videoFile: File = LocalFile(animationDir, "output.mp4")
                    val dataInfo = DataSource.DataInfo(videoFile.absolutePath)
                    val toVideoModel = AwS572S0100000_38_I1(dataInfo, 274)
                    val configFile: File = LocalFile(animationDir, "config.json")
                    val configCache: Map<String, AlphaVideoFileModel.Item> = viewModel.alphaConfigCache
                    val cachedConfig = configCache[configFile.absolutePath]
                    if (cachedConfig != null) {
                        onConfigLoaded.invoke(toVideoModel.invoke(cachedConfig))
                    } else {
                        job = CoroutineLauncher.launch(
                            viewModel.viewModelScope, null, null,
                            CookieLoadLambda(configFile, onConfigLoaded, viewModel, toVideoModel, null), 3
                        )
                    }
                    loadJob = job
                }
                CookieOpenState.OPENED ->
                    uiStateLiveData.value = CookieOpenedState(getFortuneCookieTips(this), openedImage)
            }
            return
        }
        uiStateLiveData.value = CookieHiddenState
    }

    fun refreshCookieState(data: InteractionCardHolder) {
        val bag = data.wrapper.payload.message
        val cookieInfo = (interactionCardViewModel.state as CardState2).cookieInfo
        if (cookieInfo != null) {
            renderFortuneCookie(if (MessageUtils.isSelf(bag)) cookieInfo.senderData else cookieInfo.receiverData)
        }
        stateJob?.dispose()
        stateJob = SubscribeHelper.subscribe(
            this, interactionCardViewModel, CookieStateSelector, null,
            AwS594S0100000_29_I1(bag, 23), 6
        )
    }

    override fun onDetached() {
    }

    override fun onDataChanged(data: Any?) {
    }

    override fun canHandle(data: Any?) = true

    override fun checkParentScope() {
        ScopeChecker.check(this, ChatRoomScope::class.java)
    }

    override fun onBindWithPayloads(holder: ViewHolder2?, payloads: MutableList<Any>?) {
        holder as InteractionCardHolder
        if (payloads.isNullOrEmpty()) {
            onBind(holder)
        } else {
            val bag = MessageConverter2.toChatMessage(holder)
            interactionCardViewModel.bindBag(bag)
            for (item in payloads.filterIsInstance<PayloadItem>()) {
                val extra = item.extra
                if (extra is RefreshFlag && extra.refresh) {
                    refreshCookieState(holder)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.cpc

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(ChatRoomScope::class.java)
        return scopes
    }

    override fun onBind(data: Any?) {
        data as InteractionCardHolder
        interactionCardViewModel.bindBag(data.wrapper.payload.message)
        uiStateLiveData.value = CookieHiddenState
        refreshCookieState(data)
    }

    override fun onViewCreated(view: View) {
        val bubbleHolder = bubbleHolderLazy.value ?: return
        val clickView = getContainerView()
        ViewUtils.setOnClickListener(ViewClickLambda(this, 25), clickView)
        if (bubbleHolder.cardAlignment == CardAlignment.END) {
            val alignToEnd = AFwS201S0000000_29_I1.`get$arr$`(84)

            val backgroundView = backgroundImageLazy.value as View
            val backgroundParams = backgroundView.layoutParams as ConstraintLayout.LayoutParams
            alignToEnd.invoke(backgroundParams)
            ViewUtils.setLayoutParams(backgroundView, backgroundParams)

            val textView: View = messageTextView
            val textParams = textView.layoutParams as ConstraintLayout.LayoutParams
            alignToEnd.invoke(textParams)
            ViewUtils.setLayoutParams(textView, textParams)

            val leftView: View = leftImageView
            val leftParams = leftView.layoutParams as ConstraintLayout.LayoutParams
            alignToEnd.invoke(leftParams)
            ViewUtils.setLayoutParams(leftView, leftParams)

            val playerView: View = alphaPlayerView
            val playerParams = playerView.layoutParams as ConstraintLayout.LayoutParams
            alignToEnd.invoke(playerParams)
            ViewUtils.setLayoutParams(playerView, playerParams)

            val rightView: View = rightImageView
            val rightParams = rightView.layoutParams as ConstraintLayout.LayoutParams
            alignToEnd.invoke(rightParams)
            ViewUtils.setLayoutParams(rightView, rightParams)

            val backgroundView2 = backgroundImageLazy.value as View
            val backgroundMargins = backgroundView2.layoutParams as ConstraintLayout.LayoutParams
            backgroundMargins.marginStart = 0
            backgroundMargins.marginEnd = DpConverter.round(DimenUtils.dpToPx(8))
            ViewUtils.setLayoutParams(backgroundView2, backgroundMargins)

            val leftView2: View = leftImageView
            val leftMargins = leftView2.layoutParams as ConstraintLayout.LayoutParams
            leftMargins.marginStart = DpConverter.round(DimenUtils.dpToPx(0))
            leftMargins.marginEnd = DpConverter.round(DimenUtils.dpToPx(7))
            ViewUtils.setLayoutParams(leftView2, leftMargins)

            messageTextView.setPaddingRelative(
                DpConverter.round(DimenUtils.dpToPx(13)), DpConverter.round(DimenUtils.dpToPx(8)),
                DpConverter.round(DimenUtils.dpToPx(20)), DpConverter.round(DimenUtils.dpToPx(0))
            )

            val containerView = getContainerView()
            val containerParams = containerView.layoutParams as ViewGroup.MarginLayoutParams
            containerParams.marginEnd = -DpConverter.round(DimenUtils.dpToPx(7))
            ViewUtils.setLayoutParams(containerView, containerParams)

            val endView = bubbleHolder.cardAlignmentEndView
            if (endView != null) {
                val endParams = endView.layoutParams as ViewGroup.MarginLayoutParams
                endParams.marginStart = 0
                ViewUtils.setLayoutParams(endView, endParams)
            }
        } else {
            val containerView = getContainerView()
            val containerParams = containerView.layoutParams as ViewGroup.MarginLayoutParams
            containerParams.marginStart = -DpConverter.round(DimenUtils.dpToPx(7))
            ViewUtils.setLayoutParams(containerView, containerParams)
        }

        IMStickerApi.get().imStickerStoreService.prepare()
        (backgroundImageLazy.value as AvatarImageView).setActualImageResource(R.drawable.cf8)
        // RTL 布局下水平镜像各图层
        if (RtlUtils.isRtl(getContainerView().context)) {
            ViewUtils.setRotationY(leftImageView, 180.0f)
            val playerView: View = alphaPlayerView
            ViewTransformUtils.prepare(playerView)
            playerView.rotationY = 180.0f
            ViewUtils.setRotationY(rightImageView, 180.0f)
        }
        Transformations.distinctUntilChanged(uiStateLiveData).observe(this, StateObserverLambda(this, 11))
    }

    override fun unBind() {
        loadJob?.LIZ(null)
        stateJob?.dispose()
        alphaPlayerView.release()
        isBound = false
    }
}
