/*
 * Shows a suggestion card under a bot message and lays it out in one of three forms, based on the
 * sug show type: a tag row, a two-column grid or a vertical list. It also styles the card's title,
 * guide text, cover image and paddings to match. onViewCreated must run before any bind, because
 * it stores every child view and sets up both list widgets. onBind then works in order: loading
 * placeholders, the chosen list and its styling, a batch sync message for the bound message,
 * first-round telemetry, and the footer and header collapse handling. The collapsed flag links the
 * footer click to updateContainerVisibility. The sign of lazyMode decides whether abilities and
 * flags come from Lazy fields or from fields cached by hand.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.sug

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoSugGridItemCell
import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoSugItemCell
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import kotlin.text.b0
import online.lihon.tiktok.R
import shared.AbilityLocator
import app.ui.AnimationStateHolder
import app.ui.ArrayUtils
import shared.AssemBindable
import shared.AssemItem
import app.ui.AssemVMFactory
import shared.AssemVMScope
import shared.AttrResolver
import shared.BackgroundBuilder
import shared.BoolUtils
import app.ui.BufferMode
import shared.CardPaddings
import app.ui.ConstraintSetBuilder
import app.ui.DebugServiceLocator
import shared.DimensionUtils
import shared.ExpandAnimations
import shared.FirstRoundSugTracker
import shared.GridSpacingDecoration
import shared.GuideEnabledHolder
import shared.ImageLoadCallback
import shared.ImageLoader
import shared.LVUnifyEnableExpFlag
import shared.LazyModeConfig
import shared.ListUtils
import app.ui.LocationRulesFlag
import shared.MathUtils
import shared.MessageUtils
import app.ui.PowerListView
import shared.RoundingConfig
import shared.RoundingOptions
import shared.StringChecks
import shared.SugBindItem
import shared.SugItemDecoration
import shared.SugListItem
import shared.SugShowTracker
import shared.SugTimer
import app.ui.TakoAbilityTagView
import app.ui.TakoInfoHolder
import shared.TaskRunner
import shared.TitleFlagHolder
import shared.ViewEffects
import shared.ViewOps
import shared.ViewVisibility
import shared.VMStoreProviders
import shared.padding
import shared.paddingRelative
import shared.sendBatchSyncMessage

/**
 * The class is its own assem type parameter. canBind accepts any data, but onBind(Any?) casts to
 * SugBindItem, so binding null or any other type throws.
 */
