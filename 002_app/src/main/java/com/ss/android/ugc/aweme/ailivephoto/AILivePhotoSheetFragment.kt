package com.ss.android.ugc.aweme.ailivephoto

import app.actions.ActionClickListener
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionButton2
import app.ui.AILivePhotoPromptInput
import app.ui.AiLiveFeatureGate
import app.ui.CacheQuotaProvider
import app.ui.DefaultPromptInput
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventBus4
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.EventPayload2
import app.ui.FeatureFlags52
import app.ui.ImageInfoCallback
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PublishCallback
import app.ui.PublishListener
import app.ui.PromptInput
import app.ui.RtlUtils
import app.ui.SizeUtils
import app.ui.TextKeyEnum
import app.ui.TextResolver
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.listeners.CoverPublishClickListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.basicui.BasicImageHeaderSheetFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.IAILiveService
import com.ss.android.ugc.aweme.services.external.ImageMonitorParams
import com.ss.android.ugc.aweme.services.external.OpenPostAlbumParams
import com.ss.android.ugc.aweme.story.publish.ISocialPublishBridgeService
import com.ss.android.ugc.gamora.editor.ailive.repo.AILivePhotoPromptStruct
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1
import online.lihon.tiktok.R

class AILivePhotoSheetFragment() : BasicImageHeaderSheetFragment<AILivePhotoPromptStruct>() {
    var aiLiveService: IAILiveService? = null
    var socialPublishService: ISocialPublishBridgeService? = null
    var promptStruct: AILivePhotoPromptStruct? = null
    var remainingQuota: Int = 0
    var albumParams: OpenPostAlbumParams? = null
    var hasReportedShow = false
    var clicked = false

