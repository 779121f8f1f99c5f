/*
 * Shows a chat bubble for a shared comment: a replier line with an avatar, the comment text, an
 * optional thumbnail of the referenced content with an icon or "+count" badge, and a stats line.
 * onBind(ContentPayload) runs the four bind methods in order and then applies the rounded
 * background. onBindPayloads redoes only the parts marked in PayloadFlags items, and does a full
 * bind when no payloads arrive. onViewCreated caps the text widths from the bubble view model and
 * adds a long-press popup on the bubble root. All views are found lazily through requireView(), so
 * none may be read before the view exists.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.comment

import app.ui.AppContextHolder
import app.ui.AssemBindable
import app.ui.AvatarData
import app.ui.AvatarLoadListener
import app.ui.BackgroundConfig2
import app.ui.BoardParamKey
import app.ui.BubbleLayoutHelper
import app.ui.BubbleViewHolder
import app.ui.ContentPayload
import app.ui.CountInfo
import app.ui.DefaultImagePostprocessor
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmojiIdMapper
import app.ui.EmptyContent
import app.ui.ExperimentGate4
import app.ui.HiddenCount
import app.ui.IconSpan
import app.ui.ImageDisplayOptions
import app.ui.ImageLoader
import app.ui.ImageOptions
import app.ui.ImageRequestFactory
import app.ui.ImageScaleType
import app.ui.NumberFormatter
import app.ui.NumberStat
import app.ui.PayloadFlags
import app.ui.PayloadItem
import app.ui.QuotedSenderInfo
import app.ui.RoundedBackgroundHelper
import app.ui.RtlUtils
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ShareContent
import app.ui.SmartImageHolder
import app.ui.Stat
import app.ui.StatsInfo
import app.ui.SupervisorLazy
import app.ui.SupervisorValueFactory
import app.ui.TextContent
import app.ui.TuxIconParams
import app.ui.UrlModelConverter
import app.ui.ViewHolder2
import app.ui.ViewUtils
import app.ui.VisibleCount

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.StateListDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope

import online.lihon.tiktok.R

class ShareCommentReusedUISlot : ReusedUISlotAssem<ShareCommentReusedUISlot>(), AssemBindable,
    ScopeProvider {

    /**
     * Each lookup runs once, on first access, and the result is then cached for the life of this
     * slot instance.
     */
    val bubbleRootView by lazy { requireView().findViewById<View>(R.id.root) }
    val subtitleView by
        lazy { requireView().findViewById<TextView>(R.id.subtitle) }
    val avatarView by
        lazy { requireView().findViewById<SmartImageView>(R.id.avatar) }
    val commentMessageView by
        lazy { requireView().findViewById<TuxTextView>(R.id.comment_message_view) }
    val refContainerView by
        lazy { requireView().findViewById<FrameLayout>(R.id.comment_struct_ref_view) }
    val refImageView by
        lazy { requireView().findViewById<SmartImageView>(R.id.ref_img_view) }
    val refIconView by
        lazy { requireView().findViewById<TuxIconView>(R.id.ref_icon_view) }
    val refCountView by
        lazy { requireView().findViewById<TuxTextView>(R.id.ref_count_view) }

    /**
     * bindStats either hides this holder or takes its value() as a TuxTextView and fills it.
     */
    val refStatsHolder by
        lazy { SmartImageHolder(requireView().findViewById(R.id.comment_ref_stats)) }

    /**
     * Resolved through the supervisor. onViewCreated reads value and skips the width limits when
     * it is null.
     */
    val bubbleViewModel =
        SupervisorLazy(checkSupervisorPrepared(), SupervisorValueFactory(this, BubbleViewHolder::class.java, null))


    /**
     * 回复人卡片
     * */
    fun bindAvatar(context: Context, avatar: AvatarData) {
        val name = avatar.name
        // The replier's name fills the placeholder of a formatted string resource.
        subtitleView.text = context.getString(2131836410, name)

        // 头像
        val request = ImageRequestFactory.fromUrlModel(UrlModelConverter.toUrlModel(avatar.url))
        // The request is fully configured and bound to avatarView with into() before
        // loadWithListener starts it. The listener is keyed by the same name.
        request.postprocessor = DefaultImagePostprocessor.create()
        request.placeholder(R.drawable.c85)
        request.actualImageScaleType = ImageScaleType.SMALL
        request.into(avatarView)
        ImageLoader.loadWithListener(
            request, "ShareCommentAvatarView", name, 0, false, AvatarLoadListener(name), null, 220
        )
    }

    /**
     * 回复的正文
     * */
    fun bindMessage(content: ShareContent) {
        // Only EmptyContent and TextContent are handled. Any other ShareContent leaves the message
        // view as it was.
        when (content) {
            is EmptyContent -> {
                ViewUtils.applyVisibility(commentMessageView, 8)
            }
            is TextContent -> {
                commentMessageView.let { view ->
                    ViewUtils.applyVisibility(view, 0)
                    // With the gate on, emoji ids in the text are resolved against richTextInfos
                    // for this view. With it off, the raw text is shown.
                    view.text = if (ExperimentGate4.isEnabled()) {
                        EmojiIdMapper.mapEmojiIds(
                            view.context,
                            content.text,
                            content.richTextInfos,
                            view
                        )
                    } else {
                        content.text
                    }
                    // Line limit comes from the payload, and text beyond it ends in an ellipsis.
                    view.maxLines = content.maxLines
                    view.ellipsize = TextUtils.TruncateAt.END
                }
                // The payload's padding value goes through RtlUtils so the message spacing follows
                // the content and the layout direction.
                RtlUtils.updatePadding(commentMessageView, null, null, null, content.padding, false, 23)
            }
        }
    }

    /**
     * 被回复/引用的卡片
     * */
    fun bindReference(countInfo: CountInfo) {
        // HiddenCount also blanks the count text, so a reused view keeps no old "+N".
        when (countInfo) {
            is HiddenCount -> {
                ViewUtils.changeVisibility(8, refContainerView)
                ViewUtils.applyVisibility(refCountView, 8)
                refCountView.text = ""
            }
            is VisibleCount -> {
                ViewUtils.changeVisibility(0, refContainerView)
                ViewUtils.updateVisibility(refIconView, if (countInfo.showIcon) 0 else 8)
                // The badge shows only without the icon and with a positive count. For example,
                // showIcon=false with count=3 gives "+3", showIcon=true with count=3 gives the
                // icon and no text, and count=0 gives neither.
                val showCount = !countInfo.showIcon && countInfo.count > 0

                ViewUtils.applyVisibility(refCountView, if (showCount) 0 else 8)
                refCountView.text = if (showCount) "+${countInfo.count}" else ""

                // Thumbnail uses 4dp rounded corners and a full-colour ARGB_8888 bitmap, and
                // animated images start playing by themselves.
                val request = ImageRequestFactory.fromUrlModel(UrlModelConverter.toUrlModel(countInfo.url))
                request.displayOptions = ImageDisplayOptions(
                    ImageOptions().apply {
                        cornersRadius = DpConverter.dpToPx(4)
                    }
                )
                request.bitmapConfig = Bitmap.Config.ARGB_8888
                request.autoPlayAnimations = true
                request.into(refImageView)
                ImageLoader.load(request, "ShareCommentCard", null, false, null, null, null, 62)

                RtlUtils.updatePadding(refContainerView, null, null, null, countInfo.padding, false, 23)
            }
        }
    }

    /**
     * 计数信息
     * */
    fun bindStats(context: Context, stats: StatsInfo) {

        // When both stats are QuotedSenderInfo, the row is hidden and nothing is built. A later
        // bind with numeric stats shows it again through applyVisibility.
        val onlyQuoteCount = stats.secondStat is QuotedSenderInfo && stats.firstStat is QuotedSenderInfo
        if (onlyQuoteCount) {
            refStatsHolder.hide()
            return
        }


        (refStatsHolder.value() as TuxTextView?)?.let { view ->
            ViewUtils.applyVisibility(view, 0)

            val first: Stat<Int> = stats.firstStat
            val second: Stat<Long> = stats.secondStat

            val b = SpannableStringBuilder()

            // The formatted number fills the string's placeholder, while the raw count picks the
            // plural form.
            val s0 = if (first is NumberStat) {
                val s = NumberFormatter.formatInt((first.value as Number).toInt())
                context.resources.getQuantityString(
                    2131755253,
                    (first.value as Number).toInt(),
                    s
                )
            } else ""

            val s1 = if (second is NumberStat) {
                val s = NumberFormatter.formatLong((second.value as Number).toLong())
                context.resources.getQuantityString(
                    2131755252,
                    (second.value as Number).toLong().toInt(),
                    s
                )
            } else ""

            // Text is s0, then a single space carrying an ellipsis icon (only when both stats are
            // numeric), then s1. With only one numeric stat, that stat's text stands alone. With
            // neither, the view is shown with empty text.
            if (first is NumberStat) {
                b.append(s0)
                if (second is NumberStat) {

                    TuxIconParams().run {
                        // Icon drawable is built at 2dp square, and the span is sized with 4dp
                        // values plus the RTL flag.
                        this.height = DimenUtils.roundPx(DpConverter.dpToPx(2))
                        this.width = DimenUtils.roundPx(DpConverter.dpToPx(2))

                        this.iconRes = R.raw.icon_ellipsis_single
                        this.tintColorAttr = R.attr.a2d

                        val drawable: TuxIconDrawable = this.build(context)
                        val span = IconSpan(drawable, 2)
                        val isRtl = RtlUtils.isRtl(context)
                        span.setSize(
                            DimenUtils.roundPx(DpConverter.dpToPx(4)),
                            DimenUtils.roundPx(DpConverter.dpToPx(4)),
                            isRtl
                        )
                        // Start is taken before the space is appended, so the span covers exactly
                        // that one character. runCatching drops any failure from setSpan, and the
                        // text is still set.
                        val start: Int = b.length
                        b.append(" ")
                        runCatching {
                            b.setSpan(span, start, start + 1, 33)
                        }
                    }
                }
            }
            if (second is NumberStat) {
                b.append(s1)
            }

            view.text = SpannableString(b)
        }
    }

    /**
     * Bubble root: the target of the background, the width rule and the long-press popup.
     */
    fun contentView(): View {
        return bubbleRootView
    }

    /**
     * Accepts every object, but onBind(Any?) then casts it to ContentPayload.
     */
    override fun canBind(o: Any?): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.cpv
    }

    fun onBind(payload: ContentPayload) {

        // Container view's context is used for string and resource lookups in the bind methods.
        val context = getContainerView().context

        bindAvatar(context, payload.content.avatar)
        bindMessage(payload.content.message)
        bindReference(payload.content.reference)
        bindStats(context, payload.content.stats)
        // Background is applied after all content is bound.
        val backgroundConfig: BackgroundConfig2 = payload.backgroundConfig()
        RoundedBackgroundHelper.apply(contentView(), backgroundConfig)
    }

    override fun onBind(o: Any?) {
        onBind(o as ContentPayload)
    }

    override fun onPrepare(arg: Any?) {
    }

    override fun onReset() {
    }

    /**
     * Null or empty payloads mean a full bind. Entries that are not PayloadItem, and data that is
     * not PayloadFlags, are ignored. Each set flag rebinds only its section, reading the current
     * content from the item, so several payload items may rebind one section more than once.
     */
    override fun onBindPayloads(item: ViewHolder2, list: List<Any>?) {
        val payloadData = item as ContentPayload

        if (list.isNullOrEmpty()) {
            onBind(payloadData)
            return
        }

        val list2: MutableList<PayloadItem> = mutableListOf()

        for (obj in list) {
            if (obj is PayloadItem) {
                list2.add(obj)
            }
        }

        for (payload in list2) {
            when (val obj = payload.data) {
                is PayloadFlags -> {
                    val flags: PayloadFlags = obj
                    if (flags.updateAvatar) {
                        val context = getContainerView().context
                        bindAvatar(context, payloadData.getContent().avatar)
                    }
                    if (flags.updateMessage) {
                        bindMessage(payloadData.getContent().message)
                    }
                    if (flags.updateReference) {
                        bindReference(payloadData.getContent().reference)
                    }
                    if (flags.updateStats) {
                        val context2 = getContainerView().context
                        bindStats(context2, payloadData.getContent().stats)
                    }
                    if (flags.updateBackground) {
                        val backgroundConfig: BackgroundConfig2 = payloadData.backgroundConfig()
                        RoundedBackgroundHelper.apply(contentView(), backgroundConfig)
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Bubble width is min(260dp, helper's maximum). Inside it, the message may use that minus
     * 24dp, and the subtitle a further 20dp less. With a helper maximum above 260dp, the message
     * gets 236dp and the subtitle 216dp (each rounded to pixels). Without a view model, no limits
     * are set.
     */
    override fun onViewCreated(view: View) {

        val context2 = view.context
        val vm = bubbleViewModel.value as BubbleViewHolder?
        if (vm != null) {
            val bubbleMax = Math.min(
                DimenUtils.roundPx(DpConverter.dpToPx(260)),
                BubbleLayoutHelper.maxWidth(
                    BubbleLayoutHelper.INSTANCE,
                    context2,
                    vm.bubbleConfig,
                    0.0f,
                    0.0f,
                    124
                )
            )

            // Root width is set to WRAP_CONTENT, so the bubble shrinks to its content up to those
            // limits.
            contentView().let {
                val params = it.layoutParams as ViewGroup.LayoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewUtils.applyLayoutParams(it, params)
            }

            val innerMax = bubbleMax - DimenUtils.roundPx(DpConverter.dpToPx(24))
            subtitleView.maxWidth = innerMax - DimenUtils.roundPx(DpConverter.dpToPx(20))
            commentMessageView.maxWidth = innerMax
        }

        val appContext = AppContextHolder.context
        // Avatar foreground is replaced with an empty StateListDrawable.
        avatarView.foreground = StateListDrawable()

        // Long-press returns false when there is no host root. Otherwise it returns
        // showPopWindow's result, with the bubble root as target and the type parameter
        // "assemble_comment".
        ViewUtils.bindLongClick({
            currentHost?.root?.let {
                showPopWindow(
                    scene = PopBoardLogHelper.ParamsByScene.ReusedUISlot,
                    ids = with(requireHost()) {
                        investParams2.run{
                            mapOf(
                                BoardParamKey.type to "assemble_comment"
                            )
                        }
                    },
                    targetView = contentView(),
                    reverseScaleView = {
                        contentView()
                    }
                )
            } ?: false
        }, contentView())
    }

    override fun unBind() {
    }


    override fun checkParentScope() {
        // Checks against the same ChatRoomScope that parentScopes reports.
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override val parentScopes: List<Class<*>>
        get() = arrayListOf<Class<*>>(ChatRoomScope::class.java)
}
