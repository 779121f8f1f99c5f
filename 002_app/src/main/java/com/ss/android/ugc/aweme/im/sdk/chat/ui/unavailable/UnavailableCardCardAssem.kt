/*
 * Renders an unavailable-message card into a single TuxTextView. onBind uses the item's reason to
 * choose the text, a rounded background and a leading icon. For author reasons it also asks a
 * status view model to check the referenced post. The text is a plain string resource, a mention
 * span that opens a profile, or a clickable span that opens a settings route through SmartRouter.
 * Every text builder goes through resolveContext, whose source is fixed by the FeatureFlags52
 * level. showUnavailableDialog is a separate entry point and needs a chat context that carries
 * session info.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.AiChatbotChecker
import app.ui.AssemBindable
import app.ui.AssemStateLazy
import app.ui.AssemStateLocator
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.AuthorReason
import app.ui.BlockedReason
import app.ui.CameraReason
import app.ui.ChatContext
import app.ui.ChatMessage2
import app.ui.ChatTypeMapper
import app.ui.ClosedReason
import app.ui.ColorPalette
import app.ui.ColorResolver2
import app.ui.CrossAppReason
import app.ui.DeletedReason
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.DimenUtils
import app.ui.DownloadReason
import app.ui.DpConverter
import app.ui.EyeReason
import app.ui.FallbackReason
import app.ui.FeatureFlags121
import app.ui.FeatureFlags52
import app.ui.ForwardReason
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LimitedReason
import app.ui.MentionReason
import app.ui.MentionSpanHelper
import app.ui.MicNameReason
import app.ui.MicReason
import app.ui.NoticeReason
import app.ui.PayloadFlag
import app.ui.PayloadItem
import app.ui.QuoteReason
import app.ui.RawTextReason
import app.ui.ReplyOffReason
import app.ui.ReplyReason
import app.ui.ResIdProvider
import app.ui.ResIdReason
import app.ui.ResIdReason2
import app.ui.ResIdReason3
import app.ui.ResIdReason4
import app.ui.RestrictedReason
import app.ui.RoundRectLoadingDrawable
import app.ui.SelfReason
import app.ui.ShareReason
import app.ui.SpanHelper
import app.ui.StatusReason
import app.ui.StatusVMArgumentsAcceptor
import app.ui.StringUtils4
import app.ui.TextReason
import app.ui.TextReason2
import app.ui.TuxIconParams
import app.ui.UnavailableCardItem
import app.ui.UnsupportedReason
import app.ui.VMScopeDefault
import app.ui.VMStores
import app.ui.ViewHolder2
import app.ui.ViewModelFactoryCache
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.messagelist.api.IAwemeStatusViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist.UnavailableCardFeature
import online.lihon.tiktok.R

class UnavailableCardCardAssem : ReusedUISlotAssem<UnavailableCardCardAssem>(), AssemBindable {

    /**
     * Filled on the first resolveContext call when contextMode is not negative. unBind and
     * onSlotReset do nothing, so the card keeps the first context it saw.
     */
    var hostContext: Context? = null
    /**
     * Filled lazily by getDefaultViewModelProviderFactory while holding a lock on this assem.
     */
    var viewModelFactoryCache: ViewModelFactoryCache? = null

    // A negative mode takes the context from a lazy source instead of the text view
    val contextMode = FeatureFlags52.level

    /**
     * Built through AssemVMFactory with the default scope and store, keyed by the view model's
     * class name. onBind uses it only for AuthorReason items that have an aweme id.
     */
    private val availabilityViewModel: IAwemeStatusViewModel by IAwemeStatusViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.scopeOf(this, viewModelClass),
            VMScopeDefault,
            VMStores.DEFAULT,
            { viewModelClass.java.name },
            StatusVMArgumentsAcceptor,
            null,
            true
        )
    }

    /**
     * checkSupervisorPrepared runs here and again as the first argument of chatContextState, so
     * the supervisor is checked before the state lazy is built.
     */
    init {
        checkSupervisorPrepared()
    }

    val chatContextState = AssemStateLazy<ChatContext>(
        checkSupervisorPrepared(),
        AssemStateLocator(this, ChatContext::class.java, null)
    )

    /**
     * containerView is cast on first access, so the layout root must be a TuxTextView and the view
     * must already exist.
     */
    val textViewLazy: LazyValue<TuxTextView> = LazyFactory.create {
        containerView as TuxTextView
    }

    /**
     * Created only when contextMode is negative. resolveContext dereferences it with !! under the
     * same condition, so the two checks must stay in step.
     */
    val contextLazy: LazyValue<Context>? = if (contextMode < 0) LazyFactory.create {
        containerView.context
    } else null

    /**
     * Double-checked creation: the read outside the lock returns an existing cache quickly, and
     * the second read inside synchronized stops two threads from each building one. The cache
     * pairs IAwemeStatusViewModel with a creator lambda and wraps the default factory. The default
     * factory is fetched even when the cache already exists.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        return viewModelFactoryCache ?: synchronized(this) {
            viewModelFactoryCache ?: ViewModelFactoryCache(
                arrayOf<Any>(IAwemeStatusViewModel::class.java, { IAwemeStatusViewModel.create(this) }),
                defaultFactory
            ).also { viewModelFactoryCache = it }
        }
    }

    override fun layoutId(): Int {
        return R.layout.cqa
    }

    /**
     * Clears old spans first, then sets a 6 dp gap between icon and text. The minimum height is
     * twice ColorPalette.radius plus 2 dp: with a 12 px radius and toPx(2) giving 4, that is 28
     * px.
     */
    override fun onViewCreated(view: View) {
        getTextView().apply {
            SpanHelper.clear(this)
            compoundDrawablePadding = DimenUtils.round(DpConverter.toPx(6))
            minimumHeight = (ColorPalette.radius * 2 + DpConverter.toPx(2)).toInt()
        }
    }

    /**
     * Each branch yields a CharSequence. Because the when is an expression assigned to text, it
     * must cover every reason type to compile. Object reasons match by equality and data-carrying
     * reasons by is.
     */
    fun onBind(payloadProvider: UnavailableCardItem) {
        getTextView().apply {
            text = when (val reason = payloadProvider.reason) {
                is MentionReason -> buildMentionText(2131832977, reason.text, reason)

                is BlockedReason -> resolveContext().getString(2131832977)

                // AI chatbot messages link to the AI chat anti-abuse settings. Other messages get
                // the same texts and chat-privacy route as UnsupportedReason.
                ReplyOffReason -> if (AiChatbotChecker.isAiChatbot(payloadProvider.messageItem().payload.message)) buildClickableText(
                    2131832979,
                    2131832985
                ) {
                    SmartRouter.buildRoute(resolveContext(), "//settings/aichat/antiabuse").open()
                } else buildClickableText(2131848219, 2131848226) {
                    SmartRouter.buildRoute(resolveContext(), "//my/privacy/chat").open()
                }

                UnsupportedReason -> buildClickableText(2131848219, 2131848226) {
                    SmartRouter.buildRoute(resolveContext(), "//my/privacy/chat").open()
                }

                RestrictedReason -> resolveContext().getString(2131832981)

                LimitedReason -> resolveContext().getString(2131832983)

                DeletedReason -> resolveContext().getString(2131839598)

                ClosedReason -> resolveContext().getString(2131832978)

                is ForwardReason -> buildMentionText(2131840007, reason.text, reason)

                is ShareReason -> buildMentionText(2131832987, reason.text, reason)

                is QuoteReason -> buildMentionText(2131832984, reason.text, reason)

                is ReplyReason -> buildMentionText(2131832988, reason.text, reason)

                is SelfReason -> resolveContext().getString(2131860673)

                is RawTextReason -> reason.text

                is FallbackReason -> {
                    // The resource string is used when StringUtils4.isNotEmpty rejects the text or
                    // the text is null; otherwise the text is shown as is.
                    val fallbackText = reason.text
                    if (!StringUtils4.isNotEmpty(fallbackText) || fallbackText == null) {
                        resolveContext().getString(reason.fallbackResId)
                    } else {
                        fallbackText
                    }
                }

                is ResIdReason -> resolveContext().getString(reason.resId)

                is ResIdReason2 -> resolveContext().getString(reason.resId)

                is CameraReason -> if (FeatureFlags121.isEnabled()) buildClickableText(
                    2131848219,
                    2131848226
                ) {
                    // Both CameraReason branches open the chat privacy page; FeatureFlags121 only
                    // decides which pair of strings is shown.
                    SmartRouter.buildRoute(resolveContext(), "//my/privacy/chat").open()
                } else buildClickableText(2131832982, 2131832985) {
                    SmartRouter.buildRoute(resolveContext(), "//my/privacy/chat").open()
                }

                // The cross-app API, if present, is notified on every bind of this reason, not
                // just the first. The text then links to the certification settings route.
                CrossAppReason -> {
                    IMCrossAppFeatureDiffApi.api()?.onCrossAppUnavailable()
                    buildClickableText(2131832986, 2131832980) {
                        SmartRouter.buildRoute(resolveContext(), "aweme://certification_settings").open()
                    }
                }

                is StatusReason -> resolveContext().getString(reason.resId)

                is ResIdReason3 -> resolveContext().getString(reason.resId)

                is MicReason -> resolveContext().getString(2131833083)

                is MicNameReason -> {
                    // Unlike buildMentionText, this mention uses the numeric user id and passes
                    // null where buildMentionText passes a click handler.
                    val mention = buildString {
                        append('@')
                        append(reason.text)
                    }
                    MentionSpanHelper.create(
                        resolveContext(),
                        resolveContext().getString(2131833084, mention),
                        mention,
                        reason.userId.toString(),
                        null
                    )
                }

                is EyeReason -> buildClickableText(2131832982, 2131832985) {
                    SmartRouter.buildRoute(resolveContext(), "//my/privacy/chat").open()
                }

                is TextReason -> reason.text ?: resolveContext().getString(2131832981)

                is ResIdProvider -> resolveContext().getString(reason.resId())

                is ResIdReason4 -> resolveContext().getString(reason.resId)

                is TextReason2 -> reason.text ?: resolveContext().getString(2131826247)

                DownloadReason -> resolveContext().getString(R.string.v4f)
            }
        }

        // The background is rebuilt on every bind as a loading drawable with four equal corner
        // radii. It falls back to light gray when the bq attribute does not resolve.
        val backgroundView: View = getTextView()
        val context = getTextView().context
        val radius = ColorPalette.radius
        val rippleColor = AttrResolver.resolveColor(R.attr.a04, context)
        backgroundView.background = RoundRectLoadingDrawable(
            DpConverter.toPx(1.25),
            DpConverter.toPx(3.75),
            DpConverter.toPx(2.25),
            ColorResolver2.resolve(R.attr.bq, context) ?: Color.LTGRAY,
            rippleColor,
            radius,
            radius,
            radius,
            radius,
            true
        )

        val reason = payloadProvider.reason
        getTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(
            TuxIconParams().apply {
                // A second when over the same reason: blocking and text reasons share the x-mark
                // icon, while author, microphone, eye and download reasons each get their own.
                iconRes = when (reason) {
                    is StatusReason, is MentionReason, is BlockedReason, ReplyOffReason, UnsupportedReason, DeletedReason,
                    ClosedReason, RestrictedReason, CrossAppReason, is NoticeReason, LimitedReason, is FallbackReason,
                    is ResIdReason4, is ResIdProvider -> R.raw.icon_chat_xmark_fill

                    is AuthorReason -> R.raw.icon_camera_x

                    is MicReason, is MicNameReason -> R.raw.icon_microphone_slash_fill

                    is EyeReason -> R.raw.icon_eye_slash_fill

                    is TextReason, is TextReason2 -> R.raw.icon_chat_xmark_fill

                    DownloadReason -> R.raw.icon_download_fill
                }
                // A 24 dp square icon, tinted through the a0o attribute and placed at the start
                // edge only.
                width = DimenUtils.round(DpConverter.toPx(24))
                height = DimenUtils.round(DpConverter.toPx(24))
                tintAttr = R.attr.a0o
            }.build(resolveContext()),
            null,
            null,
            null
        )
        // A status check runs only for author reasons with a non-null aweme id. It passes the
        // message id, the aweme id and the author id.
        if (reason is AuthorReason) {
            reason.awemeId?.let { awemeId ->
                availabilityViewModel.checkAwemeStatus(
                    payloadProvider.messageItem().payload.message.msgId,
                    awemeId,
                    reason.authorId
                )
            }
        }
    }

    /**
     * The data must be an UnavailableCardItem; any other type fails the cast.
     */
    override fun onBind(data: Any) {
        onBind(data as UnavailableCardItem)
    }

    /**
     * Unbind, reuse, reset and data updates do nothing, so the view keeps its last bound state
     * until the next onBind.
     */
    override fun unBind() = Unit
    override fun onViewReused(view: View) = Unit

    override fun onSlotReset() = Unit

    override fun onDataUpdate(data: Any?) = Unit

    /**
     * Every value is accepted here, so type mismatches surface only at the cast in onBind.
     */
    override fun isBindable(data: Any?): Boolean {
        return true
    }

    override fun onBindWithPayloads(
        holder: ViewHolder2,
        payloads: List<Any>?
    ) {
        // The holder itself is cast to the item. Null or empty payloads bind fully. Otherwise each
        // PayloadItem holding a PayloadFlag that is on triggers a full bind, so two such flags
        // bind twice and none leaves the view unchanged.
        val sender = holder as UnavailableCardItem
        if (payloads.isNullOrEmpty()) {
            onBind(sender)
        } else {
            payloads.filterIsInstance<PayloadItem>()
                .forEach {
                    val payload = it.payload
                    if (payload is PayloadFlag && payload.isOn) {
                        onBind(sender)
                    }
                }
        }
    }

    fun buildMentionText(id: Int, text: String, reason: AuthorReason): SpannableString {
        val enhancedText = buildString {
            append('@')
            append(text)
        }
        return MentionSpanHelper.create(
            resolveContext(),
            resolveContext().getString(id, enhancedText),
            enhancedText,
            reason.authorId ?: ""
        ) {
            SmartRouter.buildRoute(resolveContext(), "aweme://profile/${reason.authorId}").open()
        }
    }

    fun getTextView(): TuxTextView = textViewLazy.value

    /**
     * With a negative mode the lazy container context is always used. Otherwise the text view's
     * context is cached in hostContext on first use and reused after that.
     */
    fun resolveContext(): Context {
        if (contextMode < 0) {
            return contextLazy!!.value
        }
        return hostContext ?: getTextView().context.also { hostContext = it }
    }

    /**
     * Formats the top string with the tips string as its argument, then makes the tips text
     * clickable. For example, top "Turn on %s" with tips "settings" links only the word settings.
     */
    fun buildClickableText(top: Int, tips: Int, click: (View) -> Unit): CharSequence {
        val tipsText = resolveContext().getString(tips)
        return buildSpannedText(62, resolveContext().getString(top, tipsText), tipsText, click)
    }

    companion object {
        @JvmStatic
        fun buildSpannedText(linkId: Int, content: String, key: String, click: (View) -> Unit): CharSequence {
            val index = content.indexOf(key)
            if (index == -1) {
                return content
            }
            return SpannableStringBuilder(
                buildString {
                    append(content.substring(0, index))
                    append(key)
                    append(content.substring(index + key.length))
                }
            ).also {
                SpanHelper.applySpan(
                    it,
                    index,
                    index + key.length,
                    linkId,
                    R.attr.a2g,
                    click
                )
            }.also {
                SpannableString.valueOf(it)
            }
        }
    }

    /**
     * Returns silently, before any dialog is built, when the chat context or its session info is
     * missing. FeatureFlags121 is read twice, once for the title and once for the message. With
     * the flag on, the message includes a link to chat privacy; with it off, both are plain
     * strings.
     */
    fun showUnavailableDialog(message: ChatMessage2) {
        val sessionInfo = (chatContextState.value ?: return).sessionInfo ?: return
        val dialogTitle = if (FeatureFlags121.isEnabled()) 2131848223 else 2131832329
        val dialogMessage: CharSequence = if (FeatureFlags121.isEnabled()) {
            val button = resolveContext().getString(2131848224)
            buildSpannedText(62, resolveContext().getString(2131848220, button), button) {
                SmartRouter.buildRoute(resolveContext(), "//my/privacy/chat").open()
            }
        } else {
            resolveContext().getString(2131832328)
        }
        val dialogBuilder = DialogBuilder3(resolveContext())
        dialogBuilder.setTitle(dialogTitle)
        dialogBuilder.setMessage(dialogMessage)
        DialogHelper3.setPositiveAction(dialogBuilder) { }
        DialogShower(dialogBuilder).show()

        // Reported after show, and only when UnavailableCardFeature is available. The report is
        // tagged "chat" with the mapped chat type.
        UnavailableCardFeature.get()?.report(
            "chat",
            ChatTypeMapper.map(sessionInfo.getChatType())
        )
    }

}
