/*
 * Runs the bulletin board's long-press action panel, its emoji reaction panel, the popup events
 * and the unsubscribe-intro dialog. The assem registers with AbilityLookup, answers one
 * interaction scope, listens on the EventBus from onCreate to onDestroy, and hides its panels on
 * pause. Opening a panel records the cell's ability in emojiAbility, fades in the overlay content
 * and fills emojiPanel with the item. It then posts a positioner object that receives the measured
 * offsets. hidePanel reverses this: it fades and collapses the views, removes the list touch
 * blocker and shows the unread indicator again. View lookups are lazy and cached in fields.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.Gson
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinPhotoItem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinBaseCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinHybridMessageCardCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPublishViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.UnreadIndicatorAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.DownloadVideoInfo
import kotlin.math.max
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import shared.AbSettings
import shared.Ability
import shared.AbilityLookup
import app.ui.AbilityProvider
import shared.ActionMenuItem
import shared.AssemHosts
import shared.AssemLifecycleBinder
import shared.AssemParam
import shared.AssemStates
import shared.AssemVMs
import shared.BulletinBoardParam
import shared.BulletinHybridCardItem
import shared.BulletinLiveRoomItem
import shared.BulletinLog
import shared.BulletinPopupEvent
import app.ui.BulletinProfileState
import shared.BulletinTrack
import shared.BulletinLayoutSetting
import shared.CellListStates
import shared.CellListView
import shared.CellUpdate
import shared.ComposeHost
import shared.ComposePopupSetting
import shared.ComposeSheets
import app.ui.ConfirmDialogBuilder
import shared.DebugLog
import shared.Dimens
import shared.EmojiPanelPositioner
import shared.EmojiReactionSetting
import shared.EventParams
import shared.EventReporter
import shared.EventSubscriber
import shared.FloatHolder
import shared.IconDrawableBuilder
import shared.IconSpec
import shared.ImmersiveSetting
import shared.InsetsPadding
import shared.Interpolators
import shared.ItemScopes
import shared.ItemViewModelLazy
import shared.LongPressPanelPositioner
import shared.NumberUtils
import shared.OverlayLayout
import shared.PanelViews
import shared.PopupBuilder
import shared.PopupButtons
import shared.PopupDialog
import shared.PopupSheetContent
import shared.PreparedValue
import shared.ReportClickListener
import shared.ScreenFlags
import app.ui.ScreenInfo
import shared.StateSubscriptions
import shared.StatusBars
import shared.SubscribeConfigs
import shared.TouchBlocker
import shared.UnsubscribeIntroEvent
import shared.UriParams
import shared.VMClearHook
import shared.VMDefaults
import shared.VMStores
import shared.ViewHooks
import shared.ViewModelSlot
import shared.VisibilityUtils
import shared.WindowMetricsFactory
import shared.WindowMetricsReader
import shared.WithDrawSettings

/**
 * 公告板页面交互模块：负责长按操作面板、Emoji面板、取消订阅引导弹窗等交互
 */
