/*
 * Binds one live-notification row inside a list cell. A NoticeModel bind sets the unread styling,
 * the sender avatar or a fallback icon, an optional arrow, a trailing notificationView shaped by
 * the notice's uiType, the formatted title, and the click and long-click handlers. Each bind
 * replaces bindJob, a main-thread coroutine scope that carries the async icon load; detaching
 * cancels it, and both detaching and onDestroy unregister notificationView from the
 * live_event_update_result bus. The noticeItem field holds the most recently bound notice, so a
 * posted title update and the attach-time show events act on the current item. Every tap ends in
 * vm.onNoticeClick with a jump type chosen for the tapped region.
 */
package com.ss.android.ugc.aweme.live.toplives.notifications

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.ui.ActionButton2
import app.ui.AppContextHolder6
import app.ui.ArrowAnimator
import app.ui.AttrResolver
import app.ui.AvatarView3
import app.ui.AvatarView4
import app.ui.CharSequenceUtils2
import app.ui.ClickTracker13
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventBus5
import app.ui.EventFactory
import app.ui.FeatureFlags8
import app.ui.ImageLoader3
import app.ui.LiveNotificationView
import app.ui.NoticeLongClickListener
import app.ui.NoticeModel
import app.ui.RtlUtils
import app.ui.TextDictionary
import app.ui.TextFormatter
import app.ui.TuxIconLoader
import app.ui.ViewInjector
import app.ui.ViewUtils
import app.ui.gone
import app.ui.visible
import com.bytedance.android.livesdk.model.message.common.TextPiece
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.live.toplives.notifications.vm.LiveNotificationListViewModel
import dnh.ClickGuardWrapper
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import app.click.TrackedClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R
import webcast.api.feed.NoticeItem

/**
 * A PowerCell bound to NoticeModel. The view lookups below are lazy, so each id is resolved once
 * per cell, on first use, after the item view exists.
 */
class LiveNotificationItem : PowerCell<NoticeModel>() {
    /**
     * The list view model shared by the cell; every click region forwards to its onNoticeClick.
     */
    private val vm by assemViewModel(LiveNotificationListViewModel::class)
    /**
     * The leading block: avatar, fallback icon, arrow and title. It gets its own click target.
     */
    private val content: ViewGroup by lazy { itemView.findViewById(R.id.kxn) }
    /**
     * The trailing block holding notificationView and the live badge; it is a separate click
     * target.
     */
    private val trailing: ViewGroup by lazy { itemView.findViewById(R.id.kxm) }
    val notificationView: LiveNotificationView by lazy { trailing.findViewById(R.id.kwj) }
    private val background: View by lazy { itemView.findViewById(R.id.hz4) }
    private val liveBadge: View by lazy { trailing.findViewById(R.id.kr2) }
    private val avatarImage: AvatarView3 by lazy { content.findViewById(R.id.khs) }
    private val icon: TuxIconView by lazy { content.findViewById(R.id.khr) }
    private val arrow: View by lazy { content.findViewById(R.id.hyq) }
    val title: TextView by lazy { content.findViewById(R.id.lhc) }
    /**
     * A tinted copy of the cmc drawable for the whole row while unread. It is null when the
     * context is missing, and stays untinted when the attribute colour does not resolve, because
     * return@apply leaves only the apply block.
     */
    private val unreadBackground: Drawable? by lazy {
        itemView.context?.let { context ->
            ResourcesCompat.getDrawable(context.resources, R.drawable.cmc, null)?.apply {
                setTint(
                    AttrResolver.getColor(R.attr.a0w, context) ?: return@apply
                )
            }
        }
    }