    // A negative value makes the services come from the lazy providers instead of the SPI lookup.
    val _featureFlags8 = FeatureFlags52.value
    val socialPublishServiceLazy: LazyValue? = if (_featureFlags8 < 0) {
        LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(109))
    } else null
    val imageListenerLazy: LazyValue = LazyFactory.create(AwS534S0100000_31_I1(this, 40))
    val aiLiveServiceLazy: LazyValue? = if (_featureFlags8 < 0) {
        LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(107))
    } else null
    val extraServiceLazy: LazyValue? = if (_featureFlags8 < 0) {
        LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(108))
    } else null

    override fun initData() {
        val fromArgs = arguments?.getSerializable("open_album_params") as? OpenPostAlbumParams
        this.albumParams = fromArgs
        promptStruct = run {
            val info = fromArgs?.aiAliveInfo ?: return@run null
            AILivePhotoPromptStruct(
                info.text.orEmpty(),
                info.modelPrompt.orEmpty(),
                info.promptType.orEmpty(),
                info.modelKey.orEmpty(),
                "",
            )
        }
        this.remainingQuota = CacheQuotaProvider.getCacheQuota(Source.EDIT_AI_LIVE_PHOTO.source, true).quotaRemain
        val socialService = this.publishBridgeService()
        socialService?.registerPublishListener(this.imageListenerLazy.getValue() as PublishListener, PublishCallback())
        EventBus4.post(EventPayload2(true, false, 4))
    }

    override fun reportCancelIfNotClicked() {
        if (!this.clicked) {
            this.reportAction("cancel")
        }
    }

    override fun reportClick() {
        this.reportAction("click")
    }

    override fun getStyleImageUrl(): String {
        return this.albumParams?.aiAliveInfo?.styleImageUrl.orEmpty()
    }

    override fun createContentView(): PromptInput<AILivePhotoPromptStruct>? {
        val ctx = this.context ?: return null
        val promptInput = AILivePhotoPromptInput(ctx)

        val layoutParams = ViewGroup.MarginLayoutParams(
            -1,
            DimenUtils.toPixels(DpConverter.toPx(118))
        )
        RtlUtils.applyMargins(
            layoutParams,
            ctx,
            DimenUtils.toPixels(DpConverter.toPx(16)),
            DimenUtils.toPixels(DpConverter.toPx(20)),
            DimenUtils.toPixels(DpConverter.toPx(16)),
            null,
            48
        )
        ViewUtils2.initView(promptInput)
        promptInput.layoutParams = layoutParams
        promptInput.setTextLengthLimit(400)

        val container = LinearLayout(ctx)
        ViewUtils.setLayoutParams(container, defaultLayoutParams())
        container.orientation = LinearLayout.VERTICAL

        promptInput.setHint(TextResolver.resolve(TextKeyEnum.PANEL_TEXT_DESC))
        promptInput.initialPrompt = this.promptStruct
        promptInput.setPrompt(this.promptStruct?.prompt.orEmpty())

        container.addView(promptInput)

        return DefaultPromptInput(promptInput, container)
    }

    override fun getTriesInfo(): Pair<Int, String>? {
        if (this.remainingQuota <= 0) return null
        return Pair(
            R.raw.icon_flash_fill,
            TextResolver.resolve(
                TextKeyEnum.PANEL_TRIES,
                this.remainingQuota,
                CacheQuotaProvider.getCacheQuota(Source.EDIT_AI_LIVE_PHOTO.source, true).quota
            )
        )
    }

    override fun getTitle(): String {
        return TextResolver.resolve(TextKeyEnum.PANEL_TITLE)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.publishBridgeService()?.unregisterPublishListener(this.imageListenerLazy.getValue() as PublishListener)
    }

    override fun onStart() {
        super.onStart()
        if (!this.hasReportedShow) {
            this.reportAction("show")
            this.hasReportedShow = true
        }

        val decorView = this.getDialog()?.window?.decorView
        if (decorView != null) {
            ViewTreeLifecycleOwner.set(decorView, this)
            ViewTreeViewModelStoreOwner.set(decorView, this)
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    override fun createFooterView(promptInput: PromptInput<AILivePhotoPromptStruct>): View? {
        val ctx = this.context ?: return null
        val footerButton = super.createFooterView(promptInput)
        if (footerButton !is ActionButton2) return null

        val button = footerButton as ActionButton2
        if (this.remainingQuota <= 0) {
            val footer = LinearLayout(ctx)
            footer.orientation = LinearLayout.VERTICAL

            val footerParams = defaultLayoutParams()
            RtlUtils.applyMargins(footerParams, ctx, null, SizeUtils.dp(16), null, null, 58)
            ViewUtils.setLayoutParams(footer, footerParams)

            button.setButtonStartIcon(null)
            button.setText(TextResolver.resolve(TextKeyEnum.PANEL_CTA_NOTIFY))
            ViewUtils.setClickListener(button, ActionClickListener(this, 18))

            val noQuotaText = TuxTextView(ctx, null, 6, 0)
            val quotaValue = CacheQuotaProvider.getCacheQuota(Source.EDIT_AI_LIVE_PHOTO.source, true).quota
            val text = TextResolver.resolve(
                TextKeyEnum.PANEL_TRIES_ZERO,
                this.remainingQuota,
                quotaValue
            )
            noQuotaText.text = text
            noQuotaText.setTuxFont(51)
            noQuotaText.setTextColorRes(R.attr.a2d)
            noQuotaText.gravity = 17

            val noQuotaLayoutParams = defaultLayoutParams()
            RtlUtils.applyMargins(
                noQuotaLayoutParams,
                ctx,
                SizeUtils.dp(16),
                null,
                SizeUtils.dp(16),
                SizeUtils.dp(0),
                36
            )
            ViewUtils.setViewLayoutParams(noQuotaText, noQuotaLayoutParams)

            RtlUtils.applyMarginsWithFlag(button, null, DimenUtils.toPixels(DpConverter.toPx(16)), null, null, false, 29)

            footer.addView(noQuotaText)
            footer.addView(button)

            return footer
        }

        button.setText(TextResolver.resolve(TextKeyEnum.PANEL_CTA_UPLOAD))
        button.setButtonStartIcon(R.raw.icon_live_photo_ai)
        ViewUtils.bindClickListener(CoverPublishClickListener(promptInput, this, 0), button)
        return button
    }

    override fun createImageMonitorListener(loadStartTimestamp: Function0<Long>): ImageInfoCallback? {
        val service = this.aiLiveService() ?: return null
        val params = ImageMonitorParams(
            "sheet",
            loadStartTimestamp,
            AwS534S0100000_31_I1(this, 39)
        )
        return service.provideImageMonitorListener(params)
    }

    fun reportAction(actionType: String) {
        val info = this.albumParams ?: return
        val originPrompt = info.originAIAliveInfo?.modelPrompt
        val enterFrom = info.enterFrom
        val remainingQuota = this.remainingQuota
        val eventParams = EventParams3()
        eventParams.appendParam("origin_ai_alive_prompt", originPrompt)
        eventParams.appendParam("enter_from", enterFrom)
        eventParams.appendParam("action_type", actionType)
        if (AiLiveFeatureGate.isEnabled()) {
            eventParams.appendIntParam(remainingQuota, "process_cnt")
        }
        EventLogger2.logEvent("ai_livephoto_anchor_guide_action", eventParams.params)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus4.post(EventPayload2(false, false, 4))
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQlJSYlLTHELIOSUkJjs8ZgQFBSYlLRUkJjs8Gy0pLDsVOiQrJCo9PA=="
    }

    fun aiLiveService(): IAILiveService? {
        if (this._featureFlags8 < 0) {
            return this.aiLiveServiceLazy!!.getValue() as IAILiveService?
        }
        if (this.aiLiveService == null) {
            this.aiLiveService = pluggableSpi(IExternalService::class.java)?.aiLiveService
        }
        return this.aiLiveService
    }

    fun publishBridgeService(): ISocialPublishBridgeService? {
        if (this._featureFlags8 < 0) {
            return this.socialPublishServiceLazy!!.getValue() as ISocialPublishBridgeService?
        }
        if (this.socialPublishService == null) {
            this.socialPublishService = pluggableSpi(ISocialPublishBridgeService::class.java)
        }
        return this.socialPublishService
    }
}