class BulletinPageInteractionAssem :
    UIContentAssem(),
    BulletinInteractionAbility,
    AbilityProvider {

    // ---------------------- 通用状态定义 ----------------------
    val boardParamState = PreparedValue<BulletinBoardParam>(
        checkSupervisorPrepared(),
        AssemParam(this, BulletinBoardParam::class.java, "bulletin_board_param")
    )

    // 全局ViewModel
    val profileVmLazy = ItemViewModelLazy(
        BulletinProfileViewModel::class,
        { this },
        ViewModelSlot(),
        AssemVMs.scopeOf(this),
        ItemScopes.of(this),
        { it },
        { this },
        AssemLifecycleBinder(this, true, true),
        VMClearHook(this)
    )

    // ---------------------- 长按弹窗相关状态 ----------------------
    val publishVm by AssemVMs.lazyOf(
        this,
        AssemVMs.keyOf(this, BulletinPublishViewModel::class),
        VMDefaults.ARGS,
        VMStores.DEFAULT,
        { BulletinPublishViewModel::class.java.name },
        { it },
        null,
        true
    )

    // ---------------------- 全局Emoji面板相关 ----------------------
    val emojiVmLazy = ItemViewModelLazy(
        BulletinEmojiViewModel::class,
        { this },
        ViewModelSlot(),
        AssemVMs.scopeOf(this),
        ItemScopes.of(this),
        { it },
        { this },
        AssemLifecycleBinder(this, true, true),
        VMClearHook(this)
    )
    /**
     * The list ViewModel, which showHybridMessageCard reads to find a hybrid card's position by
     * its schema.
     */
    val listVm by AssemVMs.lazyOf(
        this,
        AssemVMs.keyOf(this, BulletinListViewModel::class),
        VMDefaults.ARGS,
        VMStores.DEFAULT,
        { BulletinListViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * The same instance is added to recyclerView when the long-press panel opens and removed in
     * hidePanel, so list touches are blocked only while the panel is up. Removal matches only
     * because the instance is the same.
     */
    val touchListener: TouchBlocker = TouchBlocker() // 屏蔽列表触摸事件

    // ---------------------- 二级面板相关 ----------------------
    val emojiPanelLazy: Lazy<CellListView> = lazy { LJJIZ()!!.findViewById<CellListView>(R.id.d8x) } // 主面板
    /**
     * Each panel is looked up once, on first access. The !! means touching these before LJJIZ()
     * returns a non-null view throws.
     */
    val secondaryPanelLazy: Lazy<CellListView> = lazy { LJJIZ()!!.findViewById<CellListView>(R.id.d8y) } // 二级面板
    val tertiaryPanelLazy: Lazy<CellListView> = lazy { LJJIZ()!!.findViewById<CellListView>(R.id.d8v) } // 三级面板

    // 视图缓存
    var cachedOverlayView: OverlayLayout? = null
    /**
     * Filled by the matching getter on its first non-null lookup and never refreshed afterwards in
     * this class.
     */
    var cachedContentView: View? = null
    var cachedEmojiPanelLayout: FrameLayout? = null
    var cachedRecyclerView: CellListView? = null

    // Emoji回调：当前选中的Ability
    var emojiAbility: BulletinEmojiAbility? = null

    /**
     * Set to true only by showEmojiPanel. hidePanel reads it to decide whether emojiAbility gets
     * onEmojiPanelDismissed, then clears it. isEmojiPanelShowing reports it.
     */
    var panelShowing = false // 面板显示状态
    /**
     * Set to true only once showLongPressPanel gets past its empty-menu check, and cleared by
     * hidePanel. isLongPressPanelShowing reports it.
     */
    var hasActions = false // 是否有操作菜单
    /**
     * The long-pressed cell view. Opening fades it to alpha 0, hiding fades it back to 1, and the
     * field is cleared when that fade-back ends.
     */
    var anchorView: View? = null // 触发长按的锚点View
    /**
     * The Y target that hidePanel slides emojiPanelLayout to when the alignment setting is on.
     */
    var panelTranslationY = 0f // 面板位移Y

    // ---------------------- 专属常量 ----------------------
    companion object {
        /**
         * Read once, when the class loads. showLongPressPanel passes it through Dimens.dpToPx as
         * the fallback bottom inset.
         */
        @JvmField
        val screenFlags: Int = ScreenFlags.from(ScreenInfo.current())

        /** 是否在面板上展示Emoji条 */
        @JvmStatic
        fun canShowEmojiBar(assem: BulletinPageInteractionAssem, item: BulletinBaseItem): Boolean {
            // All three conditions must hold. When true, showLongPressPanel reserves 60dp of extra
            // headroom above the cell.
            return EmojiReactionSetting.isEnabled() && assem.profileVm.isActiveSubscription() && item.supportsEmoji()
        }
    }

    // ---------------------- 二级按钮面板相关 ----------------------
    val emojiPanel: CellListView get() = emojiPanelLazy.value
    /**
     * These getters resolve the lazies, so the first read performs the findViewById.
     */
    val secondaryPanel: CellListView get() = secondaryPanelLazy.value
    val tertiaryPanel: CellListView get() = tertiaryPanelLazy.value

    // ---------------------- 核心业务属性 ----------------------
    val profileVm: BulletinProfileViewModel
        get() = (profileVmLazy as Lazy<*>).value as BulletinProfileViewModel

    /**
     * Can be null. showEmojiPanel then treats the page as not full-screen.
     */
    val boardParam: BulletinBoardParam?
        get() = boardParamState.getValue() as BulletinBoardParam?

    /** 遮罩层 */
    val overlayView: OverlayLayout?
        get() {
            // A null lookup is not cached, so the next read tries the lookup again. The other
            // three cached getters below work the same way.
            var view = cachedOverlayView
            if (view == null) {
                view = LJJIZ()?.findViewById<OverlayLayout>(R.id.d8k)
                cachedOverlayView = view
            }
            return view
        }

    /** 内容视图 */
    val contentView: View?
        get() {
            var view = cachedContentView
            if (view == null) {
                view = LJJIZ()?.findViewById<View>(R.id.d8n)
                cachedContentView = view
            }
            return view
        }

    /** 全局Emoji面板容器 */
    val emojiPanelLayout: FrameLayout?
        get() {
            var view = cachedEmojiPanelLayout
            if (view == null) {
                view = LJJIZ()?.findViewById<FrameLayout>(R.id.d8w)
                cachedEmojiPanelLayout = view
            }
            return view
        }

    /** 消息列表RecyclerView */
    val recyclerView: CellListView?
        get() {
            var view = cachedRecyclerView
            if (view == null) {
                view = LJJIZ()?.findViewById<CellListView>(R.id.d9c)
                cachedRecyclerView = view
            }
            return view
        }

    /**
     * Registers this assem so that AbilityLookup queries can reach it through provideAbility.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLookup.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate. The @EventSubscriber methods receive events
        // only between the two calls.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        // Pausing dismisses any open panel, so none is left over the list when the page comes
        // back.
        hidePanel()
    }

    override fun provideAbility(scope: String): Ability? {
        // 仅按哈希值匹配交互能力的key
        if (scope.hashCode() != 1879009876) {
            return null
        }
        return this
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        StateSubscriptions.selectSubscribe(
            this,
            profileVm,
            BulletinProfileState::boardInfo,
            SubscribeConfigs.defaultConfig()
        ) { }
        // In immersive mode the fragment root handles the system windows itself. Otherwise
        // InsetsPadding is applied to the d9b group, if it exists.
        if (ImmersiveSetting.isEnabled()) {
            AssemHosts.fragment(this)?.view?.fitsSystemWindows = true
        } else {
            val group = LJJIZ()!!.findViewById<ViewGroup>(R.id.d9b)
            if (group != null) {
                InsetsPadding.apply(group, 0, 0, 0, null, false)
                return
            }
        }
    }

    override fun hidePanel() {
        // The dismissal callback fires only if the emoji panel was opened, and before the flags
        // are cleared.
        if (panelShowing) {
            emojiAbility?.onEmojiPanelDismissed()
        }
        panelShowing = false
        hasActions = false
        val shownOverlay = overlayView
        // If the overlay is missing or not visible, the method stops here. emojiAbility is kept,
        // and no animation, touch-listener removal or indicator restore runs.
        if (shownOverlay == null || shownOverlay.visibility != View.VISIBLE) return
        emojiAbility = null
        val overlay = overlayView
        if (overlay != null) {
            // The overlay is set to GONE only when the 250ms content fade ends, so the fade stays
            // visible.
            val textAnim = contentView?.animate()?.alpha(0f)?.setDuration(250L)?.setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        overlay.visibility = View.GONE
                    }
                }
            )
            // Brings the long-pressed cell back to full alpha, then clears anchorView when the
            // animation ends.
            val anchorAnim = anchorView?.let { anchor ->
                ObjectAnimator.ofFloat(anchor, View.ALPHA, 1f).apply {
                    interpolator = Interpolators.fade()
                    duration = 250L
                    addListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                anchorView = null
                            }
                        }
                    )
                }
            }
            textAnim?.start()
            anchorAnim?.let { ViewHooks.startAnimator(it) }
        }

        // A visible secondary panel shrinks to 10% scale while fading out over 250ms, and becomes
        // GONE when the set ends.
        if (secondaryPanel.visibility == View.VISIBLE) {
            val alphaAnimator = ObjectAnimator.ofFloat(secondaryPanel, "alpha", 1f, 0f).apply {
                duration = 250L
                interpolator = Interpolators.pop()
            }
            val scaleXAnimator = ObjectAnimator.ofPropertyValuesHolder(
                secondaryPanel,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.1f)
            ).apply {
                duration = 250L
                interpolator = Interpolators.pop()
            }
            AnimatorSet().apply {
                playTogether(alphaAnimator, scaleXAnimator)
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            secondaryPanel.visibility = View.GONE
                        }
                    }
                )
                start()
            }
        }
        // The tertiary panel collapses the same way and at the same time as the secondary panel.
        if (tertiaryPanel.visibility == View.VISIBLE) {
            val alphaAnimator = ObjectAnimator.ofFloat(tertiaryPanel, "alpha", 1f, 0f).apply {
                duration = 250L
                interpolator = Interpolators.pop()
            }
            val scaleXAnimator = ObjectAnimator.ofPropertyValuesHolder(
                tertiaryPanel,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.1f)
            ).apply {
                duration = 250L
                interpolator = Interpolators.pop()
            }
            AnimatorSet().apply {
                playTogether(alphaAnimator, scaleXAnimator)
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            tertiaryPanel.visibility = View.GONE
                        }
                    }
                )
                start()
            }
        }

        // When this A/B flag is on (it defaults to true), the emoji layout slides to
        // panelTranslationY and fades out over 300ms. When it is off, the layout only fades, over
        // 250ms. Either way it ends up GONE.
        if (AbSettings.instance().getBoolean(
                31744,
                "fix_7074217708_emoji_panel_alignment",
                true,
                true
            )
        ) {
            emojiPanelLayout?.animate()?.translationY(panelTranslationY)?.alpha(0f)
                ?.setInterpolator(Interpolators.slide())?.setDuration(300L)?.setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            emojiPanelLayout?.visibility = View.GONE
                        }
                    }
                )?.start()
        } else {
            emojiPanelLayout?.animate()?.alpha(0f)?.setInterpolator(Interpolators.fade())?.setDuration(250L)
                ?.setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            emojiPanelLayout?.visibility = View.GONE
                        }
                    }
                )?.start()
        }
        // The main panel always fades out and becomes GONE, whichever panel was open.
        emojiPanel.animate().alpha(0f).setInterpolator(
            Interpolators.fade()
        ).setDuration(250L).setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    emojiPanel.visibility = View.GONE
                }
            }
        ).start()
        (recyclerView as RecyclerView?)?.removeOnItemTouchListener(touchListener)
        // Shows the unread indicator again, undoing the hideIndicator call in showLongPressPanel.
        val unreadIndicatorAbility = AbilityLookup.find(
            AbilityLookup.scopeOf(this),
            UnreadIndicatorAbility::class.java,
            null
        )
        unreadIndicatorAbility?.showIndicator()
    }

    /**
     * Forwards the selection to the ability stored by the last show call. Nothing is sent once
     * hidePanel has cleared emojiAbility.
     */
    override fun onEmojiSelected(from: String?, result: String?) {
        emojiAbility?.sendEmoji(from, result, null)
    }

    override fun showEmojiPanel(
        targetView: View,
        item: BulletinBaseItem,
        cell: BulletinEmojiAbility
    ) {
        // These are set before the hybrid check, so they stay set even when the method returns
        // early.
        emojiAbility = cell
        panelShowing = true
        // A hybrid card continues only if its schema is found in the list data.
        // showHybridMessageCard also submits the cell update in that case.
        if (item is BulletinHybridCardItem && !showHybridMessageCard(item)) {
            return
        }
        // The measurement anchor is d8g when that view exists and is visible; otherwise it is d7f.
        var real = targetView.findViewById<View>(R.id.d7f)
        val emojiAnchor = targetView.findViewById<View>(R.id.d8g)
        if (emojiAnchor != null && emojiAnchor.visibility == View.VISIBLE) {
            real = emojiAnchor
        }
        val overlay = overlayView
        // Tapping the overlay dismisses every panel.
        ViewHooks.setOnClickListener(overlay, View.OnClickListener { hidePanel() })
        // The content is reset to alpha 0 and then fades to 0.95. The overlay turns visible as the
        // fade starts.
        contentView?.let { ViewHooks.setAlpha(it, 0f) }
        contentView?.animate()?.alpha(0.95f)?.setInterpolator(Interpolators.fade())
            ?.setDuration(250L)
            ?.setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        overlay?.visibility = View.VISIBLE
                    }
                }
            )?.start()
        // Screen coordinates of the anchor and the fragment root. A missing anchor leaves its
        // coordinates at 0.
        val aLocation = IntArray(2)
        real?.getLocationOnScreen(aLocation)
        val bLocation = IntArray(2)
        AssemHosts.fragment(this)?.view?.getLocationOnScreen(bLocation)

        // 显示Emoji面板
        VisibilityUtils.set(0, emojiPanel)
        CellListStates.replaceWith(emojiPanel.state, item)

        val param = boardParam
        val offset: Float
        val topOffset: Int
        // Example: anchor at y 900, fragment at y 100, status bar 60. Full-screen gives 900 − 100
        // = 800. Otherwise it gives (900 − 100) − 60 = 740.
        if (param != null && param.fullScreen) {
            offset = aLocation[1].toFloat()
            topOffset = bLocation[1]
        } else {
            offset = aLocation[1].toFloat() - bLocation[1]
            topOffset = StatusBars.height(targetView.context)
        }
        val yPos = offset - topOffset
        val panel = emojiPanel
        panel.translationY = yPos
        // Final placement is handed to EmojiPanelPositioner, which is posted to the panel's queue
        // and runs after this method returns.
        HandlerHook.viewPost(emojiPanel, EmojiPanelPositioner(aLocation, yPos, this, targetView, item))
        // Both sub-panels are reset on every emoji open.
        PanelViews.reset(secondaryPanel)
        PanelViews.reset(tertiaryPanel)
    }

    override fun isEmojiPanelShowing(): Boolean = panelShowing

    override fun showLongPressPanel(
        view: View,
        item: BulletinBaseItem,
        showRefer: Boolean,
        showDelete: Boolean,
        viewModel: BulletinListViewModel,
        cell: BulletinBaseCell,
        showEmoji: Boolean,
        emojiCell: BulletinBaseCell
    ) {
        // For a hybrid card this may be replaced by a copy whose height is capped. The panel shows
        // panelItem, not the original item.
        var panelItem: BulletinBaseItem = item
        val config = WithDrawSettings.config
        val enableLimit = config.enableLimit
        // 开启撤回时限后，超过时限的消息不可删除
        val canWithdraw = if (enableLimit != null && enableLimit == 1 &&
            System.currentTimeMillis() - item.createTime() >= (config.withDrawLimitTotalTime ?: 180000L)
        ) {
            false
        } else {
            showDelete && (profileVm.getState_2() as BulletinProfileState).boardInfo.get()?.status == 1
        }
        // A null downloadEnabled counts as enabled. The A/B int must also equal 1.
        val agentEnable = profileVm.downloadEnabled != false &&
            AbSettings.instance().getInt(
                31744,
                1,
                "enable_bulletin_download",
                true
            ) == 1
        val actions = ArrayList<ActionMenuItem>()
        // The emoji entry's click only switches emojiAbility to emojiCell.
        if (showEmoji) {
            val onEmoji = View.OnClickListener { emojiAbility = emojiCell }
            val icon = IconSpec()
            icon.iconRes = R.raw.icon_bubble_ellipsis_right
            icon.tintAttr = R.attr.a2a
            actions.add(ActionMenuItem(icon, 2131828268, R.attr.a2a, onEmoji))
        }
        // Starts as "video". It is recomputed for tracking after the panel is posted.
        var contentType = "video"
        if (agentEnable) {
            // Only hybrid cards carry a schema. spark_page is read from its query parameters.
            val sparkPage = if (item is BulletinHybridCardItem) {
                item.cardInfo?.hybridConfigInfo?.schema
                    ?.let { UriProtector.parse(it) }
                    ?.let { UriParams.get(it, "spark_page") }
            } else {
                null
            }
            // Downloads are offered only for photo items and hybrid media cards.
            if ((item is BulletinHybridCardItem && sparkPage == "social_inbox_bulletin_media_card") ||
                item is BulletinPhotoItem
            ) {
                var downloadUrl: String? = null
                val isPhoto = item is BulletinPhotoItem
                if (item is BulletinPhotoItem) {
                    // Takes the first URL of the first image's original URL list, if there is one.
                    downloadUrl = item.images?.firstOrNull()?.originUrl?.urlList?.getOrNull(0)
                } else if (item is BulletinHybridCardItem) {
                    val value = item.cardInfo?.hybridCardUIInfo?.extra
                        ?.firstOrNull { it?.key == "video_download_addr" }
                        ?.value
                    if (value != null) {
                        // The extra value is JSON. A parse failure is logged and leaves
                        // downloadUrl null, so no download entry is added.
                        runCatching {
                            val urlList = Gson().fromJson(value, DownloadVideoInfo::class.java).urlList
                            downloadUrl = urlList?.firstOrNull()
                        }.onFailure {
                            BulletinLog.error("DownloadVideoInfo err: $it")
                        }
                    }
                }
                // The download entry and its show event appear only when a URL was found.
                if (downloadUrl != null) {
                    val bulletinIdStr = profileVm.bulletinId?.toString() ?: ""
                    val messageIdStr = item.messageId()?.toString() ?: ""
                    BulletinTrack.logButtonShow(
                        "button_show_after_longpress_message",
                        bulletinIdStr,
                        messageIdStr,
                        if (isPhoto) "photo" else "video"
                    )
                    val onDownload = View.OnClickListener { hidePanel() }
                    val icon = IconSpec()
                    icon.iconRes = R.raw.icon_arrow_down_to_line
                    icon.tintAttr = R.attr.a2a
                    actions.add(ActionMenuItem(icon, R.string.ijw, 0, onDownload))
                }
            }
        }
        if (showRefer) {
            val onCopy = View.OnClickListener { hidePanel() }
            val icon = IconSpec()
            icon.iconRes = R.raw.icon_doc_on_doc
            icon.tintAttr = R.attr.a2a
            actions.add(ActionMenuItem(icon, 2131828366, 0, onCopy))
        }
        // Delete is offered only to the creator, and only when withdrawal is allowed.
        if (canWithdraw && profileVm.isCreator()) {
            val onDelete = View.OnClickListener { hidePanel() }
            val icon = IconSpec()
            icon.iconRes = R.raw.icon_trash_bin
            icon.tintAttr = R.attr.a2e
            actions.add(ActionMenuItem(icon, 2131828367, R.attr.a2e, onDelete))
        }
        if (profileVm.canReport()) {
            // Hybrid and live-room items follow their card's enableReport flag. Every other item
            // type can be reported.
            val reportable = when (item) {
                is BulletinHybridCardItem -> item.cardInfo?.enableReport == true
                is BulletinLiveRoomItem -> item.liveRoomCard?.enableReport == true
                else -> true
            }
            if (reportable) {
                val onReport = ReportClickListener(this, item, viewModel)
                val icon = IconSpec()
                icon.iconRes = R.raw.icon_flag
                icon.tintAttr = R.attr.a2e
                actions.add(ActionMenuItem(icon, R.string.t_f, R.attr.a2e, onReport))
            }
        }
        // Set to cell here, after the menu is built. The emoji entry's click later switches it to
        // emojiCell.
        emojiAbility = cell
        // With no actions and no emoji support, nothing opens and hasActions stays false.
        if (actions.isEmpty() && !item.supportsEmoji()) {
            return
        }
        hasActions = true
        anchorView = view
        // Returns when d7e is missing, but anchorView and hasActions have already been set by
        // then.
        val realView = view.findViewById<View>(R.id.d7e) ?: return
        // The new layout uses d7g's height, or realView's if d7g is missing. The old layout uses
        // the gap between the tops of jxq and jxt.
        val realHeight = if (BulletinLayoutSetting.useNewLayout()) {
            view.findViewById<View>(R.id.d7g)?.height ?: realView.height
        } else {
            val startTop = view.findViewById<View>(R.id.jxq)?.top ?: 0
            startTop - (view.findViewById<View>(R.id.jxt)?.top ?: 0)
        }

        if (item is BulletinHybridCardItem) {
            if (!showHybridMessageCard(item)) {
                return
            }
            // Example: realHeight 600px, visible title 100px, density 2 gives a cap of 250dp.
            val titleView = view.findViewById<View>(R.id.d7b)
            val maxHeightDp = Dimens.pxToDp(
                realHeight - (if (titleView != null && titleView.visibility != View.GONE) titleView.height else 0),
                view.context
            )
            val info = item.cardInfo ?: return
            val hybridConfigInfo = info.hybridConfigInfo ?: return
            // The copy differs only in its maximum height. All other card fields are passed
            // through unchanged.
            val struct = hybridConfigInfo.copy(
                hybridConfigInfo.schema,
                hybridConfigInfo.defaultWidth,
                maxHeightDp,
                hybridConfigInfo.dynamicHeight,
                hybridConfigInfo.dynamicWidth
            )
            panelItem = item.copy(
                cardInfo = info.copy(
                    info.cardType,
                    info.businessType,
                    info.hybridCardUIInfo,
                    struct,
                    info.positionType,
                    info.enableEmoji,
                    info.enableAvatar,
                    info.enableLongPressPanel,
                    info.enableViewCount,
                    info.enableReport,
                    info.enableDownload,
                    info.showTime,
                    info.eventParams
                )
            )
        }
        val overlay = overlayView
        if (overlay != null) {
            ViewHooks.setOnClickListener(overlay, View.OnClickListener { hidePanel() })
            contentView?.let { ViewHooks.setAlpha(it, 0f) }
            // Same fade-in as the emoji panel, and the long-pressed cell fades to alpha 0 at the
            // same time.
            val contentAnim = contentView?.animate()?.alpha(0.95f)
                ?.setInterpolator(Interpolators.fade())
                ?.setDuration(250L)
                ?.setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            overlay.visibility = View.VISIBLE
                        }
                    }
                )
            val anchorAnim = anchorView?.let { anchor ->
                ObjectAnimator.ofFloat(anchor, View.ALPHA, 0f).apply {
                    interpolator = Interpolators.fade()
                    duration = 250L
                }
            }
            contentAnim?.start()
            anchorAnim?.let { ViewHooks.startAnimator(it) }
        }
        // Constant 0 is HapticFeedbackConstants.LONG_PRESS.
        realView.performHapticFeedback(0)

        (recyclerView as RecyclerView?)?.addOnItemTouchListener(touchListener)
        // The unread indicator stays hidden while the panel is open. hidePanel shows it again.
        AbilityLookup.find(
            AbilityLookup.scopeOf(this),
            UnreadIndicatorAbility::class.java,
            null
        )?.hideIndicator()
        // Fallback insets: the status bar height on top and screenFlags (converted from dp) at the
        // bottom. On API 30 and above, the real system-bar insets replace both.
        val statusBarHeight = getContext_2()?.let { StatusBars.height(it) } ?: 0
        val navigationBarHeight = NumberUtils.round(Dimens.dpToPx(screenFlags))
        // Nothing is positioned, and no tracking is sent, without the fragment's root view.
        val fragmentView = AssemHosts.fragment(this)?.view ?: return
        val windowHeight = fragmentView.height.toFloat()
        val windowWidth = fragmentView.width.toFloat()
        // 累加长按视图到页面根视图的偏移
        val location = FloatHolder()
        // Sums each view's top up to the fragment root. Example: realView at 20 in a cell at 300
        // in a list at 100 gives 420. The walk stops early if a parent is not a View.
        var currentView: View = realView
        while (currentView != fragmentView) {
            location.element += currentView.top.toFloat()
            val parent = currentView.parent
            if (parent !is View) break
            currentView = parent
        }
        val systemBarsTopInset = FloatHolder()
        systemBarsTopInset.element = statusBarHeight.toFloat()
        val systemBarsBottomInset = FloatHolder()
        systemBarsBottomInset.element = navigationBarHeight.toFloat()
        val activity = AssemHosts.fragment(this)?.activity
        if (activity != null && Build.VERSION.SDK_INT >= 30) {
            WindowMetricsFactory.create()
            val sysInset = WindowMetricsReader.compute(activity).insets
                .getInsets(WindowInsets.Type.systemBars())
            systemBarsTopInset.element = sysInset.top.toFloat()
            systemBarsBottomInset.element = sysInset.bottom.toFloat()
        }

        val actionBarHeight = Dimens.dpToPx(68)
        val emojiBarHeight = if (canShowEmojiBar(this, panelItem)) Dimens.dpToPx(60) else 0f
        val margin = Dimens.dpToPx(12)
        // Example at density 3 with a 80px top inset and the emoji bar shown: 80 + max(204, 180) +
        // 36 = 320. A cell above that line is clamped down to 320.
        val minTransY = systemBarsTopInset.element + max(actionBarHeight, emojiBarHeight) + margin
        if (location.element < minTransY) {
            location.element = minTransY
        }

        BulletinLog.info("[BulletinPageInteractionAssem]cellTransY ${location.element}")
        BulletinLog.info("[BulletinPageInteractionAssem]fragmentHeight $windowHeight, fragmentWidth $windowWidth")
        BulletinLog.info("[BulletinPageInteractionAssem]windowInsetsTop ${systemBarsTopInset.element}, windowInsetsBottom ${systemBarsBottomInset.element}")

        // The panel is shown and filled, and given its first translation. Then
        // LongPressPanelPositioner is posted with every measurement.
        VisibilityUtils.set(0, emojiPanel)
        CellListStates.replaceWith(emojiPanel.state, panelItem)
        val panel = emojiPanel
        panel.translationY = location.element

        HandlerHook.viewPost(
            emojiPanel,
            LongPressPanelPositioner(
                this,
                panelItem,
                view,
                location,
                realView,
                actions,
                windowHeight,
                systemBarsBottomInset,
                minTransY,
                fragmentView,
                systemBarsTopInset,
                windowWidth,
                realHeight
            )
        )

        // A hybrid media card keeps "video". Other items get "photo" if they are photo items, and
        // "" otherwise.
        if (panelItem is BulletinHybridCardItem) {
            val sparkPage = panelItem.cardInfo?.hybridConfigInfo?.schema
                ?.let { UriProtector.parse(it) }
                ?.let { UriParams.get(it, "spark_page") }
            if (sparkPage != "social_inbox_bulletin_media_card") {
                contentType = if (panelItem is BulletinPhotoItem) "photo" else ""
            }
        } else {
            contentType = if (panelItem is BulletinPhotoItem) "photo" else ""
        }
        val bulletinIdStr = profileVm.bulletinId.toString()
        val messageIdStr = panelItem.messageId().toString()
        val isAuthor = profileVm.authorType()
        val subscribeStatus = profileVm.subscribeStatus()
        val params = EventParams()
        params.append("enter_from", "bulletin_board_page")
        params.appendInt(isAuthor, "is_author")
        params.append("channel_id", bulletinIdStr)
        params.append("message_id", messageIdStr)
        // Subscription status is reported only when isAuthor is 0.
        if (isAuthor == 0) {
            params.appendInt(subscribeStatus, "is_subscribed")
        }
        params.appendParam("content_type", contentType)
        EventReporter.onEvent("longpress_bulletin_message", params.map)
    }

    /**
     * Stays true from a successful open until hidePanel.
     */
    override fun isLongPressPanelShowing(): Boolean = hasActions

    /**
     * Returns true only when the card's schema is found in the list data. In that case the panel
     * gets a CellUpdate for that index. A missing schema or missing list data returns false.
     */
    fun showHybridMessageCard(item: BulletinHybridCardItem): Boolean {
        val schema = item.cardInfo?.hybridConfigInfo?.schema ?: return false
        val listData = listVm.listData ?: return false
        val deleteIndex = listData.indexOfSchema(schema)
        DebugLog.i("wwwzccc", "listVm $deleteIndex")
        if (deleteIndex != -1) {
            emojiPanel.submit(CellUpdate(deleteIndex, BulletinHybridMessageCardCell::class.java))
            return true
        }
        return false
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun tryShowPopup(action: BulletinPopupEvent) {
        // An event for another bulletin goes straight to its fallback.
        if (!profileVm.isCurrentBulletin(action.bulletinId)) {
            action.onFallback.invoke()
            return
        }
        // An inactive assem drops the event, and the fallback is not called.
        if (!AssemStates.isActive(this)) {
            return
        }
        val context = getContext_2()
        if (context != null) {
            // Uses a Compose sheet when the setting is on and the context has a Compose host.
            // Otherwise it builds a non-cancelable dialog whose confirm button runs the fallback.
            // That branch yields Unit, so it always returns here. The fallback below runs only if
            // there is no context or the sheet returned null.
            val shown: Any? = if (ComposePopupSetting.enabled() && ComposeHost.from(context) != null) {
                ComposeSheets.show(context) { PopupSheetContent(action) }
            } else {
                val builder = PopupBuilder(context)
                builder.addText(action.title)
                builder.addText(action.content)
                PopupButtons.addConfirm(builder) { action.onFallback.invoke() }
                builder.cancelable = false
                PopupDialog(builder).show()
                Unit
            }
            if (shown != null) {
                return
            }
        }
        action.onFallback.invoke()
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun tryUnsubscribeIntroSheet(action: UnsubscribeIntroEvent) {
        // Requires a known bulletin ID, an active assem, a matching ID, a non-creator, an active
        // subscription and a not-subscribed viewer.
        val bulletinIdState = profileVm.bulletinId ?: return
        if (!AssemStates.isActive(this)) {
            return
        }
        if (bulletinIdState == action.bulletinId && !profileVm.isCreator() &&
            profileVm.isActiveSubscription() && profileVm.isNotSubscribed()
        ) {
            // Extra values are stringified. enterFrom and enter_method are passed as title and
            // nick, which the dialog only forwards to tracking.
            val extra = LinkedHashMap<String, String>()
            for ((key, value) in action.extra) {
                extra[key] = value.toString()
            }
            showUnsubscribeIntroDialog(action.enterFrom.toString(), action.extra["enter_method"].toString(), extra)
        }
    }

    /**
     *  公共弹窗
     */
    override fun showUnsubscribeIntroDialog(
        title: String,
        nick: String,
        extra: Map<String, String>
    ) {
        // Returns silently without a context, fragment or fragment manager.
        val context = getContext_2() ?: return
        val fragment = AssemHosts.fragment(this) ?: return
        val fragmentManager = fragment.parentFragmentManager ?: return
        val bulletinId = profileVm.bulletinId?.toString() ?: ""

        // The primary button's lambda captures this variable before it is assigned. The assignment
        // below lets the click dismiss the dialog. The secondary button only logs.
        var dialog: DialogFragment? = null
        val builder = ConfirmDialogBuilder()
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = R.drawable.tw
        builder.icon = iconBuilder.build(context)
        builder.iconStyle = 1
        builder.title = context.getText(2131828474)
        builder.setMessage(context.getText(2131828473))
        builder.setPrimaryButton(context.getText(2131828461)) {
            BulletinTrack.logRetentionPopup(bulletinId, title, nick, "confirm", null, extra)
            dialog?.dismiss()
        }
        builder.setSecondaryButton(context.getText(2131828460)) {
            BulletinTrack.logRetentionPopup(bulletinId, title, nick, "cancel", null, extra)
        }
        builder.cancelable = false
        val dialogFragment = builder.build().dialog
        dialog = dialogFragment
        // The "show" event is logged after show() is called, with the same ID and extras as the
        // button events.
        dialogFragment.show(fragmentManager, "BulletinPageInteractionAssem")
        BulletinTrack.logRetentionPopup(bulletinId, title, nick, "show", null, extra)
    }
}