    /**
     * notificationView may have registered on the bus for a buttonType 2 notice, so the
     * registration is dropped with the cell.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus5.unregister("live_event_update_result", notificationView)
    }

    /**
     * Cancelling the scope stops a pending icon load, so it cannot land on a view that is about to
     * be recycled. The bus registration is removed for the same reason.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        bindJob?.cancel()
        bindJob = null
        EventBus5.unregister("live_event_update_result", notificationView)
    }

    /**
     * The notice from the latest bind; posted title updates and attach events compare against or
     * read it.
     */
    private var noticeItem: NoticeItem? = null
    private var bindJob: CoroutineScope? = null
    /**
     * Payloads are ignored: every call rebinds every part of the row from the item.
     */
    override fun onBindItemView(item: NoticeModel, payloads: List<Any?>) {
        // The previous scope is cancelled before a new one is made, so an icon load started for an
        // earlier item cannot overwrite this one.
        bindJob?.cancel()
        // SupervisorJob keeps one failed child from cancelling the scope; Main.immediate runs
        // main-thread work without re-posting when already on the main thread.
        bindJob = CoroutineScope(
            SupervisorJob() + Dispatchers.Main.immediate
        )

        var holderItem = item.noticeItem
        noticeItem = holderItem

        // Unread rows get both the inner tinted background view and the row background; read rows
        // clear both, so recycled cells carry no unread styling.
        if (!holderItem.hasRead) {
            val ctx = context
            // The inner drawable is loaded only while the view has none, so later binds reuse it.
            if (ctx != null && background.background == null) {
                // Any exception while loading or tinting is swallowed and leaves the background
                // unset; the view is still made visible below.
                try {
                    val drawable = ctx.resources.getDrawable(R.drawable.cmc, null)
                    val tint = AttrResolver.getColor(R.attr.a0w, ctx)
                    if (tint != null) {
                        if (drawable != null) {
                            // mutate gives this drawable its own state, so the tint does not reach
                            // other drawables loaded from the same resource.
                            drawable.mutate()?.setTint(tint)
                            background.background = drawable
                        }
                    } else if (drawable != null) {
                        background.background = drawable
                    }
                } catch (e: Exception) {
                }
            }
            background.visible()
            itemView.background = unreadBackground
        } else {
            itemView.background = null
            background.gone()
        }

        val uiInfo = holderItem.showUiInfo
        val noticeType: Int = holderItem.noticeType

        // The placeholder and badge are reset on every bind, so a recycled cell shows nothing
        // stale when the new item has no sender.
        avatarImage.setPlaceholderImage(null)
        liveBadge.gone()

        var hasAvatarUrl = false
        if (uiInfo != null) {
            val fromUserList = uiInfo.fromUserList
            if (fromUserList != null && !fromUserList.isEmpty()) {
                // Only the first sender in fromUserList drives the badge and avatar.
                val fromUser = ListProtector.get(fromUserList, 0)
                if (fromUser != null) {
                    if (fromUser.isLiving) {
                        liveBadge.visible()
                    } else {
                        liveBadge.gone()
                    }

                    val avatarUrl = fromUser.avatarUrl
                    val noticeUrl = avatarUrl?.noticeUrl
                    // The avatar is bound only when both the URL model and its noticeUrl exist;
                    // that single URL is also the list passed to ImageUrlModel.
                    if (avatarUrl != null && noticeUrl != null) {
                        val model = ImageUrlModel(
                            avatarUrl.noticeUrl,
                            Collections.singletonList(noticeUrl)
                        )
                        avatarImage.bindImage(model, false, null, null, false, true, null, null, false, null)
                        // This flag decides between the avatar and the fallback icon below.
                        hasAvatarUrl = true
                    }
                }
            }
        }

        // With no avatar, the fallback icon needs uiInfo, a tuxId and a context. The icon is
        // cleared and shown first, then filled in when the load finishes.
        if (!hasAvatarUrl) {
            if (uiInfo != null) {
                uiInfo.tuxId?.let { tuxId ->
                    val tuxColor = uiInfo.tuxColor
                    context?.let { ctx ->
                        icon.tuxIcon = null
                        icon.visible()
                        // The load runs on IO in bindJob and switches to Main to assign the
                        // result, so a rebind or detach cancels it before it can assign.
                        bindJob?.launch(Dispatchers.IO) {
                            val tuxIcon = TuxIconLoader.load(ctx, tuxId, tuxColor)
                            withContext(Dispatchers.Main) {
                                icon.tuxIcon = tuxIcon
                            }
                        }
                    }
                }
            }
        } else {
            icon.gone()
        }

        // The arrow animates only for noticeType 4 or 5 while the live badge is hidden. It is
        // shifted 4dp toward the end: toPx(4) in LTR and toPx(-4) in RTL layouts.
        if ((noticeType == 4 || noticeType == 5)
            && liveBadge.visibility != View.VISIBLE
        ) {
            (arrow as ArrowAnimator).playAnimation()
            (if (RtlUtils.isRtl(itemView)) DpConverter.toPx(-4) else DpConverter.toPx(4))
                .let {
                    ViewUtils.prepareForUpdate(arrow)
                    arrow.translationX = it
                }
        } else {
            arrow.gone()
        }

        notificationView.let { view ->
            view.notice = holderItem
            uiInfo?.let {
                if (view.context == null) {
                    view.gone()
                }
                // Any earlier registration is dropped before reconfiguring, so only a buttonType 2
                // notice re-registers below.
                EventBus5.unregister("live_event_update_result", view)
                view.uiInfo = it

                // All optional children start hidden, and each uiType branch shows only its own.
                view.avatarView?.gone()
                view.buttonView?.gone()
                view.tuxIconView?.gone()

                // jumpType resets to 0 so that a uiType that sets none does not keep the previous
                // item's value.
                view.jumpType = 0

                // uiType 0 hides the view; 1 shows a button; 2 a 56dp image; 3 a chevron. Any
                // other value leaves the view's visibility as it was.
                when (it.uiType) {
                    0 -> {
                        view.gone()
                    }
                    1 -> {
                        view.visible()

                        // A missing button or jumpType gives 0.
                        view.jumpType = it.button?.jumpType ?: 0

                        it.button?.let { button ->
                            if (view.buttonView == null) {
                                // The button is created once per notificationView, 34dp high, and
                                // reused on later binds.
                                val actionButton = ActionButton2(view.context, null, 6, 0).apply {
                                    this.setEnabled(true)
                                    this.setButtonVariant(1)
                                    this.setButtonSize(1)
                                    height = DimenUtils.roundToInt(
                                        DpConverter.toPx(34)
                                    )
                                }
                                view.buttonView = actionButton
                                view.addView(actionButton)
                            }

                            view.buttonView?.let { btn ->
                                val text = when (button.buttonType) {
                                    1 -> {
                                        val fromUserList = view.uiInfo?.fromUserList
                                        if (fromUserList.isNullOrEmpty()) {
                                            view.context.getString(R.string.kas)
                                        } else {
                                            val user = ListProtector.get(fromUserList, 0)
                                            if (user != null) {
                                                val followStatus = user.followStatus
                                                // Example: followStatus 2L gives null text, so the
                                                // visibility check below never shows the button, and
                                                // it stays hidden from the reset above.
                                                if (followStatus != null && (followStatus == 1L || followStatus == 2L)) {
                                                    null
                                                } else {
                                                    view.context.getString(R.string.kas)
                                                }
                                            } else {
                                                view.context.getString(R.string.kas)
                                            }
                                        }
                                    }
                                    2 -> {
                                        view.context.getString(2131853054)
                                    }
                                    3 -> {
                                        view.context.getString(2131858987)
                                    }
                                    else -> {
                                        null
                                    }
                                }
                                btn.text = text
                            }

                            // The button is shown only when its text is non-empty.
                            view.buttonView?.let { btn ->
                                btn.text?.let { text ->
                                    if (CharSequenceUtils2.hasText(text)) {
                                        btn.visible()
                                    }
                                }
                            }

                            // Only buttonType 2 listens for live_event_update_result on this view.
                            if (button.buttonType == 2) {
                                EventBus5.register("live_event_update_result", view)
                            }
                        }
                    }
                    2 -> {
                        view.visible()

                        view.jumpType = it.defaultJumpType

                        // The image view is created once per notificationView: 56dp square with a
                        // 10dp corner radius and centre-crop scaling.
                        if (view.avatarView == null) {
                            val avatarView = AvatarView4(view.context).apply {
                                cornerRadius = DpConverter.toPx(10)
                            }
                            val size = 56
                            val layoutParams = FrameLayout.LayoutParams(
                                DimenUtils.roundToInt(
                                    DpConverter.toPx(size)
                                ),
                                DimenUtils.roundToInt(
                                    DpConverter.toPx(size)
                                )
                            )
                            ViewUtils.prepareForUpdate(avatarView)
                            avatarView.layoutParams = layoutParams
                            avatarView.scaleType = ImageView.ScaleType.CENTER_CROP
                            view.avatarView = avatarView
                            view.addView(avatarView)
                        }

                        // The right image is decoded at 56dp square into avatarView. The image
                        // view stays hidden unless rightImage has a noticeUrl.
                        view.uiInfo?.rightImage?.let { image ->
                            image.noticeUrl?.let { noticeUrl ->
                                val size = 56
                                val request = ImageLoader3.load()
                                    .resize(
                                        DimenUtils.roundToInt(
                                            DpConverter.toPx(size)
                                        ),
                                        DimenUtils.roundToInt(
                                            DpConverter.toPx(size)
                                        )
                                    )
                                request.setUrl(noticeUrl)
                                request.into(view.avatarView)
                                view.avatarView?.visible()
                            }
                        }
                    }
                    3 -> {
                        view.visible()

                        view.jumpType = it.defaultJumpType

                        // The chevron is created once: an 8x15dp icon inside a 16dp box, aligned
                        // to the end and centred vertically.
                        if (view.tuxIconView == null) {
                            val tuxIconView = TuxIconView(view.context).apply {
                                tintColorRes = R.attr.a2d
                                iconRes = R.raw.icon_chevron_right_fill_ltr
                                iconHeight = DimenUtils.roundToInt(
                                    DpConverter.toPx(15)
                                )
                                iconWidth = DimenUtils.roundToInt(
                                    DpConverter.toPx(8)
                                )

                                val layoutParams = FrameLayout.LayoutParams(
                                    DimenUtils.roundToInt(
                                        DpConverter.toPx(16)
                                    ),
                                    DimenUtils.roundToInt(
                                        DpConverter.toPx(16)
                                    )
                                ).apply {
                                    this.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                                }
                                this.layoutParams = layoutParams
                            }
                            view.tuxIconView = tuxIconView
                            view.addView(tuxIconView)
                        }
                        view.tuxIconView?.visible()
                    }
                }
            }
        }
        // The title is built only when uiInfo carries content text; otherwise the title keeps
        // whatever text it had.
        uiInfo?.content?.let { content ->
            content.text?.let { text ->
                val ctx = context
                // Without a context, or when the attribute does not resolve, the colour falls back
                // to 0.
                val titleColor = if (ctx != null) {
                    AttrResolver.getColor(R.attr.a2a, ctx) ?: 0
                } else {
                    0
                }

                // %x prints an Int as unsigned hex. Example: opaque black, -16777216, becomes
                // "#ff000000", while 0 becomes "#0".
                val hexColor = "#%x".format(titleColor)

                val paint = TextPaint(title.paint)
                val textWidth = title.width
                // These loops rewrite the model's own format objects: each formatted piece gets
                // the title colour and weight 500, and the default format gets size 14 and weight
                // 400.
                text.pieces.forEach { piece ->
                    piece.format?.let {
                        it.color = hexColor
                        it.weight = 500
                    }
                }
                // The displayed string comes from TextDictionary by key; a missing or empty entry
                // yields TextFormatter.EMPTY.
                val key: String? = text.key
                val desc: String? =
                    TextDictionary.getInstance().getText(key)

                text.defaultFormat.apply {
                    color = hexColor
                    fontSize = 14
                    weight = 400
                }

                // There are three outcomes: pieces merged into the template, the whole string
                // coloured with the default format, or EMPTY.
                val spannableTitle: Spannable = if (!desc.isNullOrEmpty()) {
                    val pieces = text.pieces
                    if (pieces != null && pieces.size != 0) {
                        try {
                            val parts = ArrayList<CharSequence>()
                            val pieceMap: HashMap<Int, TextPiece> = LinkedHashMap()
                            // splitPieces fills parts and pieceMap. The spannable is built only
                            // when at least one part exists and the counts match; otherwise, or on
                            // an exception, the title is EMPTY.
                            TextFormatter.splitPieces(desc, text.pieces, parts, pieceMap, null)
                            if (parts.size > 0 && parts.size == pieceMap.size) {
                                TextFormatter.buildSpannable(text, parts, pieceMap)
                            } else {
                                TextFormatter.EMPTY
                            }
                        } catch (e: Exception) {
                            TextFormatter.EMPTY
                        }
                    } else {
                        // With no pieces, the whole string takes the default colour. Flag 18 is
                        // SPAN_INCLUSIVE_INCLUSIVE, so the span spans all of it.
                        val string = SpannableString(desc)
                        val defaultFormat = text.defaultFormat
                        if (defaultFormat != null && !TextUtils.isEmpty(defaultFormat.color)) {
                            val span = ForegroundColorSpan(TextFormatter.parseColor(defaultFormat.color))
                            val length = string.length
                            try {
                                string.setSpan(span, 0, length, 18)
                            } catch (e: Throwable) {
                            }
                        }
                        string
                    }
                } else {
                    TextFormatter.EMPTY
                }

                // A builder copy is set again after a post. The check skips it when the cell has
                // been rebound to another notice before the runnable runs.
                val payload = SpannableStringBuilder(spannableTitle)
                title.text = spannableTitle
                HandlerHook.viewPost(title, Runnable {
                    if (noticeItem == holderItem) {
                        title.text = payload
                    }
                })
            }
        }

        // Each region gets its own jump type, and all of them funnel into vm.onNoticeClick with
        // the 1-based displayPosition.
        item.noticeItem.let { clickItem ->
            val handleJump: (Int) -> Unit = { jumpType ->
                vm.onNoticeClick(clickItem, jumpType, displayPosition)
            }

            // A tap on the row background uses the notice's defaultJumpType, or 0 without uiInfo.
            itemView.setOnClickListener {
                handleJump(clickItem.showUiInfo?.defaultJumpType ?: 0)
            }
            itemView.isLongClickable = true

            // The content block prefers the first sender's jumpType over defaultJumpType; with no
            // uiInfo it uses 0.
            var jumpType: Int

            val uiInfo = clickItem.showUiInfo
            if (uiInfo != null) {
                jumpType = uiInfo.defaultJumpType
                val fromUserList = uiInfo.fromUserList
                if (fromUserList != null && !fromUserList.isEmpty()) {
                    ListProtector.get(fromUserList, 0)?.let { fromUser ->
                        jumpType = fromUser.jumpType
                    }
                }
            } else {
                jumpType = 0
            }

            content.setOnClickListener {
                handleJump(jumpType)
            }

            // The trailing block uses the content text's jumpType.
            val textJumpType = clickItem.showUiInfo?.content?.jumpType ?: 0
            trailing.setOnClickListener {
                handleJump(textJumpType)
            }

            // This is read after the uiType switch above has set jumpType for this bind, so the
            // listener keeps this item's value.
            val notificationJumpType = notificationView.jumpType
            val view: View = notificationView
            val listener = View.OnClickListener {
                handleJump(notificationJumpType)
            }
            // The base listener is wrapped by the click guard only when the flag is on, then
            // wrapped by TrackedClickListener.
            val guardedListener: View.OnClickListener =
                if (FeatureFlags8.clickGuardEnabled) ClickGuardWrapper(listener) else listener
            val onClickListener = TrackedClickListener(guardedListener)

            // In the offline context the injector runs on the view before the listener is set.
            if (AppContextHolder6.current.isOffline()) {
                ViewInjector.instance.injectViewListener(view)
            }
            view.setOnClickListener(onClickListener)

            // One long-click listener for this notice is shared by all four click regions.
            item.noticeItem.let {
                val onLongClickListener = NoticeLongClickListener(this, it)

                itemView.setOnLongClickListener(onLongClickListener)
                content.setOnLongClickListener(onLongClickListener)
                trailing.setOnLongClickListener(onLongClickListener)
                notificationView.setOnLongClickListener(onLongClickListener)
            }
        }
    }

