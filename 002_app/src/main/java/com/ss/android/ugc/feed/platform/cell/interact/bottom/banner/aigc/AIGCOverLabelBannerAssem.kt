/*
 * Binds a feed cell's AIGC over-label bottom banner by reading banner data from a protocol on a
 * BannerHolder and pushing it onto a PlaylistBannerView. The holder comes from a
 * FeedCommonBannerAbility and is either cached in fields or resolved through lazies. onViewCreated
 * must run first, because it finds bannerView; before that, every view call is skipped by a safe
 * call. onBind then applies style, title, text limits and one tail interaction, and starts
 * asynchronous text refreshes. The cell lifecycle callbacks are forwarded to the protocol's banner
 * lifecycle, and unselect drops the protocol, so hasBannerData stays false until the holder gets a
 * new one.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import android.view.View
import app.ui.AIGCOverLabelBannerTask
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AigcOverLabelCloseAction
import app.ui.AigcOverLabelClickListener
import app.ui.AigcOverLabelPrimaryClick
import app.ui.AigcOverLabelSecondaryClick
import app.ui.AigcOverLabelSchemaJump
import app.ui.AigcOverLabelTextSelection
import app.ui.AnimationHelper
import app.ui.AnimatorConfig
import app.ui.ArrowClickListener
import app.ui.ArrowInteractionAction
import app.ui.AssemVMFactory
import app.ui.BannerExtraImpl
import app.ui.BannerHolder
import app.ui.BannerHolderProvider
import app.ui.BannerStyleHelper
import app.ui.ButtonSelectionAction
import app.ui.ClickStatus
import app.ui.CloseCallback
import app.ui.CloseInteractionAction
import app.ui.CoroutineLauncher
import app.ui.CachedViewModelFactory
import app.ui.Dispatchers2
import app.ui.DispatchStateBlock
import app.ui.DslBuilder
import app.ui.DslBuilderHolder
import app.ui.EventCallback
import app.ui.EventParamFactory
import app.ui.FeatureFlags52
import app.ui.IoDispatcher
import app.ui.ItemSelectedCallback
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadBannerTextBlock
import app.ui.ListUtils
import app.ui.OnBindBlock
import app.ui.OnBindEndBlock
import app.ui.OverLabelEntranceFactory
import app.ui.PlaylistBannerView
import app.ui.PrimaryButtonCallback
import app.ui.RefreshBannerTextBlock
import app.ui.SecondaryButtonCallback
import app.ui.SubscribeHelper
import app.ui.TakoIconCallback
import app.ui.TakoTextIcon
import app.ui.TextSelectionAction
import app.ui.TextSelectionCallback
import app.ui.TextSizeProtocol
import app.ui.TitleBuilderFactory
import app.ui.TraceUtils
import app.ui.ViewClickHelper
import app.ui.ViewCreatedBlock
import app.ui.ViewCreatedEndBlock
import app.ui.ViewModelDefaults
import app.ui.ViewModelKeyFactory
import app.ui.ViewModelScope
import app.ui.VisibleFlagReader
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonTailAction
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonText
import com.ss.android.ugc.aweme.feed.model.bottom.banner.FeedBottomBannerConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.ITakoService
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.viewmodel.ITakoFeedRightBottomEntranceViewModel
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerAbility
import online.lihon.tiktok.R

class AIGCOverLabelBannerAssem : BaseCellSlotComponent() {
    /**
     * Found in onViewCreated from the inflated layout; while it is null, every styling and
     * listener call in onBind does nothing.
     */
    var bannerView: PlaylistBannerView? = null

    // A negative mode resolves the ability and the holder through lazies instead of cached fields.
    val lazyMode: Int = FeatureFlags52.LAZY_MODE
    /**
     * Used only when lazyMode is zero or positive; getBannerAbility fills it on first success, and
     * a null lookup is not stored, so the lookup runs again on the next call.
     */
    var bannerAbility: FeedCommonBannerAbility? = null
    /**
     * Cached holder for non-lazy mode; the holder object stays cached after onCellUnselected,
     * which clears only its protocol.
     */
    var bannerHolder: BannerHolder? = null
    /**
     * Non-null exactly when lazyMode is negative, which is the only case in which getBannerAbility
     * dereferences it with !!.
     */
    val abilityLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AbilityProvider(this)) else null
    /**
     * Paired with abilityLazy: created under the same negative-mode condition that getBannerHolder
     * checks before using !! on it.
     */
    val bannerHolderLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(BannerHolderProvider(this)) else null
    /**
     * Resolved lazily through the factory returned by getDefaultViewModelProviderFactory; it is
     * touched only in onViewCreated, when the Tako entrance is enabled.
     */
    private val rightBottomViewModel: ITakoFeedRightBottomEntranceViewModel by ViewModelScope.lazyViewModel(
        this,
        AssemVMFactory.createOwner(this, ITakoFeedRightBottomEntranceViewModel::class),
        DslBuilderHolder.INSTANCE,
        DslBuilder.DEFAULT,
        ViewModelKeyFactory(ITakoFeedRightBottomEntranceViewModel::class),
        null,
        ViewModelDefaults.DEFAULT
    )
    /**
     * Text for which a background load was last launched; bind, unbind and unselect reset it to
     * null, so the next refreshBannerText launches the load again even for unchanged text.
     */
    var lastBannerText: String? = null

    /**
     * Each cell lifecycle callback only forwards to the banner lifecycle, and does nothing when
     * there is no holder or the protocol has been cleared by onCellUnselected.
     */
    override fun onCellAttached(i: Int) {
        getBannerHolder()?.protocol?.getBannerLifecycle()?.onCellAttached()
    }

    override fun onCellDetached(i: Int) {
        getBannerHolder()?.protocol?.getBannerLifecycle()?.onCellDetached()
    }

    override fun onCellResume() {
        getBannerHolder()?.protocol?.getBannerLifecycle()?.onCellResume()
    }

    override fun onCellPause() {
        getBannerHolder()?.protocol?.getBannerLifecycle()?.onCellPause()
    }

    override fun onCellDestroy() {
        getBannerHolder()?.protocol?.getBannerLifecycle()?.onCellDestroy()
    }

    /**
     * Clears the text memo and the extra's callback before forwarding, so that nothing bound to
     * this cell keeps a reference to this component after unbind.
     */
    override fun onCellUnbind() {
        lastBannerText = null
        clearListener()
        getBannerHolder()?.protocol?.getBannerLifecycle()?.onCellUnbind()
    }

    /**
     * Undoes the AIGCOverLabelBannerTask set in onBind; the callback is nulled only when the extra
     * is a BannerExtraImpl, and other extra types are left as they are.
     */
    fun clearListener() {
        getBannerHolder()?.protocol?.getBannerExtra()?.let {
            (it as? BannerExtraImpl)?.callback = null
        }
    }

    /**
     * Starts up to two coroutines on lifecycleScope: a background text load, run only when the
     * text changed, and a refresh that runs on every call. For example, with text "A" the first
     * call loads and refreshes; a second call with "A" only refreshes; null or empty text never
     * loads and leaves lastBannerText unchanged.
     */
    fun refreshBannerText() {
        val bannerAssemProtocol = getBannerHolder()?.protocol
        val text = bannerAssemProtocol?.bannerData?.text
        if (text?.isNotEmpty() == true && lastBannerText != text) {
            // The memo is set before the launch, so a repeat call made before the load finishes
            // does not start a second load for the same text.
            lastBannerText = text
            CoroutineLauncher.launch(
                lifecycleScope,
                Dispatchers2.BACKGROUND,
                null,
                LoadBannerTextBlock(text, null),
                2
            )
        }
        // Runs regardless of the text check, so the view refresh happens on every bind that
        // reaches this method.
        CoroutineLauncher.launch(
            lifecycleScope,
            IoDispatcher.INSTANCE.getImmediate(),
            null,
            RefreshBannerTextBlock(this, null),
            2
        )
    }


    /**
     * State is applied from a coroutine, not inline, so it lands after the calling onBind has
     * returned.
     */
    fun dispatchState(pk: AnimatorConfig) {
        CoroutineLauncher.launch(
            lifecycleScope,
            IoDispatcher.INSTANCE.getImmediate(),
            null,
            DispatchStateBlock(
                this,
                pk,
                null
            ),
            2
        )
    }

    /**
     * The argument is cast unconditionally, so a null or a value that is not a VideoItemParams
     * throws here before any tracing starts.
     */
    override fun onBind(o: Any?) {
        val videoItemParams = o as VideoItemParams
        TraceUtils.beginSection("FeedCommonBannerAssem.onBind", OnBindBlock(videoItemParams, this))
        // Reset before binding so that refreshBannerText, at the end of this bind, treats the
        // current text as new.
        lastBannerText = null
        if (hasBannerData()) {
            // The task callback is installed before any view setup, and clearListener removes it
            // again on unbind or unselect.
            getBannerHolder()?.protocol?.let { bannerAssemProtocol ->
                bannerAssemProtocol.getBannerExtra()?.let {
                    (it as? BannerExtraImpl)?.callback = AIGCOverLabelBannerTask(bannerAssemProtocol, this)
                }
                // When struct is null, nothing else is bound, and refreshBannerText is not called
                // for this item.
                val struct = bannerAssemProtocol.bannerData.struct
                if (struct != null) {
                    val style = BannerStyleHelper.resolveStyle(struct.bannerUIStruct)
                    bannerView?.updateStyle(style, null)
                    val content = struct.bannerUIStruct?.content

                    val titleBuilder = TitleBuilderFactory.create(content, this@AIGCOverLabelBannerAssem.context)
                    var hasSchema = false
                    // Only SCHEMA_JUMP texts set an action, each with its own index, so when
                    // several are present the last one wins: for types [NONE, SCHEMA_JUMP,
                    // SCHEMA_JUMP] the action holds index 2.
                    content?.bannerTexts?.forEachIndexed { index, bannerCommonText ->
                        when (bannerCommonText.textActionType) {
                            BannerCommonText.BannerTextActionType.BANNER_TEXT_ACTION_TYPE_SCHEMA_JUMP -> {
                                titleBuilder.schemaJumpAction = AigcOverLabelSchemaJump(
                                    bannerAssemProtocol,
                                    index
                                )
                                hasSchema = true
                            }

                            BannerCommonText.BannerTextActionType.BANNER_TEXT_ACTION_TYPE_NONE -> {}
                        }
                    }
                    // A rich title is used only when some text carries a schema jump; otherwise
                    // the same built title goes through the plain setter.
                    if (hasSchema) bannerView?.setRichTitle(titleBuilder.build()) else bannerView?.setTitle(
                        titleBuilder.build()
                    )
                    // When maxLines is null, no call is made and the view keeps whatever limit it
                    // currently has.
                    content?.maxLines?.let {
                        bannerView?.setTitleMaxLines(it)
                    }
                    // The minimum text size comes only from protocols that also implement
                    // TextSizeProtocol; for other protocols no call is made.
                    if (bannerAssemProtocol is TextSizeProtocol) {
                        bannerAssemProtocol.getMinTextSize()?.let {
                            bannerView?.setTitleMinTextSize(it)
                        }
                    }
                    val bannerUIStruct = struct.bannerUIStruct
                    // This parameter set is used only by the no-tail-action branch below.
                    val pk = EventParamFactory.create(
                        2,
                        "Feed",
                        null,
                        "aigc_overlabel_banner"
                    )
                    // Exactly one interaction style is chosen from the tail action type, and each
                    // branch also sets the matching interaction area type.
                    if (bannerUIStruct?.tailAction != null) {
                        bannerUIStruct.tailAction?.let {
                            when (it.tailActionType) {
                                BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_ARROW_JUMP -> {
                                    bannerView?.setInteractionAction(ArrowInteractionAction())
                                    bannerView?.setInteractionAreaType(
                                        FeedBottomBannerConfig.InteractionType.ARROW
                                    )
                                    // Only the first action drives the click; with a null or empty
                                    // list the listener receives null. The listener is set on the
                                    // whole banner view, not just the arrow.
                                    val action = it.actions?.let { actions -> ListUtils.getFirstOrNull(actions) }
                                    bannerView?.let { view ->
                                        ViewClickHelper.setOnClick(
                                            view,
                                            ArrowClickListener(
                                                action,
                                                bannerAssemProtocol
                                            )
                                        )
                                    }
                                }

                                BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_BUTTON_SELECTION -> {
                                    bannerView?.setInteractionAction(
                                        ButtonSelectionAction().apply {
                                            // Index 0 becomes the primary button and index 1 the
                                            // secondary; returning from the lambda skips any later
                                            // entries, so at most two buttons exist. An empty list
                                            // still marks the area as BUTTON.
                                            it.actions?.forEachIndexed { index, actionInfo ->
                                                when (index) {
                                                    0 -> ButtonSelectionAction.addPrimaryButton(
                                                        this,
                                                        actionInfo.text.orEmpty(),
                                                        PrimaryButtonCallback(this@AIGCOverLabelBannerAssem),
                                                        AigcOverLabelPrimaryClick(
                                                            actionInfo,
                                                            bannerAssemProtocol,
                                                            this@AIGCOverLabelBannerAssem
                                                        )
                                                    )

                                                    1 -> ButtonSelectionAction.addSecondaryButton(
                                                        this,
                                                        actionInfo.text.orEmpty(),
                                                        SecondaryButtonCallback(this@AIGCOverLabelBannerAssem),
                                                        AigcOverLabelSecondaryClick(
                                                            actionInfo,
                                                            bannerAssemProtocol,
                                                            this@AIGCOverLabelBannerAssem
                                                        )
                                                    )

                                                    else -> return@forEachIndexed
                                                }
                                            }
                                        }
                                    )
                                    bannerView?.setInteractionAreaType(
                                        FeedBottomBannerConfig.InteractionType.BUTTON
                                    )
                                }

                                BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_TEXT_SELECTION -> {
                                    bannerView?.setInteractionAction(
                                        TextSelectionAction().apply {
                                            // Uses the first action only; a missing action or
                                            // missing text binds an empty label.
                                            val actionInfo = it.actions?.let { actions -> ListUtils.getFirstOrNull(actions) }
                                            TextSelectionAction.bind(
                                                this,
                                                actionInfo?.text.orEmpty(),
                                                TextSelectionCallback(this@AIGCOverLabelBannerAssem),
                                                AigcOverLabelTextSelection(
                                                    actionInfo,
                                                    bannerAssemProtocol,
                                                    this@AIGCOverLabelBannerAssem
                                                )
                                            )
                                        }
                                    )
                                    bannerView?.setInteractionAreaType(
                                        FeedBottomBannerConfig.InteractionType.TEXT
                                    )
                                }

                                BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_CLOSE -> {
                                    bannerView?.setInteractionAction(
                                        CloseInteractionAction().apply {
                                            // The callback and the click action are both assigned
                                            // inside apply, before the action is handed to the
                                            // view.
                                            val closeCallback = CloseCallback(this@AIGCOverLabelBannerAssem)
                                            val closeAction = AigcOverLabelCloseAction(
                                                bannerAssemProtocol,
                                                this@AIGCOverLabelBannerAssem
                                            )
                                            callback = closeCallback
                                            clickAction = closeAction
                                        }
                                    )
                                    bannerView?.setInteractionAreaType(
                                        FeedBottomBannerConfig.InteractionType.CLOSE
                                    )
                                }

                                // Only the area type is set here; no interaction action is
                                // installed by this branch.
                                BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_UNKNOWN -> {
                                    bannerView?.setInteractionAreaType(
                                        FeedBottomBannerConfig.InteractionType.UNKNOWN
                                    )
                                }

                                BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_CUSTOM -> {
                                    // Resets animation on the custom interaction area, and does
                                    // nothing if the view or that area is absent.
                                    bannerView?.interactionAssemArea?.let {
                                        AnimationHelper.reset(
                                            it
                                        )
                                    }
                                    bannerView?.setInteractionAreaType(
                                        FeedBottomBannerConfig.InteractionType.CUSTOM
                                    )
                                }

                                BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_SEARCH_TAKO_TEXT_ICON -> {
                                    val actionInfo = it.actions?.let { actions -> ListUtils.getFirstOrNull(actions) }
                                    bannerView?.setInteractionAction(
                                        TakoTextIcon().apply {
                                            // The component's data is cast to VideoItemParams, so
                                            // a null or differently typed value throws while
                                            // binding.
                                            TakoTextIcon.bind(
                                                this,
                                                (apiComponent?.data as VideoItemParams).aweme,
                                                bannerAssemProtocol.bannerData.struct,
                                                bannerUIStruct,
                                                TakoIconCallback(this@AIGCOverLabelBannerAssem)
                                            )
                                        }
                                    )
                                    // As in the arrow branch, the whole banner view becomes
                                    // clickable, and here it uses the first action.
                                    bannerView?.let { view ->
                                        ViewClickHelper.setOnClick(
                                            view,
                                            AigcOverLabelClickListener(
                                                actionInfo,
                                                bannerAssemProtocol,
                                                this@AIGCOverLabelBannerAssem
                                            )
                                        )
                                    }
                                    bannerView?.setInteractionAreaType(
                                        FeedBottomBannerConfig.InteractionType.SEARCH_TAKO_TEXT_ICON
                                    )
                                }
                            }
                        }
                    } else {
                        // Without a tail action, no interaction is configured; the view instead
                        // receives the state built above.
                        bannerView?.applyState(pk)
                    }
                    // Called on every bind that has a struct, so the refresh coroutine runs even
                    // when the text is unchanged.
                    refreshBannerText()
                }
            }
        } else {
            // Without a protocol, no view work happens here; a state with a different parameter
            // set is dispatched asynchronously.
            dispatchState(
                EventParamFactory.create(
                    4,
                    "Feed",
                    null,
                    "aigc_overlabel_banner"
                )
            )
        }
        TraceUtils.endSection(
            "FeedCommonBannerAssem.onBind",
            OnBindEndBlock(
                videoItemParams,
                this
            )
        )
    }


    /**
     * Order matters: super sets up the view, bannerView is found before it is configured, and the
     * trace section closes before the Tako setup, so that setup falls outside the trace.
     */
    override fun onViewCreated(view: View) {
        TraceUtils.beginSection("FeedCommonBannerAssem.onViewCreated", ViewCreatedBlock(this))
        super.onViewCreated(view)
        bannerView = view.findViewById(R.id.uud)
        bannerView?.setIconType(FeedBottomBannerConfig.IconType.LOCAL)
        bannerView?.let { setComponentClickStatusExperimental(it, ClickStatus.POSITIVE) }
        TraceUtils.endSection("FeedCommonBannerAssem.onViewCreated", ViewCreatedEndBlock(this))
        // The view is attached and the subscription made only when a Tako panel exists and its
        // entrance is enabled for the current scene; a null scene is passed through as is.
        pluggableSpi(ITakoService::class.java)?.getTakoPanel()?.let {
            if (it.isEntranceEnabled(getHierarchyData()?.getHierarchy()?.scene)) {
                bannerView?.let { banner -> pluggableSpi(ITakoService::class.java)?.attachView(banner) }
                SubscribeHelper.subscribe(
                    this,
                    rightBottomViewModel as AssemViewModel<*>,
                    VisibleFlagReader.INSTANCE,
                    null,
                    EventCallback(),
                    6
                )
            }
        }
    }

    /**
     * The banner lifecycle gets onCellSelected for every tail type, while the view's selection
     * callback runs only for TEXT_SELECTION and BUTTON_SELECTION banners.
     */
    override fun onCellSelected(i: Int, aweme: Aweme?) {
        getBannerHolder()?.protocol?.let {
            it.bannerData.struct?.bannerUIStruct?.tailAction?.tailActionType?.let { type ->
                if (type == BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_TEXT_SELECTION ||
                    type == BannerCommonTailAction.BannerActionType.BANNER_ACTION_TYPE_BUTTON_SELECTION
                ) {
                    if (hasBannerData()) bannerView?.onSelected(ItemSelectedCallback(this))
                }
            }
            it.getBannerLifecycle().onCellSelected()
        }
    }

    /**
     * Clears the memo and the listener, resets the view state with its own parameter set, and then
     * drops the protocol last. After that, hasBannerData is false and the lifecycle forwards do
     * nothing until the holder gets a new protocol.
     */
    override fun onCellUnselected(i: Int, aweme: Aweme?) {
        lastBannerText = null
        clearListener()
        bannerView?.resetState(
            EventParamFactory.create(
                1,
                "Feed",
                null,
                "aigc_overlabel_banner"
            )
        )
        getBannerHolder()?.protocol = null
    }

    /**
     * True only while the holder exists and carries a protocol; onCellUnselected makes it false.
     */
    fun hasBannerData(): Boolean {
        return getBannerHolder()?.protocol != null
    }

    /**
     * Double-checked creation: the field is read once without the lock and again inside
     * synchronized(this), so concurrent callers share a single factory. The super factory is still
     * fetched on every call and becomes the fallback for classes other than
     * ITakoFeedRightBottomEntranceViewModel.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        return viewModelFactory ?: synchronized(this) {
            viewModelFactory ?: CachedViewModelFactory(
                arrayOf<Any>(
                    ITakoFeedRightBottomEntranceViewModel::class.java,
                    OverLabelEntranceFactory(
                        this
                    )
                ),
                defaultFactory
            ).also { viewModelFactory = it }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.b6i
    }

    /**
     * In lazy mode, the value always comes from the lazy and the field is ignored. Otherwise the
     * holder is taken from the ability once and cached, but a null result is retried on each call.
     */
    fun getBannerHolder(): BannerHolder? {
        if (lazyMode < 0) {
            return bannerHolderLazy!!.getValue() as BannerHolder?
        }
        var local = bannerHolder
        if (local == null) {
            local = getBannerAbility()?.getBannerHolder()
            bannerHolder = local
        }
        return local
    }

    /**
     * Looks up the ability in this component's scope; as with the holder, only a non-null result
     * is cached.
     */
    fun getBannerAbility(): FeedCommonBannerAbility? {
        if (lazyMode < 0) {
            return abilityLazy!!.getValue() as FeedCommonBannerAbility?
        }
        var local = bannerAbility
        if (local == null) {
            local =
                AbilityLocator.find(AbilityLocator.scopeOf(this), FeedCommonBannerAbility::class.java, null)
            bannerAbility = local
        }
        return local
    }
    /**
     * Written only inside the synchronized block of getDefaultViewModelProviderFactory, and read
     * there before and after taking the lock.
     */
    var viewModelFactory: CachedViewModelFactory? = null
}
