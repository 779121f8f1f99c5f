/*
 * Renders one row of the AI canvas history list: a title, a status row whose icon and text follow
 * the item's ConversationStatus, and a card that shows either the item's remote image or a local
 * placeholder. onBindItemView does most of the work. It sets the text and status, sizes the card
 * from the image's aspect ratio and loads the URL, or, for in-progress rows without a usable URL,
 * calls bindImage. bindImage shows a fixed-size local image from the channel path when that file
 * exists. Otherwise it shows a drawable placeholder and reposts retryRunnable on contentView, 400
 * ms apart, up to 8 times. retryCount and cancelRetry are the shared state that keeps at most one
 * retry pending and stops it once a real image is bound.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.history

import app.ui.ActivityVMScope
import app.ui.AnchorProvider
import app.ui.AttachStateDispatcher
import app.ui.AttrResolver
import app.ui.CallerPage
import app.ui.CanvasEntrance
import app.ui.ComponentOwner
import app.ui.ConversationStatus
import app.ui.CornerUtils
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.HierarchyVMScope
import app.ui.HistoryCellLongClickListener
import app.ui.ImageLoadHelper
import app.ui.ImageLoader
import app.ui.LocalFile
import app.ui.PopupHolder
import app.ui.ReceiverVMScope
import app.ui.ScaleType2
import app.ui.UrlModelFactory2
import app.ui.ViewClickUtils
import app.ui.ViewUtils

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager

import java.util.Collections

import online.lihon.tiktok.R

/**
 * 历史会话列表项的 PowerCell 实现。
 *
 * 没有封面图且会话仍在生成中时，显示 Gecko 渠道里的本地占位图；
 * 该文件尚未就绪时，用 [retryRunnable] 每 400ms 重试一次，最多 8 次。
 */
class HistoryConversationCell : PowerCell<AnchorProvider>() {

    var popupHolder: PopupHolder? = null

    /**
     * Raw X of the most recent ACTION_DOWN on itemView, written by the touch listener set in
     * onBindItemView.
     */
    var progressRatio: Float = 0f

