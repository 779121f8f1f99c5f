/*
 * Base card for camera video messages in a chat room: it binds a VideoCardData into a
 * MaskedMediaCard inside a rounding layout and applies the background style. onBind always rebinds
 * both content and style. bindWithPayloads goes through bindPayloads, which rebinds content or
 * style selectively by ChangeFlags, or both when there are no payloads. bindVideoContent reports a
 * missing template and stops early when the chat context or the card view is absent. Taps on the
 * content layout go to performWhenReady, which opens the camera preview for messages with a
 * success status unless the card takes the click. Parent scope is limited to ChatRoomScope.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol

import X.ButtonConfigBuilder
import X.ButtonBinder
import X.ViewUtils
import X.StringUtils4
import X.AbilityHost
import X.ChatContentType
import X.AbilityHost2
import X.ScopeProvider
import X.AssemBindable
import X.LazyValue3
import X.ViewModelFactory
import X.AttrResolver
import X.ScopeChecker
import X.LazyFactory4
import X.StringResolver3
import X.ChatContext
import X.MessageExtUtils
import X.MediaType6
import X.CameraLogger
import X.StickerUtils3
import X.MessageWrapper4
import X.PayloadItem
import X.FallbackInfoFactory
import X.RoundedBackgroundHelper
import X.BackgroundConfig2
import X.MaskedMediaCard
import X.FallbackInfoConverter
import X.ChangeFlags
import X.MessageScrollController
import X.PressLatencyTracker
import X.AttachStateDispatcher
import X.VideoCardData
import X.ChatMessage2
import X.MessageConverter2
import X.PowerItemHolder
import X.CoverFactory

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.template.card.VideoCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent
import com.ss.android.ugc.aweme.im.message.template.component.VideoCardFallbackInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.VideoCoverComponent
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import com.ss.android.ugc.aweme.performance.IIMCameraFeedbackReporter
import com.ss.android.ugc.aweme.views.RoundingCornerLayout

import online.lihon.tiktok.R

abstract class DMCameraVideoCardAssem<T : VideoCardData, RECEIVER : ChatContentType> :
    ReusedUISlotAssem<RECEIVER>(),
    AssemBindable,
    ScopeProvider {

    @Volatile
    private var scrollController: MessageScrollController? = null

    private var abilityHost: AbilityHost? = null

    private var abilityHost2: AbilityHost2? = null

    /**
     * Looked up once, on first access, from the inflated content view.
     */
    private val roundingLayout: Lazy<RoundingCornerLayout> = LazyFactory4.create {
        contentView.findViewById<RoundingCornerLayout>(R.id.aftz)
    }
    /**
     * Chat context view model, resolved lazily through the factory for this assem.
     */
    private val sessionState = LazyValue3<ChatContext>(
        checkSupervisorPrepared(),
        ViewModelFactory(this, ChatContext::class.java, null)
    )

    init {
        checkSupervisorPrepared()
    }

    /**
     * Nullable: every caller returns early or falls back when the card is absent.
     */
    private val renderState: Lazy<MaskedMediaCard?> = LazyFactory4.create {
        contentView.findViewById<MaskedMediaCard>(R.id.aft_)
    }
    private val eventLogger = PressLatencyTracker()

    /**
     * Applies rounding params, then builds a rounded background. Its alpha is 0 only when the card
     * exists and reports backgroundCleared; otherwise it is fully opaque at 255.
     */
    fun applyCardStyle(ed: BackgroundConfig2) {
        val roundingParams = ed.roundingParams
        // Creates the media card before the style is applied
        renderState.value
        roundingLayout.value.setRoundingParams(roundingParams)
        contentView.background = RoundedBackgroundHelper.createBackground(ed, contentView.context)
        val card = renderState.value
        contentView.background.alpha = if (card == null || !card.backgroundCleared) 255 else 0
    }

    fun bindVideoContent(ia: VideoCardData) {
        val content: VideoCardTemplate? = ia.content
        // With no template, nothing is bound; the skip is logged and, if a reporter exists,
        // reported with the creation time, a parse-null tag, the video type and the uuid.
        if (content == null) {
            CameraLogger.log("bind skipped: video content unavailable, msgId=${ia.messageData().wrapper.message.msgId}")
            val reporter = IIMCameraFeedbackReporter.getInstance()
            if (reporter != null) {
                val type = MediaType6.VIDEO.type
                val uuid = ia.messageData().wrapper.message.uuid
                reporter.report(
                    ia.messageData().wrapper.message.createdAt,
                    "receive_parse_null",
                    type,
                    uuid,
                    "video content unavailable"
                )
            }
            return
        }

        // Binding stops silently when either the chat context or the card is unavailable.
        val state = sessionState.value as ChatContext? ?: return
        val card = renderState.value ?: return

        eventLogger.track(getCurrentMessage(), "private_video")

        val baseVideoComponent: VideoCoverComponent = content.baseVideoComponent
        val coverImage: ImageComponent? = baseVideoComponent.coverImage
        // Up to three candidates, in this order: message ext "cover", video component, cover
        // image. Nulls are dropped, so if only the cover image has a resolution, the card gets a
        // one-item list.
        val resolutions = arrayOf<ResolutionComponent?>(
            MessageExtUtils.getResolution(ia.messageData().wrapper.message, "cover"),
            baseVideoComponent.resolutionComponent,
            coverImage?.resolution
        )
        card.setResolutions(resolutions.filterNotNull())

        val message = ia.messageData().wrapper.message
        val fallbackInfoComponent: VideoCardFallbackInfoComponent? =
            FallbackInfoFactory.fromMessage(ia.messageData().wrapper.message, content)
        val fallbackInfo = fallbackInfoComponent?.let { FallbackInfoConverter.convert(it) }

        val coverMessage = ia.messageData().wrapper.message
        // Fallback order: local cover path, then the local media path unless the local file is
        // flagged missing, else null.
        var coverPath = MessageExtUtils.getLocalCoverPath(coverMessage)
        if (coverPath.isNullOrEmpty()) {
            coverPath = if (!MessageExtUtils.isLocalFileMissing(coverMessage)) {
                MessageExtUtils.getLocalMediaPath(coverMessage)
            } else {
                null
            }
        }

        // The playable flag is true when either the template's video model or the current
        // message's local media path is valid; masking follows the conversation setting.
        card.bind(
            message,
            content,
            fallbackInfo,
            CoverFactory.createCoverModel(
                coverPath,
                content.baseVideoComponent.coverImage,
                null,
                MessageExtUtils.getExtValue(ia.messageData().wrapper.message, "cover", null)
            ),
            StringUtils4.isValid(content.baseVideoComponent.videoModel) ||
                StringUtils4.isValid(MessageExtUtils.getLocalMediaPath(getCurrentMessage())),
            state.conversation.isMediaMsgMasking(),
            state.conversation,
            StickerUtils3.getHashTags(content),
        ) {
            // Called back by the card, so style is reapplied after the card's own binding work.
            applyCardStyle(ia.getBackgroundConfig())
        }
    }

    fun getCurrentMessage(): ChatMessage2 {
        return MessageConverter2.unwrap(contentHolder?.data as MessageWrapper4?)
    }

    final override fun onRecycle5() = Unit

    /**
     * Entries that are not PayloadItem, or whose payload is not ChangeFlags, are ignored. For
     * example, a single ChangeFlags with only styleChanged reapplies style and leaves content
     * alone; a null or empty list rebinds everything.
     */
    open fun bindPayloads(ia: T, list: List<Any>?) {
        if (!list.isNullOrEmpty()) {
            for (item in list.filterIsInstance<PayloadItem>()) {
                val flags = item.payload
                if (flags is ChangeFlags) {
                    if (flags.contentChanged || flags.mediaChanged) {
                        bindVideoContent(ia)
                    }
                    if (flags.styleChanged) {
                        applyCardStyle(ia.getBackgroundConfig())
                    }
                }
            }
        } else {
            bindVideoContent(ia)
            applyCardStyle(ia.getBackgroundConfig())
        }
    }

    /**
     * When force is false, the card first gets a listener and may claim the click; when force is
     * true, interceptClick is skipped by short-circuit. Either way, the preview opens only for a
     * success-status message.
     */
    fun performWhenReady(view: View?, force: Boolean) {
        val renderer = renderState.value ?: return
        val openPreview = {
            DMCameraFeature.prepareCamera()?.openPreview(view, getCurrentMessage())
            Unit
        }
        val listener = View.OnClickListener { openPreview() }
        if ((force || !renderer.interceptClick(listener, view)) && getCurrentMessage().isSuccessStatus()) {
            openPreview()
        }
    }

    final override fun onAppear(data: Any?) = Unit

    final override fun isValidData(o: Any?): Boolean = true

    final override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * The unchecked cast assumes the holder passed in is a T; any other type fails at the first
     * typed use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindWithPayloads(t: PowerItemHolder, list: List<Any>?) {
        bindPayloads(t as T, list)
    }

    final override fun getLayoutResId(): Int {
        return R.layout.cov
    }

    /**
     * Lists the same single scope that checkParentScope checks.
     */
    final override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(ChatRoomScope::class.java)
        return scopes
    }

    final override fun onBind(o: Any?) {
        val ia = o as VideoCardData
        bindVideoContent(ia)
        applyCardStyle(ia.getBackgroundConfig())
    }

    final override fun onViewCreated(view: View) {
        // Throws IllegalStateException with this message if the layout lacks the view.
        val contentLayout = checkNotNull(contentView.findViewById<View>(R.id.z28)) {
            "content layout must be found"
        }

        // Builds a label and a hint from string resources and binds them to the content layout.
        val config = ButtonConfigBuilder()
        config.label = StringResolver3.getString(R.string.video)
        config.hint = StringResolver3.getString(2131823333)
        ButtonBinder.bind(contentLayout, config.build())

        ViewUtils.setOnClickListener(View.OnClickListener { performWhenReady(it, false) }, contentLayout)

        view.addOnAttachStateChangeListener(AttachStateDispatcher(this, 16))

        val spinner = view.findViewById<TuxSpinner>(R.id.ocq)
        // Spinner colour comes from a theme attribute and falls back to 0 when it does not
        // resolve.
        val color = AttrResolver.resolveColor(R.attr.nr, getHostView().context)
        spinner.setAnimation(R.raw.icon_spinner_normal, color ?: 0)
    }

    /**
     * Nothing is released on unbind; the lazily found views stay cached.
     */
    override fun unBind() = Unit
}
