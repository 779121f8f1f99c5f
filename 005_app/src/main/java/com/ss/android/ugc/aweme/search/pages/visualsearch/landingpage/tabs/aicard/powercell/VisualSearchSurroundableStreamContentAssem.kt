/*
 * Renders streamed markdown text for a visual-search AI card, with an image box and a count icon
 * that the text wraps around. Two view models are created lazily: the POV card state and the
 * online request status are each observed from onViewCreated. bindData is the main path. It resets
 * the dedup sets when the aweme id changes, applies the surround layout only when its inputs
 * differ from the last ones applied, and notifies ISearchPovCardAbility once per channel and aid.
 * It then delegates to the base binding and posts a follow-up runnable. renderMarkdown pushes the
 * bound item's content into the FoldTextView and marks the stream finished once the request has
 * failed.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.powercell

import app.ui.AbilityLocator
import app.ui.AiCardRequestStatusFourthGetter
import app.ui.AiCardStatusHolder
import app.ui.AppContainer
import app.ui.AssemEventBinder
import app.ui.AssemScopes
import app.ui.AssemVMConfigs
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.BackgroundBuilder
import app.ui.BoundAwemeNotifyRunnable
import app.ui.CardAlignment
import app.ui.CardIconState
import app.ui.CardLayoutType
import app.ui.CircleOverlayStyle
import app.ui.ContainerViewFactory
import app.ui.ContentPostAction
import app.ui.DefaultVMScope
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DraweeImageView
import app.ui.FeedConfig2
import app.ui.FoldTextView
import app.ui.IconDrawableBuilder
import app.ui.IconViewFactory
import app.ui.ImageHierarchy
import app.ui.ImageLoader
import app.ui.ImageViewFactory
import app.ui.ItemParamsHolder
import app.ui.LazyFactory
import app.ui.ListUtils2
import app.ui.LoadState
import app.ui.MarkDownItem
import app.ui.MarkdownCardVersionAltGetter
import app.ui.MarkdownStyles
import app.ui.MarkwonContentHolder
import app.ui.OnlineRequestVMCreator
import app.ui.OnlineRequestVMInit
import app.ui.OnlineStatusCallback
import app.ui.PovCardBindCallback
import app.ui.PovCardVMCreator
import app.ui.PovCardVMInit
import app.ui.RoundingParams
import app.ui.StreamAlphaConfig
import app.ui.StreamAlphaHandler
import app.ui.StreamContentClickHandler
import app.ui.StreamContentExpandHandler
import app.ui.StreamContentLayoutHandler
import app.ui.StreamContentStateHandler
import app.ui.SurroundCardClickAction
import app.ui.SurroundKey
import app.ui.SurroundedCardItem
import app.ui.TouchUtil
import app.ui.TruncateType
import app.ui.ViewUtils

import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovCardAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.markdown.SearchMarkDownContentAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.SearchPovCardVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.loadmore.VisualSearchAiCardRequestVM

/**
 * Surround 卡片的流式内容 Assem。
 *
 * 继承 SearchMarkDownContentAssem 复用 markdown 流式渲染能力，
 * 同时管理环绕图片、数量图标的绑定和 Surround 布局的设置。
 * 观察：PovCardVM.state + OnlineRequestVM.state
 */
class VisualSearchSurroundableStreamContentAssem : SearchMarkDownContentAssem() {

    // 未绑定 SurroundedCardItem 时使用的 id
    var lastAwemeId: Long = 0L

    // 首次下发的 markdown 显示行数
    var maxDisplayLines: Int? = null

    // 当前流的 awemeId，用于检测流切换
    var currentStreamId: Long? = null

    var lastKeyId: Long? = null