class TakoSugListCardAssem :
    ReusedUISlotAssem<TakoSugListCardAssem>(),
    AssemBindable {
    companion object {
        /**
         * Controls the debug icon's visibility in onViewCreated and the toast listener in onBind.
         * It also decides whether getSugShowType may return cachedCardType in place of the mapped
         * type.
         */
        @JvmField
        val debugEnabled: Boolean

        init {
            DebugServiceLocator.getService()?.isDebugEnabled()
            debugEnabled = false
        }
    }

    var cachedGuideFlag: Boolean? = null
    /**
     * Cached by hand in onBind, and only when lazyMode is zero or above. Once found it is reused
     * for every later batch sync.
     */
    var messageAbility: IMessageAbility? = null
    /**
     * Cache used by resolveContextAbility when lazyMode is zero or above. It stays null until a
     * lookup finds an ability.
     */
    var contextAbility: ITakoContextAbility? = null
    /**
     * Stores the isSugEnabled result when lazyMode is zero or above. Null means it has not been
     * computed yet.
     */
    var cachedFlag: Boolean? = null
    var cardView: View? = null
    /**
     * Only the footer click sets this to true. After that, updateContainerVisibility keeps the
     * card gone at zero height, and the header collapse callback hides cardView.
     */
    var collapsed: Boolean = false
    var sugListView: PowerListView? = null
    var sugGridView: PowerListView? = null
    var tagView: TakoAbilityTagView? = null
    var cardLayout: ConstraintLayout? = null
    var sugTitleView: TuxTextView? = null
    var coverImage: SmartImageView? = null
    var actionsLayout: LinearLayoutCompat? = null
    var guideText: TuxTextView? = null
    var iconView: TuxIconView? = null
    var footerView: View? = null
    var headerView: View? = null
    /**
     * Together with itemHolders, these are the placeholder rows that the loading branch of onBind
     * shows blank.
     */
    var primaryItem: AnimationStateHolder? = null
    var sugPromptView: View? = null
    /**
     * Makes the FirstRoundSugTracker call run at most once per instance, even when the assem is
     * bound again with later first-round sugs.
     */
    var hasReportedFirstRound = false
    /**
     * getSugShowType returns this in place of the mapped type only when debugEnabled is true.
     */
    var cachedCardType: Int? = null
    /**
     * Read once at construction. A negative value selects the Lazy fields below; zero or above
     * selects the nullable cache fields. Every `!!` on a Lazy field is guarded by the same
     * `lazyMode < 0` check, so the two must change together.
     */
    val lazyMode: Int = LazyModeConfig.mode
    var itemHolders: List<AnimationStateHolder> = emptyList()

    // Below zero the abilities and flags come from lazies, otherwise they are cached by hand
    val messageAbilityLazy: Lazy<IMessageAbility?>? =
        if (lazyMode < 0) {
            // The lookup runs in this assem's scope on first access. Kotlin's lazy keeps that
            // first result, even when it is null.
            lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null) }
        } else {
            // This is null outside lazy mode, so reading it without the lazyMode check would
            // throw.
            null
        }

    val contextAbilityLazy: Lazy<ITakoContextAbility?>? =
        if (lazyMode < 0) {
            lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null) }
        } else {
            null
        }

    /**
     * Shared MessageViewModel, keyed by its class name in the owner's store. onBind reads its
     * enterParams for the cover image data and the processId.
     */
    val messageModel: MessageViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerGetter(this, MessageViewModel::class),
        AssemVMScope.DEFAULT,
        VMStoreProviders.DEFAULT,
        { MessageViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Its select-change subscription, set up in onViewCreated, hides the vertical list while
     * multiple selection is on.
     */
    val multipleSelectVM: TakoMultipleSelectVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerGetter(this, TakoMultipleSelectVM::class),
        AssemVMScope.DEFAULT,
        VMStoreProviders.DEFAULT,
        { TakoMultipleSelectVM::class.java.name },
        { it },
        null,
        true
    )

    val sugEnabledLazy: Lazy<Boolean>? =
        if (lazyMode < 0) {
            // Needs both the experiment flag and the context ability's sug support. A missing
            // ability makes this false.
            lazy { LVUnifyEnableExpFlag.isEnabled() && resolveContextAbility()?.isSupportSug() == true }
        } else {
            null
        }

    val guideFlagLazy: Lazy<Boolean>? =
        if (lazyMode < 0) {
            lazy { isGuideEnabled() }
        } else {
            null
        }

    /**
     * Stores each child view once; the bind path only reads these fields. Any lookup may return
     * null, so every later use goes through a safe call.
     */
    override fun onViewCreated(view: View) {
        cardView = view.findViewById(R.id.e7h)
        sugListView = view.findViewById(R.id.xta)
        sugGridView = view.findViewById(R.id.xt7)
        tagView = view.findViewById(R.id.xt6)
        // The root view itself, when it is a ConstraintLayout. Otherwise this is null, and onBind
        // skips the constraint and card background styling.
        cardLayout = view as? ConstraintLayout
        sugTitleView = view.findViewById(R.id.tv_sug_title)
        guideText = view.findViewById(R.id.pfz)
        coverImage = view.findViewById(R.id.mk1)
        actionsLayout = view.findViewById(R.id.o8u)
        iconView = view.findViewById(R.id.kms)
        footerView = view.findViewById(R.id.o2h)
        headerView = view.findViewById(R.id.e4b)
        primaryItem = view.findViewById(R.id.fl4)

        // Four placeholder holders. With primaryItem they form the rows shown blank while a sug is
        // loading.
        itemHolders = ArrayUtils.asList(
            arrayOf<AnimationStateHolder?>(
                view.findViewById(R.id.fl0),
                view.findViewById(R.id.fl1),
                view.findViewById(R.id.fl2),
                view.findViewById(R.id.fl3)
            )
        )

        sugListView?.let { list ->
            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)
            // Animations are turned off on both widgets, so resubmitted lists and visibility
            // changes happen without item animations.
            list.setAnimation(null)
            list.itemAnimator = null
            list.state.bufferMode = BufferMode.BUFFER
            list.register(TakoSugItemCell::class.java)
            list.addItemDecoration(SugItemDecoration(this, 8))
        }
        sugGridView?.let { grid ->
            grid.layoutManager = GridLayoutManager(grid.context, 2)
            grid.setAnimation(null)
            grid.itemAnimator = null
            grid.state.bufferMode = BufferMode.BUFFER
            grid.register(TakoSugGridItemCell::class.java)
            grid.addItemDecoration(GridSpacingDecoration(25))
        }
        // Hides the vertical list while multiple selection is on and shows it when selection turns
        // off. This can override the visibility that onBind set.
        multipleSelectVM.subscribeSelectChange { multiple: Boolean ->
            sugListView?.visibility = if (multiple) View.GONE else View.VISIBLE
        }
        // Shown only when debugEnabled is true. onBind adds its click listener under the same
        // condition.
        iconView?.let {
            ViewOps.setVisibility(if (!debugEnabled) View.GONE else View.VISIBLE, it)
        }
    }

    override fun canBind(data: Any?): Boolean = true

    override fun onBind(data: Any?) {
        // Throws when data is null or is not a SugBindItem.
        onBind(data as SugBindItem)
    }

    override fun onBindWithPayloads(item: AssemItem, payloads: List<*>) {
        // Payloads are ignored and the whole item is bound again. The item must itself be a
        // SugBindItem, or the cast in onBind(Any?) fails.
        onBind(item as Any?)
    }

    override fun onPreBind(data: Any?) {
    }

    override fun onRecycled() {
    }

    override fun getLayoutId(): Int = R.layout.fut

    /**
     * Works in three phases: loading placeholders, which return early; content for a loaded sug,
     * run only when context is non-null; and side effects that run even without a context, namely
     * batch sync, debug toast, telemetry, footer and header collapse.
     */
    fun onBind(sugBindItem: SugBindItem) {
        // While loading, every content section is hidden and the header and placeholders are shown
        // blank. Without a headerView nothing changes, and the early return also skips the batch
        // sync and telemetry below.
        if (sugBindItem.sug.isLoading) {
            val header = headerView
            if (header != null) {
                cardView?.let { ViewOps.setVisibility(View.VISIBLE, it) }
                updateContainerVisibility()
                applyContentPadding()
                actionsLayout?.let { ViewVisibility.gone(it) }
                guideText?.let { ViewVisibility.gone(it) }
                footerView?.let { ViewVisibility.gone(it) }
                sugListView?.let { ViewVisibility.gone(it) }
                sugGridView?.let { ViewVisibility.gone(it) }
                tagView?.let { ViewVisibility.gone(it) }
                // Prepares the header and placeholders for expansion. A later bind of the loaded
                // sug runs expectCollapse on the header while it is still visible.
                ExpandAnimations.expectExpand(header, sugListView)
                ViewVisibility.visible(header)
                primaryItem?.let {
                    ExpandAnimations.expectExpand(it, null)
                    ViewVisibility.visible(it)
                    it.setBlank(true)
                }
                for (holder in itemHolders) {
                    ExpandAnimations.expectExpand(holder, null)
                    ViewVisibility.visible(holder)
                    holder.setBlank(true)
                }
            }
            return
        }
        // The actions row is shown for any loaded sug. It can be hidden again below for a first
        // sug in guide mode, or for a successful first sug.
        actionsLayout?.let { ViewVisibility.visible(it) }

        val isFirstSug = sugBindItem.sug.isFirstSug
        // SugTimer.startTime is stamped only for sugs that are not first sugs.
        if (!isFirstSug) {
            SugTimer.startTime = System.currentTimeMillis()
        }
        val context = context
        if (context != null) {
            // Exactly one of the tag row, grid and list is shown; the other two are set gone. For
            // example, server type 6 maps to 206 and takes the tag branch, 7 maps to 207 and takes
            // the grid, and every other type goes to the list.
            val showType = getSugShowType(sugBindItem)

            if (showType == 206) {
                val tags = tagView
                if (tags != null) {
                    ViewVisibility.visible(tags)
                    // Builds one SugListItem per suggestion, holding the message item, the item's
                    // index and the full list size, so each cell can find its own entry. The show
                    // type is computed again for each item.
                    val size = sugBindItem.sug.sugList.size
                    val models = ArrayList<SugListItem>(size)
                    for (index in 0 until size) {
                        models.add(
                            SugListItem(
                                sugBindItem.messageItem,
                                index,
                                sugBindItem.sug.sugList.size,
                                getSugShowType(sugBindItem)
                            )
                        )
                    }
                    val tagLayout = tags.tagLayout
                    if (tagLayout != null) {
                        // Binding is deferred to a runnable posted on the tag layout, so it runs
                        // after this bind returns. It uses the models list built here.
                        HandlerHook.viewPost(tagLayout, Runnable { tags.bindTags(tagLayout, models) })
                    }
                }
                sugListView?.let { ViewVisibility.gone(it) }
                sugGridView?.let { ViewVisibility.gone(it) }
            } else if (showType == 207) {
                val grid = sugGridView
                if (grid != null) {
                    ViewVisibility.visible(grid)
                    val state = grid.state
                    if (state != null) {
                        val size = sugBindItem.sug.sugList.size
                        val models = ArrayList<SugListItem>(size)
                        for (index in 0 until size) {
                            models.add(
                                SugListItem(
                                    sugBindItem.messageItem,
                                    index,
                                    sugBindItem.sug.sugList.size,
                                    getSugShowType(sugBindItem)
                                )
                            )
                        }
                        // The grid receives the models through ListUtils.take with 4, while each
                        // item's size still counts the whole suggestion list. For example, with
                        // six suggestions every item reports 6.
                        state.submitList(ListUtils.take(models, 4), null)
                    }
                }
                tagView?.let { ViewVisibility.gone(it) }
                sugListView?.let { ViewVisibility.gone(it) }
            } else {
                val list = sugListView
                if (list != null) {
                    ViewVisibility.visible(list)
                    val state = list.state
                    if (state != null) {
                        val size = sugBindItem.sug.sugList.size
                        val models = ArrayList<SugListItem>(size)
                        for (index in 0 until size) {
                            models.add(
                                SugListItem(
                                    sugBindItem.messageItem,
                                    index,
                                    sugBindItem.sug.sugList.size,
                                    getSugShowType(sugBindItem)
                                )
                            )
                        }
                        // The vertical list receives every suggestion, with no cap.
                        state.submitList(models, null)
                    }
                    // The prompt header only matters in guide mode. A first sug adds a new prompt
                    // when none exists or the stored one is not visible; a prompt that is already
                    // visible is left as it is.
                    if (isGuideEnabled()) {
                        if (sugBindItem.sug.isFirstSug) {
                            val prompt = sugPromptView
                            if (prompt == null || prompt.visibility != View.VISIBLE) {
                                // Inflated with the list as parent for layout params but not
                                // attached; addHeaderView below inserts it.
                                val promptView = ViewOps.inflate(ViewOps.layoutInflater(context), R.layout.fuv, list, false)
                                val background = BackgroundBuilder()
                                background.colorAttr = R.attr.a0b
                                background.topStartRadius = DimensionUtils.dpToPx(12)
                                background.topEndRadius = DimensionUtils.dpToPx(12)
                                // Uses the same background colour attribute as the type 104 card,
                                // but with only the top corners rounded, at 12dp each.
                                promptView.background = background.build(context)
                                promptView.paddingRelative(
                                    MathUtils.roundToInt(DimensionUtils.dpToPx(8)),
                                    0,
                                    MathUtils.roundToInt(DimensionUtils.dpToPx(8)),
                                    0
                                )
                                val promptCover = promptView.findViewById<SmartImageView>(R.id.xtj)
                                val enterAwemeData = messageModel.enterParams?.enterAwemeData
                                // The cover loads only when the entry data is present. A missing
                                // URI or URL list falls back to an empty string or an empty list,
                                // and the callback receives the same URI.
                                if (enterAwemeData != null) {
                                    val request = ImageLoader.load(
                                        ImageUrlModel(
                                            enterAwemeData.videoCoverUri ?: "",
                                            enterAwemeData.videoCoverUrlList ?: emptyList()
                                        )
                                    )
                                    request.tag("TakoSugListCardAssem")
                                    request.width = promptView.width
                                    request.height = promptView.height
                                    val rounding = RoundingOptions()
                                    rounding.radius = DimensionUtils.dpToPx(4)
                                    request.rounding = RoundingConfig(rounding)
                                    val commonParams = resolveContextAbility()?.commonParams ?: emptyMap()
                                    request.callback = ImageLoadCallback(
                                        "sug_title",
                                        commonParams,
                                        promptCover,
                                        enterAwemeData.videoCoverUri ?: ""
                                    )
                                    request.into(promptCover)
                                    ViewOps.submit(request)
                                }
                                sugPromptView = promptView
                                ViewVisibility.visible(promptView)
                                // Added as the first header of the vertical list. The stored
                                // sugPromptView is what later binds check and hide.
                                list.addHeaderView(0, sugPromptView)
                            }
                        } else {
                            // For later sugs in guide mode, the stored prompt is only hidden, not
                            // removed from the list's headers.
                            ViewVisibility.gone(sugPromptView)
                        }
                    }
                }
                tagView?.let { ViewVisibility.gone(it) }
                sugGridView?.let { ViewVisibility.gone(it) }
            }

            // Runs on every bind before the per-type styling, so the 205 branch's anchoring of the
            // list to the guide text does not carry over to a later bind of another type.
            cardLayout?.let { layout ->
                // Anchor the list top (3) to the bottom (4) of the actions row
                val constraintSet = ConstraintSetBuilder()
                constraintSet.cloneFrom(layout)
                constraintSet.connect(R.id.xta, 3, R.id.o8u, 4)
                constraintSet.applyTo(layout)
            }
            // Guide text starts hidden on each bind. Only the 205, 206 and 207 branches below show
            // it again.
            guideText?.let { ViewVisibility.gone(it) }
            val isFirstSugCard = sugBindItem.sug.isFirstSug
            if (isFirstSugCard && isGuideEnabled()) {
                ViewVisibility.gone(actionsLayout)
            }
            // Chooses the card styling. For example, server type 4 maps to 103 (no background,
            // cover image shown), 3 maps to 104 (rounded background with 20dp corners and no
            // cover), and every other type gets the default styling, which also sets the guide
            // text for 205 to 207.
            val cardType = getSugShowType(sugBindItem)
            if (cardType == 103) {
                cardLayout?.background = null
                cardLayout?.paddingRelative(0, 0, 0, 0)
                sugTitleView?.setTuxFont(61)
                sugTitleView?.setTextColorRes(R.attr.a2d)
                coverImage?.let { ViewVisibility.visible(it) }
                // Loads the entry video cover into the card's cover image with 4dp rounding. This
                // repeats the prompt cover setup, but takes its size from the cover view.
                coverImage?.let { cover ->
                    val enterAwemeData = messageModel.enterParams?.enterAwemeData
                    if (enterAwemeData != null) {
                        val request = ImageLoader.load(
                            ImageUrlModel(
                                enterAwemeData.videoCoverUri ?: "",
                                enterAwemeData.videoCoverUrlList ?: emptyList()
                            )
                        )
                        request.tag("TakoSugListCardAssem")
                        request.width = cover.width
                        request.height = cover.height
                        val rounding = RoundingOptions()
                        rounding.radius = DimensionUtils.dpToPx(4)
                        request.rounding = RoundingConfig(rounding)
                        val commonParams = resolveContextAbility()?.commonParams ?: emptyMap()
                        request.callback = ImageLoadCallback(
                            "sug_title",
                            commonParams,
                            cover,
                            enterAwemeData.videoCoverUri ?: ""
                        )
                        request.into(cover)
                        ViewOps.submit(request)
                    }
                }
                actionsLayout?.padding(0, 0, 0, 0)
            } else if (cardType == 104) {
                cardLayout?.let {
                    val background = BackgroundBuilder()
                    background.color = AttrResolver.resolveColor(R.attr.a0b, context)
                    background.cornerRadius = DimensionUtils.dpToPx(20)
                    it.background = background.build(context)
                }
                cardLayout?.paddingRelative(
                    MathUtils.roundToInt(DimensionUtils.dpToPx(4)),
                    MathUtils.roundToInt(DimensionUtils.dpToPx(8)),
                    MathUtils.roundToInt(DimensionUtils.dpToPx(4)),
                    0
                )
                sugTitleView?.setTuxFont(33)
                sugTitleView?.setTextColorRes(R.attr.a2b)
                coverImage?.let { ViewVisibility.gone(it) }

                // With sug enabled the actions row gets only an 8dp bottom padding; otherwise it
                // gets 8dp at both top and bottom.
                if (isSugEnabled()) {
                    actionsLayout?.padding(0, 0, 0, MathUtils.roundToInt(DimensionUtils.dpToPx(8)))
                } else {
                    actionsLayout?.padding(
                        0,
                        MathUtils.roundToInt(DimensionUtils.dpToPx(8)),
                        0,
                        MathUtils.roundToInt(DimensionUtils.dpToPx(8))
                    )
                }
            } else {
                cardLayout?.background = null
                cardLayout?.paddingRelative(0, 0, 0, 0)
                coverImage?.let { ViewVisibility.gone(it) }
                // A first sug uses a different title font. The title shows only for a first sug
                // and only when LocationRulesFlag is off.
                sugTitleView?.setTuxFont(if (isFirstSugCard) 52 else 61)
                sugTitleView?.setTextColorRes(R.attr.a2d)
                sugTitleView?.let {
                    val visibility = if (isFirstSugCard && !LocationRulesFlag.isEnabled()) View.VISIBLE else View.GONE
                    ViewOps.setVisibility(visibility, it)
                }
                actionsLayout?.padding(0, 0, 0, 0)
                // Top padding is 8dp only for a first sug when sug is disabled, and 0 otherwise.
                // Bottom padding is 4dp for a first sug and 0 for later ones.
                actionsLayout?.paddingRelative(
                    top = if (!isSugEnabled() && isFirstSugCard) MathUtils.roundToInt(DimensionUtils.dpToPx(8)) else 0,
                    bottom = MathUtils.roundToInt(
                        if (isFirstSugCard) DimensionUtils.dpToPx(4) else DimensionUtils.dpToPx(0)
                    )
                )
                // Only the guide-text types show guideText in place of the title. Type 205 always
                // uses the fixed string, and any other type hides it.
                when (getSugShowType(sugBindItem)) {
                    205 -> {
                        sugTitleView?.let { ViewVisibility.gone(it) }
                        ViewVisibility.visible(guideText)
                        guideText?.setTuxFont(62)
                        guideText?.setTextColorRes(R.attr.a2d)
                        guideText?.text = context.getString(R.string.k29)
                        cardLayout?.let { layout ->
                            val constraintSet = ConstraintSetBuilder()
                            constraintSet.cloneFrom(layout)
                            // Re-anchors the list's top to the guide text, replacing the
                            // actions-row anchor set before the styling.
                            constraintSet.connect(R.id.xta, 3, R.id.pfz, 4)
                            constraintSet.applyTo(layout)
                        }
                    }

                    206, 207 -> {
                        sugTitleView?.let { ViewVisibility.gone(it) }
                        ViewVisibility.visible(guideText)
                        guideText?.setTuxFont(52)
                        guideText?.setTextColorRes(R.attr.a2a)
                        val guideContent = sugBindItem.sug.sugGuide
                        // The server's guide text is used unless it is null or b0.LJJJJIZL returns
                        // true for it. Otherwise it falls back to the same string as type 205.
                        if (guideContent != null && !b0.LJJJJIZL(guideContent)) {
                            guideText?.text = guideContent
                        } else {
                            guideText?.text = context.getString(R.string.k29)
                        }
                    }

                    else -> {
                        ViewVisibility.gone(guideText)
                    }
                }

                if (LocationRulesFlag.isEnabled()) {
                    sugListView?.paddingRelative(top = 0)
                }
                // When sug is enabled and neither the title nor the guide text is visible, the
                // list's top padding is set to zero.
                if (isSugEnabled()) {
                    val title = sugTitleView
                    if (title == null || title.visibility != View.VISIBLE) {
                        val guide = guideText
                        if (guide == null || guide.visibility != View.VISIBLE) {
                            sugListView?.paddingRelative(top = 0)
                        }
                    }
                }
            }

            // A server title is used as is unless it is null or b0.LJJJJIZL returns true for it.
            // Otherwise TitleFlagHolder chooses between a fixed string and a format string filled
            // with a bot name.
            sugTitleView?.let { titleView ->
                var sugTitle = sugBindItem.sug.sugTitle
                if (sugTitle == null || b0.LJJJJIZL(sugTitle)) {
                    sugTitle = if (TitleFlagHolder.flag.value) {
                        context.getString(R.string.k2d)
                    } else {
                        val format = context.getString(R.string.k2r)
                        val botInfo = resolveContextAbility()?.botInfoHolder()?.current()
                        // The bot info's name is used only when superDate is not 1, botType is 2
                        // and StringChecks accepts the name. Otherwise the name comes from
                        // TakoInfoHolder.imInfo, and a null name is formatted as an empty string.
                        val botName = if (
                            botInfo != null &&
                            botInfo.superDate != 1L &&
                            botInfo.botType == 2 &&
                            StringChecks.isValid(botInfo.name)
                        ) {
                            botInfo.name
                        } else {
                            TakoInfoHolder.imInfo.botName
                        }
                        ViewOps.format(format, *arrayOf<Any>(botName ?: ""))
                    }
                }
                titleView.text = sugTitle
            }

            val content = contentView
            // Only a first sug with LocationRulesFlag off gets a 16dp top padding on the content
            // view. Every other bind sets the top to 0, and the left, right and bottom padding are
            // kept.
            val addTopPadding = isFirstSug && !LocationRulesFlag.isEnabled()
            content.padding(
                content.paddingLeft,
                if (addTopPadding) MathUtils.roundToInt(DimensionUtils.dpToPx(16)) else 0,
                content.paddingRight,
                content.paddingBottom
            )
        }

        // Runs for every loaded bind whose message item has a message, even when context is null.
        // The sug is converted with a one-element index list holding 0.
        val message = sugBindItem.messageItem.message
        if (message != null) {
            val batchMessage = MessageUtils.convertSugToBatchMessage(message, listOf(0))
            val ability: IMessageAbility?
            if (lazyMode < 0) {
                ability = messageAbilityLazy!!.value
            } else {
                var cached = messageAbility
                if (cached == null) {
                    cached = AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
                    messageAbility = cached
                }
                ability = cached
            }
            ability?.sendBatchSyncMessage(batchMessage)
        }

        val icon = iconView
        if (icon != null && debugEnabled) {
            // The debug toast shows the sug's toString output for the item bound here. This
            // listener is only set, never cleared.
            ViewOps.setClickListener(icon, View.OnClickListener {
                Toast.makeText(it.context, sugBindItem.sug.toString(), Toast.LENGTH_SHORT).show()
            })
        }

        // The first-round event is reported on every bind of a first sug, while the tracker call
        // below runs at most once per instance.
        if (sugBindItem.sug.isFirstSug) {
            val commonParams = resolveContextAbility()?.commonParams
            BoolUtils.report(
                "mob:first_round_sug",
                "tikbot_bind_first_round_sug"
            ) {
                commonParams
            }
            if (!hasReportedFirstRound) {
                val processId = messageModel.enterParams?.processId
                sugTitleView?.let {
                    // Posted on the title view, so it runs after this bind. When the title view is
                    // null the call is skipped, but the flag below is still set, so it is never
                    // made.
                    HandlerHook.viewPost(it, Runnable { FirstRoundSugTracker.onSugShown(this, processId) })
                }
                hasReportedFirstRound = true
            }
        }
        // Runs after the per-type styling, so when sug is enabled it replaces that card padding.
        // For example, type 104's 8dp top and 4dp sides become 0 top and CardPaddings.horizontal()
        // on each side.
        if (isSugEnabled()) {
            cardLayout?.padding(CardPaddings.horizontal(), 0, CardPaddings.horizontal(), 0)
        }

        val sug = sugBindItem.sug
        val firstSugSucceeded = sug.isFirstSug && sug.success
        // A successful first sug hides the actions row and guide text and clears the top padding,
        // overriding the styling above.
        if (firstSugSucceeded) {
            actionsLayout?.let { ViewVisibility.gone(it) }
            guideText?.let { ViewVisibility.gone(it) }
            applyContentPadding()
        }

        footerView?.let { footer ->
            if (firstSugSucceeded && sugBindItem.sug.hasFooterAction) {
                ViewVisibility.visible(footer)
                ViewEffects.attach(footer, null)
                ViewOps.setOnClick(View.OnClickListener {
                    collapsed = true
                    updateContainerVisibility()
                }, footer)
            } else {
                ViewVisibility.gone(footer)
                // The listener is removed, so a card bound again does not keep a footer click from
                // an earlier bind.
                ViewOps.setOnClick(null, footer)
            }
        }
        val header = headerView
        // Only a header left visible by the loading branch is collapsed. The list is passed as
        // target only when visible, and the callback hides cardView only if collapsed has been set
        // by the time it runs.
        if (header != null && header.visibility == View.VISIBLE) {
            val list = sugListView
            val target = if (list == null || list.visibility != View.VISIBLE) null else list
            ExpandAnimations.expectCollapse(header, target, false) {
                if (collapsed) {
                    ViewVisibility.gone(cardView)
                    updateContainerVisibility()
                }
            }
        }
        updateContainerVisibility()
        // Show tracking is posted to TaskRunner, so it runs outside this bind call.
        TaskRunner.post(Runnable { SugShowTracker.onSugBound(sugBindItem) })
    }

    override fun unBind() {
    }

    /**
     * Switches the card between gone at zero height and visible at WRAP_CONTENT, and calls
     * setLayoutParams only when the height actually changes. If the card's parent is a
     * RecyclerView, item decorations are invalidated so they are recomputed for the new size.
     * Returns early when there is no card or no layout params.
     */
    fun updateContainerVisibility() {
        val card = cardView ?: return
        val lp = card.layoutParams ?: return
        if (collapsed) {
            ViewOps.setVisibility(View.GONE, card)
            if (lp.height != 0) {
                lp.height = 0
                ViewOps.setLayoutParams(card, lp)
            }
        } else {
            if (lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewOps.setLayoutParams(card, lp)
            }
            ViewOps.setVisibility(View.VISIBLE, card)
        }
        (card.parent as? RecyclerView)?.invalidateItemDecorations()
    }

    fun applyContentPadding() {
        // Clears only the top padding of the content view and the list; the other content sides
        // keep their values.
        contentView.padding(
            contentView.paddingLeft,
            0,
            contentView.paddingRight,
            contentView.paddingBottom
        )
        sugListView?.paddingRelative(top = 0)
    }

    fun isGuideEnabled(): Boolean {
        // The screen ability is looked up on every call, with no caching. The result is
        // GuideEnabledHolder's flag only when BoolUtils.isTrue accepts the isVerticalV2Screen
        // result; otherwise it is false.
        val screenAbility =
            AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null)
        if (BoolUtils.isTrue(screenAbility?.isVerticalV2Screen())) {
            return GuideEnabledHolder.flag.value
        }
        return false
    }

    fun isSugEnabled(): Boolean {
        // Both modes compute the value once per instance, so later changes to the flag or the
        // ability are not seen.
        if (lazyMode < 0) {
            return sugEnabledLazy!!.value
        }
        var enabled = cachedFlag
        if (enabled == null) {
            enabled = LVUnifyEnableExpFlag.isEnabled() && resolveContextAbility()?.isSupportSug() == true
            cachedFlag = enabled
        }
        return enabled
    }

    fun resolveContextAbility(): ITakoContextAbility? {
        // In lazy mode the first lookup result is kept, even when null. In cache mode a null
        // result is not stored, so the lookup repeats on each call until one succeeds.
        if (lazyMode < 0) {
            return contextAbilityLazy!!.value
        }
        var ability = contextAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
            contextAbility = ability
        }
        return ability
    }

    // Maps the server's sug show type to the card layout type
    fun getSugShowType(data: SugBindItem): Int {
        // Only returns early when debugEnabled is true. Otherwise cachedCardType is ignored and
        // the mapping below applies.
        cachedCardType?.let {
            if (debugEnabled) {
                return it
            }
        }
        // Worked examples: sugShowType 3 gives 104 and 103 gives 208. An unlisted value such as 0
        // gives 102 for a first sug and 201 otherwise. The result is computed fresh on every call.
        return when (data.sug.sugShowType) {
            3 -> 104
            4 -> 103
            5 -> 205
            6 -> 206
            7 -> 207
            103 -> 208
            else -> if (data.sug.isFirstSug) 102 else 201
        }
    }
}