    /**
     * On each attach, a show event is logged for the notice from the latest bind at its current
     * displayPosition.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()

        val position = displayPosition
        noticeItem.let {
            ClickTracker13.logNoticeEvent("show", null, position, it, null)

            val fromUser = it?.showUiInfo?.fromUserList?.let { list ->
                if (list.isEmpty()) null else ListProtector.get(list, 0)
            }
            // The live-show event is sent only when the first sender is live; the anchor id falls
            // back to 0L.
            if (fromUser?.isLiving == true) {
                val targetItem = noticeItem
                val targetFollowStatus = targetItem?.showUiInfo?.fromUserList?.let { list ->
                    if (list.isEmpty()) null else ListProtector.get(list, 0)
                }
                val event = EventFactory.create("livesdk_live_show")
                event.put("live_merge", "enter_from_merge")
                event.put("live_activity_notification_message_head", "enter_method")
                event.put("click", "action_type")
                event.put(targetItem?.anchorId ?: 0L, "anchor_id")
                event.put(targetItem?.roomId, "room_id")
                event.put(targetFollowStatus?.followStatus, "follow_status")
                event.send()
            }
            // buttonType 3 also logs an entrance-show event with the current user's id.
            if (noticeItem?.showUiInfo?.button?.buttonType == 3) {
                val event = EventFactory.create("livesdk_live_entrance_show")
                event.put("live_merge", "enter_from_merge")
                event.put(
                    UserService.getInstance().user().currentUserId,
                    "user_id"
                )
                event.put("live_activity_notification_message_button", "live_entrance_name")
                event.put("click", "action_type")
                event.send()
            }
        }
    }

    /**
     * The adapter position as 1-based; example: position 0 gives 1. A negative position, such as
     * no position, gives -1.
     */
    val displayPosition: Int
        get() = bindingAdapterPosition.takeIf { it >= 0 }?.let { it + 1 } ?: -1

    /**
     * Inflates the hoc layout; the lazy lookups above read ids from this view.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return inflateItemView(parent, R.layout.hoc)
    }
}