    // 上次设置的 SurroundKey + frame，用于跳过相同的 Surround 布局重复设置
    var lastSurroundKey: SurroundKey? = null
    /**
     * Last applied count-icon state; bindData rebuilds the icon only when a new CardIconState
     * differs from this one.
     */
    var lastIconState: CardIconState? = null
    /**
     * Last exclusion frame passed to setExclusionFrame; lists compare by content, so an equal list
     * built anew does not trigger another call.
     */
    var lastExclusionFrame: List<Int>? = null
    /**
     * Paired with lastExclusionFrame; a change in either value reapplies the exclusion frame.
     */
    var lastAlignEnd: Boolean = false

    // ISearchPovCardAbility 通知去重：同一 key 只通知一次
    var lastPovKey: String? = null

    // ========== ViewModel ==========

    val povCardVMLazy: AssemVMLazy
    /**
     * Lazy holder for VisualSearchAiCardRequestVM, read through onlineRequestVM for the request
     * status.
     */
    val onlineRequestVMLazy: AssemVMLazy

    /**
     * Both lazies are built here, before the property initializers that follow, with a key derived
     * from this Assem and the view-model class.
     */
    init {
        // The POV card view model uses the scope returned by SAFHelper, while the request view
        // model below uses DefaultVMScope.INSTANCE.
        val povCardScope = SAFHelper.getVMScope()
        val povCardVMClass = SearchPovCardVM::class
        val vmConfig = AssemVMConfigs.DEFAULT
        povCardVMLazy = AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, povCardVMClass),
            povCardScope,
            vmConfig,
            PovCardVMInit(povCardVMClass),
            PovCardVMCreator.INSTANCE,
            null,
            true,
        )
        // The same vmConfig is reused, so the two view models differ only in scope, init and
        // creator.
        val onlineRequestVMClass = VisualSearchAiCardRequestVM::class
        onlineRequestVMLazy = AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, onlineRequestVMClass),
            DefaultVMScope.INSTANCE,
            vmConfig,
            OnlineRequestVMInit(onlineRequestVMClass),
            OnlineRequestVMCreator.INSTANCE,
            null,
            true,
        )
    }

    // 流切换时清空的去重集合
    val loadedKeys = mutableSetOf<String>()
    /**
     * Cleared together with loadedKeys whenever bindData sees a new aweme id.
     */
    val pendingKeys = mutableSetOf<String>()

    // ========== 视图 ==========

    val containerViewLazy = LazyFactory.create(ContainerViewFactory(this))

    /**
     * The image shown inside the surround container; it is cast to DraweeImageView and to
     * SmartImageView where needed.
     */
    val imageViewLazy = LazyFactory.create(ImageViewFactory(this))

    /**
     * The count icon in the container; it is cast to TuxIconView when its drawable is set.
     */
    val iconViewLazy = LazyFactory.create(IconViewFactory(this))

    /**
     * The cast runs on every access, so a view model of another type throws ClassCastException.
     */
    val onlineRequestVM: VisualSearchAiCardRequestVM
        get() = onlineRequestVMLazy.getViewModel() as VisualSearchAiCardRequestVM

    val povCardVM: SearchPovCardVM
        get() = povCardVMLazy.getViewModel() as SearchPovCardVM

    /**
     * The surround box; bindData sizes and aligns it and resetViews hides it.
     */
    val containerView: FrameLayout
        get() = containerViewLazy.value as FrameLayout

    // ========== 生命周期 ==========

    override fun getLayoutId(): Int {
        // The inflated layout is expected to provide the FoldTextView content view and the
        // container, image and icon views.
        return R.layout.item_rpc_visual_search_surroundable_markdown_card_stream_content
    }

    /**
     * All setup below is skipped when contentView is not a FoldTextView, including both view-model
     * subscriptions.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        (contentView as? FoldTextView ?: return).apply {
            // The alpha handler is attached only when the config flag is on; otherwise streamed
            // text appears without it.
            if (StreamAlphaConfig.isEnabled()) {
                // 流式渐显效果
                setStreamAlphaHandler(StreamAlphaHandler())
            }

            // 「查看全文」按钮样式
            setTruncateType(TruncateType.SEE_MORE)
            // Together with SEE_MORE, this gives the truncated text a down chevron.
            setEnableDownChevron(true)

            // 默认折叠行数
            setShowMaxLines(maxDisplayLines ?: 1)
            // Fallback order for the initial line count: a value already captured by bindData,
            // else 1.
            setEnableToggleAction(true)

            // 观察 PovCardVM
            AssemEventBinder.subscribe(
                this@VisualSearchSurroundableStreamContentAssem,
                povCardVM,
                MarkdownCardVersionAltGetter.INSTANCE,
                AssemScopes.defaultConfig(),
                PovCardBindCallback(this@VisualSearchSurroundableStreamContentAssem),
                4,
            )

            // 观察 OnlineRequestVM 的请求状态
            AssemEventBinder.subscribe(
                this@VisualSearchSurroundableStreamContentAssem,
                onlineRequestVM,
                AiCardRequestStatusFourthGetter.INSTANCE,
                AssemScopes.defaultConfig(),
                OnlineStatusCallback(this),
                4,
            )

            // 调试模式背景色
            var backgroundColor = 0
            val localTestApi = pluggableSpi(LocalTestApi::class.java)
            if (localTestApi?.searchDebugSwitch == true) {
                val context = this@VisualSearchSurroundableStreamContentAssem.context
                if (context != null) {
                    val color = AttrResolver.resolveColor(R.color.dmt_guide_B100, context)
                    if (color != null) {
                        backgroundColor = color
                    }
                }
                // Runs only under the debug switch; backgroundColor stays 0 when there is no
                // context or the color attribute does not resolve.
                this.setBackgroundColor(backgroundColor)
            }
        }
    }

    /**
     * Non-MarkDownItem payloads fail with ClassCastException here.
     */
    override fun onBind(item: Any) {
        bindData(item as MarkDownItem)
    }

    // ========== markdown 渲染 ==========

    override fun renderMarkdown(view: MarkwonContentHolder) {
        // itemParams is read again at several points below, each time cast to ItemParamsHolder and
        // its item to MarkDownItem.
        val params = itemParams
        val boundItem = if (params != null) (params as ItemParamsHolder).item else null
        val surroundedItem = boundItem as? SurroundedCardItem
        // Items that are not SurroundedCardItem default to streaming on.
        val streamEnabled = surroundedItem?.streamEnabled ?: true
        val isFoldTextView = view is FoldTextView
        val foldTextView = view as? FoldTextView
        if (foldTextView != null) {
            // A null content is bound as an empty string.
            val content = ((if (params != null) (params as ItemParamsHolder).item else null) as MarkDownItem).content ?: ""
            val compactMode = isCompactMode()
            // Without a context the method returns here, so the failure marking, the
            // frozen-content copy and the post below are all skipped.
            val context = this.context ?: return
            val style = MarkdownStyles.create(compactMode, context, view)
            val clickHandler = StreamContentClickHandler(this)
            val expandHandler = StreamContentExpandHandler(this)
            val layoutHandler = StreamContentLayoutHandler(view, this)
            // Render options from the item apply only outside compact mode; compact mode passes
            // null.
            val renderOptions = if (!isCompactMode()) {
                val currentParams = itemParams
                ((if (currentParams != null) (currentParams as ItemParamsHolder).item else null) as MarkDownItem).renderOptions
            } else {
                null
            }
            // The click, expand, layout and state handlers each capture this Assem, so callbacks
            // from the text view route back here.
            foldTextView.bindMarkdown(
                content,
                style,
                clickHandler,
                expandHandler,
                layoutHandler,
                renderOptions,
                true,
                false,
                StreamContentStateHandler(this),
                streamEnabled,
            )
        }

        // 请求失败时将流标记为已结束
        if (((onlineRequestVM.state as AiCardStatusHolder).status == LoadState.STREAM_FAIL ||
                (onlineRequestVM.state as AiCardStatusHolder).status == LoadState.FAIL) && isFoldTextView
        ) {
            // Reached only after a FAIL or STREAM_FAIL status; the cast holds because
            // isFoldTextView was checked in the same condition.
            val failedView = view as FoldTextView
            // Guarding on isFinished avoids marking an already finished stream a second time.
            if (!failedView.streamState.isFinished) {
                failedView.markStreamFinished()
            }
        }

        // While frozen, currentMarkdownContent keeps its earlier value instead of taking the
        // view's.
        if (!isMarkdownContentFrozen()) {
            currentMarkdownContent = view.markdownContent
        }

        val latestParams = itemParams
        val latestContent = ((if (latestParams != null) (latestParams as ItemParamsHolder).item else null) as MarkDownItem).content
        // ContentPostAction is posted only for non-empty content; a null content counts as empty.
        if ((latestContent ?: "").length > 0) {
            HandlerHook.viewPost(view, ContentPostAction(view, this))
        }
    }

    // ========== bindData ==========

    override fun bindData(mp: MarkDownItem) {

        // Null for plain MarkDownItem payloads, which skip the stream-switch check and all
        // surround setup below.
        val item = mp as? SurroundedCardItem

        // 检测流切换：新 awemeId 到达时重置去重状态
        if (item != null) {
            val awemeId = item.awemeId
            val streamId = currentStreamId
            // Example: currentStreamId 5 and a new item with awemeId 7 clears both sets and stores
            // 7. The first bind, while the id is still null, also clears them.
            if (streamId == null || streamId != awemeId) {
                loadedKeys.clear()
                pendingKeys.clear()
                currentStreamId = awemeId
            }
        }

        // Markdown 显示行数只取首次下发的值
        if (maxDisplayLines == null) {
            // Only the first non-null displayLine is applied; later values are ignored while
            // maxDisplayLines stays set.
            mp.displayLine?.let {
                maxDisplayLines = it
                (contentView as? FoldTextView)?.setShowMaxLines(it)
            }
        }

        // ========== SurroundLayout 配置 ==========

        val ri = item?.surroundSpec
        val foldTextView = contentView
        // Non-surround items, a missing spec and the LOADING layout all hide the box and clear the
        // cached state, so the next real spec reapplies everything.
        if (item == null || ri == null || ri === CardLayoutType.LOADING) {
            resetViews()
        } else if (foldTextView is FoldTextView) {
            // exclusionFrame 默认 [0, 0, 108, 140]
            val exclusionFrame = item.exclusionFrame
                ?: listOf(0, 0, 108, 140)
            // Any alignment other than END counts as start-aligned for the exclusion frame.
            val alignEnd = ri.alignment == CardAlignment.END

            // 环绕区域防重
            if (exclusionFrame != lastExclusionFrame || alignEnd != lastAlignEnd) {
                // The default frame is used whenever the item supplies none, so items without
                // frames share one cached value.
                foldTextView.setExclusionFrame(null, exclusionFrame, alignEnd)
                lastExclusionFrame = exclusionFrame
                lastAlignEnd = alignEnd
            }

            // SurroundKey 防重 + 尺寸设置
            val surroundKey = item.surroundKeyText()
            // The key combines the spec and its key text; a change in either redoes sizing,
            // rounding and image loading.
            val key = SurroundKey(ri, surroundKey)
            if (key != lastSurroundKey) {
                // The same key text doubles as the image URL.
                val imageUrl = item.surroundKeyText()
                ViewUtils.setVisibility(0, containerView)
                ViewUtils.setVisibility(0, imageViewLazy.value as View)

                // Width and height come from the spec in dp and are converted to pixels once for
                // both the container and the image.
                val width = DensityUtils.toPx(DimensionUtils.dp(ri.widthDp))
                val height = DensityUtils.toPx(DimensionUtils.dp(ri.heightDp))

                // 环绕容器尺寸与对齐
                val container = containerView
                (container.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = width
                    this.height = height
                    // In ConstraintLayout, -1 unsets both constraints and clears margins, so
                    // switching alignment does not leave the old side attached. The branch below
                    // then ties one side to the parent (id 0).
                    this.startToStart = -1
                    this.endToEnd = -1
                    this.setMarginStart(0)
                    this.setMarginEnd(0)
                    when (ri.alignment) {
                        CardAlignment.START -> this.startToStart = 0
                        CardAlignment.END -> this.endToEnd = 0
                    }
                }.also { ViewUtils.setLayoutParams(container, it) }

                // 图片尺寸
                val imageView = imageViewLazy.value as View
                ViewUtils.setLayoutParams(imageView, (imageView.layoutParams as FrameLayout.LayoutParams).apply {
                    this.width = width
                    this.height = height
                    // The image is pinned to the top-start corner of the container at the same
                    // size.
                    this.gravity = android.view.Gravity.START or android.view.Gravity.TOP
                })

                // 数字图标位置
                val iconView = iconViewLazy.value as View
                ViewUtils.setLayoutParams(iconView, (iconView.layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = when (ri.alignment) {
                        CardAlignment.START -> android.view.Gravity.START or android.view.Gravity.TOP
                        CardAlignment.END -> android.view.Gravity.END or android.view.Gravity.TOP
                    }
                    topMargin = DensityUtils.toPx(DimensionUtils.dp(8))
                    // The 8dp side margin goes only on the aligned side; example: START gets
                    // marginStart 8dp and marginEnd 0.
                    marginStart = if (ri.alignment == CardAlignment.START) DensityUtils.toPx(DimensionUtils.dp(8)) else 0
                    marginEnd = if (ri.alignment == CardAlignment.END) DensityUtils.toPx(DimensionUtils.dp(8)) else 0
                })

                // 图片圆角
                val hierarchy = (imageViewLazy.value as DraweeImageView).hierarchy as ImageHierarchy?
                if (hierarchy != null) {
                    // Nothing is rounded when the image has no hierarchy.
                    hierarchy.setOverlayStyle(CircleOverlayStyle.CROP)
                    val radiusPx = DimensionUtils.dp(8f)
                    val roundingParams = hierarchy.roundingParams
                    // Existing rounding params are updated in place and set back; otherwise new
                    // ones are made with the same 8dp radius.
                    if (roundingParams != null) {
                        roundingParams.setCornersRadius(radiusPx)
                        hierarchy.setRoundingParams(roundingParams)
                    } else {
                        hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(radiusPx))
                    }
                }

                // 占位图同时用作加载失败图
                val placeholder = BackgroundBuilder().apply {
                    this.cornerRadius = DimensionUtils.dp(8f)
                    this.colorRes = R.color.bd_immersive_thumb_comment_bg
                }.build(containerView.context)
                (imageViewLazy.value as DraweeImageView).setImageDrawable(placeholder)
                // The placeholder is already shown, so a null or empty URL leaves it in place. A
                // load failure shows the same drawable.
                if (imageUrl != null && imageUrl.length != 0) {
                    val request = ImageLoader.load(imageUrl)
                    request.setPlaceholderDrawable(placeholder)
                    request.setErrorDrawable(placeholder)
                    request.lifecycleOwner("VSSurroundStream")
                    request.into(imageViewLazy.value as SmartImageView)
                    request.interceptor()
                }

                // Stored only after the full setup, so the next bind with an equal key skips all
                // of it.
                lastSurroundKey = key
            }

            // 图标数量 IconState 防重 + setTuxIcon
            val awemeList = item.awemeList
            // A null or empty list maps to a null count. Example: three awemes give state(3), and
            // a later bind with any three-item list is skipped.
            val iconState = CardIconState(
                if (awemeList == null || awemeList.size <= 0) null else awemeList.size
            )
            if (iconState != lastIconState) {
                val currentList = item.awemeList
                if (currentList != null && currentList.size > 0) {
                    val awemeCount = currentList.size
                    ViewUtils.setVisibility(0, iconViewLazy.value as View)
                    val iconView = iconViewLazy.value as TuxIconView
                    iconView.setTuxIcon(
                        IconDrawableBuilder().apply {
                            // Lists with more than one aweme get the plural newspaper icon; a
                            // single aweme gets the singular one.
                            this.iconRes = if (awemeCount > 1) R.raw.content_newspapers else R.raw.content_newspaper
                            this.widthPx = DensityUtils.toPx(DimensionUtils.dp(16))
                            this.heightPx = DensityUtils.toPx(DimensionUtils.dp(16))
                            this.tintColor = R.color.bd_immersive_item_text_primary_color
                            this.autoTint = true
                        }
                    )
                } else {
                    // Hides the icon when the list is null or empty, which is the null-count
                    // state.
                    ViewUtils.setVisibility(8, iconViewLazy.value as View)
                }
                lastIconState = iconState
            }

            // 触摸反馈 + 点击（每次 bindData 重设）
            if (item.surroundSpec === CardLayoutType.LOADING) {
                // 加载卡：不可点，去掉点击监听
                containerView.isClickable = false
                ViewUtils.setClickListener(containerView, null)
            } else {
                // 正常卡：触摸反馈 + 点击
                TouchUtil.addTouchFeedback(containerView, DimensionUtils.dp(8f))
                // The click action captures the current item, so it is rebound on every bindData
                // call.
                val layout = containerView
                ViewUtils.setClickAction(SurroundCardClickAction(item, this), layout)
            }

            // 首个 aweme 通知 ISearchPovCardAbility（按 channel + aid 去重）
            val awemes = item.awemeList
            // Only the first aweme of the list is reported.
            if (awemes != null && !awemes.isEmpty()) {
                val targetAweme = ListUtils2.first(awemes) as Aweme
                val aid = targetAweme.aid
                if (aid != null) {
                    val channel = (AppContainer.get().settingsProvider().current() as FeedConfig2).channel
                    // Example: channel "c" and aid "42" give "c_42". Only the previous key is
                    // remembered, so binding cards A, B and then A again notifies three times.
                    val povKey = "${channel}_$aid"
                    if (povKey != lastPovKey) {
                        lastPovKey = povKey
                        val ability = AbilityLocator.findAbility(
                            getAbilityOwner(),
                            ISearchPovCardAbility::class.java,
                            null,
                        ) as ISearchPovCardAbility?
                        ability?.onCardAwemeShown(targetAweme)
                    }
                }
            }
        }

        // Non-surround items fall back to lastAwemeId.
        val boundId = item?.awemeId ?: lastAwemeId

        // The base binding runs after the surround setup, so the exclusion frame is already set
        // when the markdown is bound.
        super.bindData(mp)

        // 绑定完成后在 View 队列中处理当前绑定的 id
        val currentView = contentView
        if (currentView != null) {
            // Posted to the view's queue so the runnable runs after the current binding pass.
            HandlerHook.viewPost(currentView, BoundAwemeNotifyRunnable(this, boundId, mp))
        }
    }

    // ========== 外部 API ==========

    /**
     * 重置所有视图状态。
     */
    fun resetViews() {
        (contentView as? FoldTextView)?.resetState()
        // Hides the surround box and the count icon and drops the cached keys. lastPovKey and the
        // dedup sets are kept.
        ViewUtils.setVisibility(8, containerView)
        ViewUtils.setVisibility(8, iconViewLazy.value as View)
        lastSurroundKey = null
        lastIconState = null
        lastExclusionFrame = null
        lastAlignEnd = false
    }
}