    /** 根据 VMScope 选择 [AiCanvasHistoryVM] 的获取方式 */
    val vm: AiCanvasHistoryVM by run {
        // scope is fixed to DefaultVMScope, so the when below takes the DefaultVMScope branch:
        // every owner provider returns this cell and the key is the view model's class name.
        val scope: Any = DefaultVMScope
        val viewModelClass = AiCanvasHistoryVM::class
        val owner: ComponentOwner = this
        val keyFactory = { viewModelClass.java.name }
        val argumentsFactory = { null }
        when {
            scope == ReceiverVMScope -> AssemVMLazy<AiCanvasHistoryVM>(
                { viewModelClass },
                keyFactory,
                { null },
                { owner },
                { owner },
                { owner },
                argumentsFactory,
                { owner },
                null,
                { owner }
            )

            scope is HierarchyVMScope -> {
                val ownerProvider = { owner }
                val storeOwnerProvider = { owner }
                // The owner is searched once, on first use, and then reused by all the providers
                // that need it.
                val resolvedOwner = lazy { scope.findOwner(ownerProvider) }
                AssemVMLazy<AiCanvasHistoryVM>(
                    { viewModelClass },
                    keyFactory,
                    DefaultViewModelFactory(),
                    { resolvedOwner.value },
                    { resolvedOwner.value },
                    storeOwnerProvider,
                    argumentsFactory,
                    { resolvedOwner.value },
                    { resolvedOwner.value },
                    { resolvedOwner.value }
                )
            }

            scope == DefaultVMScope -> AssemVMLazy<AiCanvasHistoryVM>(
                { viewModelClass },
                keyFactory,
                { null },
                { owner },
                { owner },
                { owner },
                argumentsFactory,
                { owner },
                null,
                { owner }
            )

            scope == ActivityVMScope -> AssemVMLazy<AiCanvasHistoryVM>(
                { viewModelClass },
                keyFactory,
                { null },
                { owner },
                { owner },
                { owner },
                argumentsFactory,
                null,
                null,
                { owner }
            )

            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    // -------------------------------------------------------------------------
    // View 引用（懒加载）
    // -------------------------------------------------------------------------

    /** 会话标题文本 */
    val titleTextView by lazy { itemView.findViewById<TuxTextView>(R.id.history_text_view) }

    /** 状态旁操作区 */
    val actionContainer by lazy { itemView.findViewById<LinearLayout>(R.id.history_action_container) }

    /** 状态旁图标（勾 / 叹号） */
    val iconView by lazy { itemView.findViewById<TuxIconView>(R.id.history_action_icon) }

    /** 状态文案 */
    val statusTextView by lazy { itemView.findViewById<TuxTextView>(R.id.history_action_text_view) }

    /** 封面图容器（背景色 + 圆角） */
    val contentView by lazy { itemView.findViewById<View>(R.id.history_card_content) }

    /** 封面图 */
    val imageView by lazy { itemView.findViewById<SmartImageView>(R.id.history_card_image_view) }

    /** Gecko 占位图未就绪时显示的占位图 */
    val placeholderView by lazy { itemView.findViewById<ImageView>(R.id.history_card_placeholder_view) }

    /** 最近一次绑定的 item */
    var currentItem: AnchorProvider? = null

    /** 记录已为 itemView 注册过 attach 监听，避免重复注册 */
    var attachListenerAdded = false

    /** 为 true 时绑定时不再设置背景色 */
    var backgroundApplied = false

    /** Gecko 占位图文件未就绪时的重试次数，最多 8 次 */
    var retryCount = 0

    /**
     * Posted on contentView by bindImage; each run re-enters bindImage, which either loads the
     * now-present local file or posts this runnable again while retryCount is under 8.
     */
    val retryRunnable = object : Runnable {
        override fun run() {
            // Does nothing when no item has been bound to this cell.
            if (currentItem == null) return
            bindImage()
        }
    }

    // -------------------------------------------------------------------------
    // PowerCell 生命周期
    // -------------------------------------------------------------------------

    override fun getLayoutId(): Int = R.layout.chb

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // Rounds the card container's corners to 8 dp once, at view creation, so rebinds don't
        // repeat it.
        CornerUtils.setRadius(
            contentView,
            DpConverter.toDp(8f)
        )
    }

    override fun onBindItemView(item: AnchorProvider) {
        super.onBindItemView(item)
        // Kept so retryRunnable can tell whether the cell holds an item.
        currentItem = item
        // itemView is reused across binds, so the attach listener is added only on the first bind
        // of this cell.
        if (!attachListenerAdded) {
            attachListenerAdded = true
            itemView.addOnAttachStateChangeListener(AttachStateDispatcher(this, 25))
        }
        // Highlighted rows get the a10 attribute colour and all others become transparent; this is
        // skipped while backgroundApplied is true.
        if (!backgroundApplied) {
            applyBackgroundColor(item)
        }
        titleTextView.setText(item.title)
        titleTextView.setTuxFont(
            if (item.bold) {
                102
            } else {
                101
            }
        )

        val context = itemView.context

        // Each status sets the status row's visibility, icon and text; e.g. COMPLETED shows the
        // green tick and ready text only for a bold item, otherwise it hides the row.
        when (item.status) {
            ConversationStatus.COMPLETED -> {
                setTextMarginStart(4)
                if (item.bold) {
                    actionContainer.setVisibility(android.view.View.VISIBLE)

                    iconView.setVisibility(android.view.View.VISIBLE)
                    iconView.setIconRes(R.raw.icon_color_tick_circle_green)
                    iconView.setAutoMirror()
                    iconView.setBackground(null)
                    statusTextView.setText(context.getString(R.string.dmi_canvas_image_ready))
                } else {
                    actionContainer.setVisibility(android.view.View.GONE)
                    iconView.setBackground(null)
                }
            }

            ConversationStatus.IN_PROGRESS -> {
                // No icon is shown while generating, so the text gets no start gap; the other
                // statuses use 4 dp.
                setTextMarginStart(0)
                actionContainer.setVisibility(android.view.View.VISIBLE)

                iconView.setVisibility(android.view.View.GONE)
                iconView.setBackground(null)
                statusTextView.setText(context.getString(R.string.dmi_xbridge_generating))
            }

            // FAILED and CLARIFY share the same tinted exclamation icon, icon background and
            // message.
            ConversationStatus.FAILED, ConversationStatus.CLARIFY -> {
                setTextMarginStart(4)
                actionContainer.setVisibility(android.view.View.VISIBLE)

                iconView.setVisibility(android.view.View.VISIBLE)
                iconView.setIconRes(R.raw.icon_exclamation_mark_circle_fill)
                iconView.setTintColorRes(R.attr.a0f)
                iconView.setBackgroundResource(R.drawable.cb8)
                statusTextView.setText(context.getString(R.string.dmi_canvas_image_too_complexly_generate))
            }

            ConversationStatus.UNSUPPORTED -> {
                setTextMarginStart(4)
                actionContainer.setVisibility(android.view.View.GONE)
                iconView.setBackground(null)
            }
        }

        // Set only when imageUrl parses to a Uri; otherwise the fallback below chooses between the
        // placeholder and hiding the card.
        var mediaResized = false

        item.imageUrl?.let { url ->
            val uri = kotlin.runCatching {
                UriProtector.parse(url)
            }.getOrNull()

            if (uri != null) {
                // Stops any pending placeholder retry, which would otherwise later run bindImage
                // and replace this image with the fixed-size placeholder.
                cancelRetry()
                mediaResized = true

                val cardW = contentView.layoutParams.width
                val entrance = item.entrance
                val imageW = item.width
                val imageH = item.height

                // 宽高缺失时按 1:1，故事入口固定按 3:4
                val aspectRatio = if (imageW > 0 && imageH > 0) imageW.toFloat() / imageH.toFloat() else 1f
                // Example: card width 300 px with a 600×800 image gives ratio 0.75 and height 400;
                // a missing width or height uses 1 (height 300); the STORY entrance always uses
                // 0.75 whatever the image size.
                val effectiveAspectRatio = when (entrance) {
                    CanvasEntrance.STORY -> 0.75f
                    else -> aspectRatio
                }

                contentView.apply {
                    // toInt truncates, e.g. 300 / 0.7 = 428.57 becomes 428.
                    val h = (cardW / effectiveAspectRatio).toInt()
                    val lp = layoutParams
                    lp.height = h
                    layoutParams = lp
                }.setVisibility(android.view.View.VISIBLE)
                contentView.setAlpha(1.0f)

                // Falls back to 0, which is transparent, when the attribute resolves to null.
                contentView.setBackgroundColor(
                    AttrResolver.resolveColor(R.attr.a0q, itemView.context) ?: 0
                )

                imageView.setVisibility(android.view.View.VISIBLE)
                placeholderView.setVisibility(android.view.View.GONE)

                val cardKey = item.imageUrl
                val width = contentView.layoutParams.width
                val height = contentView.layoutParams.height
                // The load runs only when both layout dimensions are positive pixel sizes and the
                // URL is not blank; the requested size is the card's size.
                if (width > 0 && height > 0) {
                    if (cardKey != null && cardKey.isNotBlank()) {
                        ImageLoadHelper.loadImage(
                            target = imageView,
                            url = UrlModelFactory2.fromUrls(Collections.singletonList(cardKey)),
                            callerPage = CallerPage.STICKER_MSG_UGC.callerId,
                            width = width,
                            height = height,
                            placeholderId = 0,
                            processors = null,
                            localExpPosition = null
                        )
                    }
                }

            }
        }

        // Without a usable URL, an in-progress row restarts the retry count and shows the local
        // placeholder; any other status cancels retries and hides the card.
        if (!mediaResized) {
            if (item.status == ConversationStatus.IN_PROGRESS) {
                retryCount = 0
                bindImage()
            } else {
                cancelRetry()
                contentView.setVisibility(android.view.View.GONE)
            }
        }

        ViewClickUtils.setClickListener(itemView) { vm.onConversationClick(item) }

        // Returning false leaves the event unconsumed, so click and long-click handling still run.
        itemView.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                progressRatio = event.rawX
            }
            false
        }
        // A new long-click listener is built on each bind so it carries the current item.
        itemView.setOnLongClickListener(HistoryCellLongClickListener(this, item)
        )
    }

    /**
     * Both resets matter: the count lets a later bindImage get a full 8 retries, and the removal
     * keeps a queued run from overwriting the current card.
     */
    fun cancelRetry() {
        retryCount = 0
        HandlerHook.viewRemoveCallbacks(contentView, retryRunnable)
    }

    /**
     * Runs on every bind while backgroundApplied is false, and the explicit 0 resets any highlight
     * left from a previous item.
     */
    fun applyBackgroundColor(item: AnchorProvider) {
        if (item.highlighted) {
            itemView.setBackgroundColor(
                AttrResolver.resolveColor(R.attr.a10, itemView.context) ?: 0
            )
        } else {
            itemView.setBackgroundColor(0)
        }
    }

    /**
     * Forces the card to a fixed 44×62 dp, then shows the channel's local file if it exists;
     * otherwise it shows the drawable placeholder and schedules another try.
     */
    fun bindImage() {
        contentView.apply {
            contentView.setVisibility(android.view.View.VISIBLE)
            contentView.setAlpha(1.0f)
            val h = DimenUtils.toPx(DpConverter.toDp(62))
            val w = DimenUtils.toPx(DpConverter.toDp(44))
            val lp = contentView.layoutParams
            lp.width = w
            lp.height = h
            contentView.layoutParams = lp
        }

        val manager = pluggableSpiForReal(IDMGeckoCommonChannelManager::class.java)
        // The channel path counts only if a file exists there; a missing manager or path also
        // leads to the placeholder branch.
        val channelPath = manager?.getChannelPath()?.takeIf { LocalFile(it).exists() }

        if (channelPath != null) {
            // Success ends retrying and resets the count.
            cancelRetry()
            contentView.background = null

            imageView.setVisibility(android.view.View.VISIBLE)
            placeholderView.setVisibility(android.view.View.GONE)

            val req = ImageLoader.load(LocalFile(channelPath)).apply {
                scaleType = ScaleType2.FIT_XY
                fadeIn = true
                into(imageView)
            }

            ViewUtils.submitImageRequest(req)
        } else {
            contentView.setBackgroundResource(R.drawable.cas)

            imageView.setVisibility(android.view.View.GONE)
            // Clears the image view's controller before the view is hidden.
            imageView.setController(null)

            placeholderView.setVisibility(android.view.View.VISIBLE)

            // With 8 retries 400 ms apart, the cell waits about 3.2 s after the first attempt
            // before it stops; removing first keeps at most one run queued.
            if (retryCount < 8) {
                retryCount++
                HandlerHook.viewRemoveCallbacks(contentView, retryRunnable)
                HandlerHook.viewPostDelay(contentView, retryRunnable, 400L)
            }
        }
    }

    fun setTextMarginStart(startDp: Int) {
        val view = statusTextView
        var lp = view.layoutParams
        // The margin changes only for LinearLayout params, but the params are reassigned either
        // way, which requests a new layout.
        if (lp is LinearLayout.LayoutParams) {
            (lp as? ViewGroup.MarginLayoutParams)?.marginStart = DimenUtils.toPx(DpConverter.toDp(startDp))
        }
        view.layoutParams = lp
    }
}
