/*
 * Binds one bulletin inbox card whose body is a hybrid (dynamic) view, together with its avatar,
 * emoji, comment and bottom-tip widgets. Widgets are created lazily by whichever runs first,
 * initLazyWidgets or updateAbilityViews, and null checks plus the widgetsInitialized flag keep
 * each one from being built twice. onBindItemView lays out the card for its position type, binds
 * the hybrid presenter and comment widget, and tags itemView with hybrid metadata. Payload binds
 * only rebind the parts a DiffPayload marks as changed. Subscriptions to profileViewModel reapply
 * the card background when profile, publish or creator events arrive, and the cell acts as its own
 * lifecycle owner and subscription receiver.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommentAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEmojiAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinHybridAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility
import helpers.AbilityLocator
import helpers.AbilityScopes
import app.ui.ActualReceiver
import app.ui.AsyncValue
import helpers.BulletinBottomTipWidget
import app.ui.BulletinCardItem
import helpers.BulletinCardPosition
import helpers.BulletinCommentWidgetLegacy
import helpers.BulletinCommentWidgetV2
import helpers.BulletinCreatorEvent
import helpers.BulletinEmojiPresenterLegacy
import helpers.BulletinEmojiPresenterV2
import helpers.BulletinEventTracker
import helpers.BulletinExperiments
import helpers.BulletinExtraWidget
import helpers.BulletinHybridCardPresenterLegacy
import helpers.BulletinHybridCardPresenterV2
import helpers.BulletinItemAction
import helpers.BulletinListStateProperty
import helpers.BulletinLogger
import helpers.BulletinProfileEvent
import helpers.BulletinPublishEvent
import helpers.CellRoundingHolder
import app.ui.CommentPolicy
import helpers.ConstraintLayoutParams
import helpers.ContentCallbackHolder
import helpers.DiffPayload
import app.ui.DimenUtils
import app.ui.DpConverter
import helpers.EmojiFeature
import helpers.FlowScope
import helpers.Function3
import app.ui.Function4
import app.ui.Function5
import helpers.HybridAbilityConfig
import helpers.HybridCellCallback
import helpers.HybridItemCallback
import helpers.HybridSchemaParser
import helpers.InitHybridEventHost
import helpers.LayoutParamsUtils
import helpers.LazyFactory
import helpers.LazyValue
import helpers.LifecycleHolder
import helpers.ListUtils
import helpers.Quint
import helpers.ReceiverHolder
import helpers.RoundingFactory
import helpers.RoundingParams
import app.ui.SixArgFunction
import helpers.StringBuilderPool
import helpers.StringUtils
import helpers.SubscribeConfig
import helpers.SubscribeConfigs
import app.ui.SubscribeHelper
import helpers.Subscription
import helpers.ThemeProvider
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import helpers.UpdateHybridEventHost
import app.ui.ViewModelHost
import app.ui.ViewState
import helpers.ViewUtils
import helpers.ViewVisibilityUtils
import helpers.WidgetPreInit
import online.lihon.tiktok.R
import scopes.FragmentScopes

/**
 * The cell implements ViewModelHost itself, so every subscription it opens is scoped to this cell
 * rather than to a host fragment.
 */
public class BulletinHybridMessageCardCell : BulletinBaseCell<BulletinCardItem>(), ViewModelHost {
    override val uniqueOnlyDefault: Boolean = true

    override val ownLifecycleOwner: LifecycleOwner? = this

    /**
     * Hybrid card presenter, either the V2 or the legacy variant; null until the first widget-init
     * pass creates it.
     */
    @JvmField
    var hybridCard: BulletinEventTracker? = null

    /**
     * Comment widget returned by createExtraHelper; stays null when the V2 comment widget is
     * enabled and comments are hidden.
     */
    @JvmField
    var extraViewHelper: BulletinExtraWidget? = null

    //  动态卡片能力
    @JvmField
    var hybridAbility: BulletinHybridAbility? = null

    /**
     * No host lifecycle is exposed, and the receivers below all resolve to this cell.
     */
    public override val hostLifecycleOwner: LifecycleOwner? = null

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getActualLifecycleOwner(): LifecycleOwner? = this

    override fun getActualReceiver(): ActualReceiver? = this

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder? = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver>? = this

    // A negative mode resolves the hybrid ability through a lazy value
    @JvmField
    val hybridFlag: Int = HybridAbilityConfig.lookupMode

    /**
     * One shared callback instance, installed on the content container only when hybrid card V2 is
     * enabled; the legacy path installs a per-item callback on every bind instead.
     */
    @JvmField
    val hybridCallback = HybridCellCallback(this)

    /**
     * Built only for a negative hybridFlag, in which case getHybridAbility reads this value
     * instead of the hybridAbility field; for any other flag it stays null.
     */
    @JvmField
    val hybridAbilityLazy: LazyValue<BulletinHybridAbility?>? =
        if (hybridFlag < 0) LazyFactory.create {
            FragmentScopes.findScope(this)?.let { AbilityLocator.find(it, BulletinHybridAbility::class.java, null) }
        }
        else null

    // Position type the card layout was last laid out for
    @JvmField
    var lastPositionType: Int? = null

    /**
     * Guards the one-time creation of extraViewHelper and the comment ability binding, which both
     * initLazyWidgets and updateAbilityViews attempt.
     */
    @JvmField
    var widgetsInitialized = false

    // 统一绑定背景
    fun applyBackground(item: BulletinCardItem, bindOnCard: Boolean) {
        // Creators get a creator-specific rounding holder; both holders are built from the item's
        // rounding style and the current theme.
        val rb = if (isIdentityCreator()) RoundingFactory.createCreatorRounding(itemView.context, item.roundingStyle, ThemeProvider.current())
        else RoundingFactory.createRounding(itemView.context, item.roundingStyle, ThemeProvider.current())
        // true rounds and colours the whole cell root through bindEmojiWidget; false paints only
        // the hybrid content container's background.
        if (bindOnCard) {
            bindEmojiWidget(rb, item)
        } else {
            val current = getItem()
            // A middle-position card gets 20dp on all four corners whatever the style says; any
            // other position uses the holder's params and leaves the background untouched when
            // those are null.
            val modifier = if (current != null && current.cardInfo?.positionType == BulletinCardPosition.BULLETIN_CARD_POSITION_MIDDLE.getType()) {
                RoundingParams(DpConverter.dp(20), DpConverter.dp(20), DpConverter.dp(20), DpConverter.dp(20))
            } else rb.roundingParams ?: return

            hybridCard?.contentContainer?.background = RoundingFactory.createBackground(itemView.context, modifier,
                item.backgroundStyle)
        }
    }

    /**
     * Creates the widgets early when widget pre-init is enabled and enableWidgetPreInitV2 equals
     * 1; otherwise defers to the base class. In both cases it then builds the hybrid card and the
     * one-time comment widget.
     */
    override fun initLazyWidgets() {
        if (WidgetPreInit.isEnabled() && BulletinExperiments.getSettings().enableWidgetPreInitV2 == 1) {
            // Creators get the emoji action container on stub db8 and non-creators get the avatar
            // widget; each is built only if still null.
            if (isIdentityCreator() && emojiContainer == null) {
                emojiContainer = BulletinItemAction(
                    itemView.findViewById<ViewStub>(R.id.db8),
                    publishViewModel,
                    commonAbility,
                    interactionAbility
                )
            }
            if (!isIdentityCreator() && avatarPlayable == null) {
                avatarPlayable = createWidget()
            }

            if (emojiPresenter == null && EmojiFeature.isEnabled()) {
                val emojiContainer = itemView.findViewById<View>(R.id.d7x)
                emojiPresenter = if (BulletinExperiments.isNewStyleEnabled()) {
                    BulletinEmojiPresenterV2(emojiContainer, interactionAbility, emojiAnimationAbility, commonAbility, AbilityScopes.of(this))
                } else {
                    BulletinEmojiPresenterLegacy(emojiContainer, interactionAbility, emojiAnimationAbility, commonAbility, AbilityScopes.of(this))
                }

                // Registers this cell as the emoji ability in its own ability scope once the
                // presenter exists.
                AbilityLocator.bind(AbilityScopes.of(this), this, BulletinEmojiAbility::class.java, null, null)
            }
        } else {
            super.initLazyWidgets()
        }


        // The V2 presenter also receives whether the interaction panel or input is open at
        // construction time; a missing interaction ability counts as closed.
        if (hybridCard == null) {
            hybridCard = if (BulletinExperiments.isHybridCardV2Enabled()) {
                BulletinHybridCardPresenterV2(
                    itemView.findViewById<ViewStub>(R.id.d7f),
                    getHybridAbility(),
                    profileViewModel,
                    InitHybridEventHost(this),
                    interactionAbility?.isPanelShowing() == true || interactionAbility?.isInputShowing() == true
                )
            } else {
                BulletinHybridCardPresenterLegacy(
                    itemView.findViewById<ViewStub>(R.id.d7f),
                    getHybridAbility(),
                    profileViewModel,
                    InitHybridEventHost(this)
                )
            }
            // The gesture callback is bound right after the presenter is created, so it attaches
            // once per presenter.
            bindGestureCallback()
            if (BulletinExperiments.isHybridCardV2Enabled()) {
                (hybridCard?.contentContainer as? ContentCallbackHolder)?.setCallback(hybridCallback)
            }
        }
        // A touch-dispatch view is set only when a comment widget was actually created.
        if (!widgetsInitialized) {
            widgetsInitialized = true
            extraViewHelper = createExtraHelper()
            extraViewHelper?.let { setDispatchTouchView(itemView.findViewById<View>(R.id.d7b)) }
            AbilityLocator.bind(AbilityScopes.of(this), this, BulletinCommentAbility::class.java, null, null)
        }
    }

    /**
     * Returns null only when V2 is enabled and CommentPolicy hides comments; the legacy widget is
     * built even when comments are hidden.
     */
    fun createExtraHelper(): BulletinExtraWidget? {
        if (BulletinExperiments.isCommentWidgetV2Enabled() && CommentPolicy.shouldHideComment()) {
            return null
        }
        val vs = itemView.findViewById<ViewStub>(R.id.d7b)
        if (BulletinExperiments.isCommentWidgetV2Enabled()) {
            // The V2 widget gets a lambda rather than the item, so it reads whichever item is
            // bound at the time it runs.
            return BulletinCommentWidgetV2(vs, this, commonAbility, listViewModel, isIdentityCreator(), { getItem() })
        }
        return BulletinCommentWidgetLegacy(vs, this, listViewModel, commonAbility, AbilityScopes.of(this))
    }

    /**
     * Each selectSubscribe overload forwards unchanged to SubscribeHelper with this cell as the
     * receiver, so callbacks receive the cell as ActualReceiver.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        prop3: FlowScope<S, out C>,
        prop4: FlowScope<S, out D>,
        prop5: FlowScope<S, out E>,
        triggerConfig: SubscribeConfig<Quint<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        block: SixArgFunction<in ActualReceiver?, in A, in B, in C, in D, in E, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, triggerConfig, onError, block)
    }


    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        prop3: FlowScope<S, out C>,
        prop4: FlowScope<S, out D>,
        triggerConfig: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        block: Function5<in ActualReceiver?, in A, in B, in C, in D, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, triggerConfig, onError, block)
    }


    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        prop3: FlowScope<S, out C>,
        triggerConfig: SubscribeConfig<Tuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        block: Function4<in ActualReceiver?, in A, in B, in C, Unit>
    ): Subscription {
        return SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, triggerConfig, onError, block)
    }


    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: FlowScope<S, out A>,
        prop2: FlowScope<S, out B>,
        triggerConfig: SubscribeConfig<Tuple2<A, B>>,
        onError: (Throwable) -> Unit,
        block: Function3<in ActualReceiver?, in A, in B, Unit>
    ): Subscription {
        // Unlike the other overloads, this one passes model before the cell and the two properties
        // last, in the argument order this helper overload takes.
        return SubscribeHelper.selectSubscribe(model, this, triggerConfig, onError, block, prop1, prop2)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop: FlowScope<S, out A>,
        triggerConfig: SubscribeConfig<AsyncValue<A>>,
        onError: (Throwable) -> Unit,
        onSuccess: (ActualReceiver?, A) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribe(this, model, prop, triggerConfig, onError, onSuccess)
    }


    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop: FlowScope<S, out A>,
        triggerConfig: SubscribeConfig<AsyncValue<A>>,
        onError: (Throwable) -> Unit,
        onSuccess: (ActualReceiver?, A) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, prop, triggerConfig, onError, onSuccess)
    }

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        triggerConfig: SubscribeConfig<S>,
        onError: (Throwable) -> Unit,
        block: (ActualReceiver?, S) -> Unit
    ): Subscription {
        return SubscribeHelper.subscribe(this, model, triggerConfig, onError, block)
    }


    /**
     * Every callback here reads getItem() at delivery time and does nothing while no item is
     * bound.
     */
    override fun subscribeViewModels() {
        super.subscribeViewModels()

        // Profile events rebind the background on the whole card; publish events restyle only the
        // hybrid content container.
        SubscribeHelper.selectSubscribeDefault(this, profileViewModel, BulletinProfileEvent.INSTANCE, SubscribeConfigs.create(),
            { _, _ -> getItem()?.let { applyBackground(it, true) } }, 4)

        SubscribeHelper.selectSubscribeDefault(this, profileViewModel, BulletinPublishEvent.INSTANCE, SubscribeConfigs.create(),
            { _, _ -> getItem()?.let { applyBackground(it, false) } }, 4)

        // Creator events are subscribed only when the cell is a creator identity at subscription
        // time.
        if (isIdentityCreator()) {
            SubscribeHelper.selectSubscribeDefault(this, profileViewModel, BulletinCreatorEvent.INSTANCE, SubscribeConfigs.create(),
                { _, _ -> getItem()?.let { applyBackground(it, true) } }, 4)
        }

        // Any change to the comment list state rebinds the comment widget with the current item.
        commentListViewModel.asyncSubscribe(
            BulletinListStateProperty.INSTANCE, this, SubscribeConfigs.create(),
            onSuccess = { _, _ -> getItem()?.let { extraViewHelper?.bindItem(it) } }
        )
    }

    /**
     * With pre-init on, the widgets already exist, so this only removes the avatar or the emoji
     * presenter when the card explicitly disables it. Without pre-init, it creates them here when
     * allowed.
     */
    override fun updateAbilityViews() {
        if (WidgetPreInit.isEnabled() && BulletinExperiments.getSettings().enableWidgetPreInitV2 == 1) {
            val creator = getItem()
            val info = creator?.cardInfo
            // Only an explicit false disables; a null cardInfo or flag keeps the widget, and the
            // field is nulled so later passes see it as gone.
            if (info?.enableAvatar == false) {
                avatarPlayable?.playableView?.let { ViewUtils.setVisibility(View.GONE, it) }
                avatarPlayable = null
            }
            if (getItem()?.cardInfo?.enableEmoji == false) {
                // The presenter is released before its view is hidden and the reference dropped.
                emojiPresenter?.release()
                emojiPresenter?.playableView?.let { ViewUtils.setVisibility(View.GONE, it) }
                emojiPresenter = null
            }
        } else {
            if (isIdentityCreator()) {
                if (emojiContainer == null) {
                    emojiContainer = BulletinItemAction(
                        itemView.findViewById<ViewStub>(R.id.db8),
                        publishViewModel,
                        commonAbility,
                        interactionAbility
                    )
                }
            } else {
                val it0 = getItem()
                // Here too a null cardInfo or enableAvatar counts as enabled, so the avatar is
                // created unless the flag is explicitly false.
                if ((it0?.cardInfo?.enableAvatar != false) && avatarPlayable == null) {
                    avatarPlayable = createWidget()
                }
            }
            val it = getItem()
            if ((it?.cardInfo?.enableEmoji != false)) {
                if (emojiPresenter == null && EmojiFeature.isEnabled()) {
                    val emojiContainer = itemView.findViewById<View>(R.id.d7x)
                    emojiPresenter = if (BulletinExperiments.isNewStyleEnabled()) {
                        BulletinEmojiPresenterV2(emojiContainer, interactionAbility, emojiAnimationAbility, commonAbility, AbilityScopes.of(this))
                    } else {
                        BulletinEmojiPresenterLegacy(emojiContainer, interactionAbility, emojiAnimationAbility, commonAbility, AbilityScopes.of(this))
                    }

                    AbilityLocator.bind(AbilityScopes.of(this), this, BulletinEmojiAbility::class.java, null, null)
                }
            }
        }
        // Same construction as in initLazyWidgets, but with UpdateHybridEventHost; the host type
        // depends on which method first finds hybridCard null.
        if (hybridCard == null) {
            hybridCard = if (BulletinExperiments.isHybridCardV2Enabled()) {
                BulletinHybridCardPresenterV2(
                    itemView.findViewById<ViewStub>(R.id.d7f),
                    getHybridAbility(),
                    profileViewModel,
                    UpdateHybridEventHost(this),
                    interactionAbility?.isPanelShowing() == true || interactionAbility?.isInputShowing() == true
                )
            } else {
                BulletinHybridCardPresenterLegacy(
                    itemView.findViewById<ViewStub>(R.id.d7f),
                    getHybridAbility(),
                    profileViewModel,
                    UpdateHybridEventHost(this)
                )
            }
            bindGestureCallback()
            if (BulletinExperiments.isHybridCardV2Enabled()) {
                (hybridCard?.contentContainer as? ContentCallbackHolder)?.setCallback(hybridCallback)
            }
        }

        // The bottom tip widget is created once when a tip is needed; when none is needed an
        // existing widget's view is hidden rather than destroyed.
        if (hasBottomTip()) {
            if (bottomTipWidget == null) {
                bottomTipWidget =
                    BulletinBottomTipWidget(
                        itemView.findViewById<ViewStub>(R.id.d8i),
                        interactionAbility,
                        commonAbility,
                    )
            }
        } else {
            (bottomTipWidget?.viewLazy?.value as View?)?.let { ViewVisibilityUtils.gone(it) }
        }

        if (!widgetsInitialized) {
            widgetsInitialized = true
            extraViewHelper = createExtraHelper()
            extraViewHelper?.let { setDispatchTouchView(itemView.findViewById<View>(R.id.d7b)) }
            AbilityLocator.bind(AbilityScopes.of(this), this, BulletinCommentAbility::class.java, null, null)
        }
    }

    /**
     * For creators, a null enableViewCount counts as true, so a tip is shown. Otherwise a tip is
     * shown only for a non-empty bottomTip string, e.g. a null bottomStruct yields false.
     */
    override fun hasBottomTip(): Boolean {
        if (isIdentityCreator() && getItem()?.cardInfo?.enableViewCount != false) return true
        return StringUtils.isNotEmpty(getItem()?.bottomStruct?.bottomTip)
    }

    /**
     * Returns true to consume the click when it closed an open interaction panel or input. When
     * neither is showing, or no ability is found in the fragment scope, it returns false.
     */
    override fun handleInteractionClick(v: View): Boolean {
        val util = FragmentScopes.findScope(this)?.let { AbilityLocator.find(it, BulletinInteractionAbility::class.java, null) }
        if (util != null && (util.isPanelShowing() || util.isInputShowing())) {
            util.dismissPanel()
            return true
        }
        return false
    }
    /**
     * Middle-position cards are skipped because applyBackground(false) styles their content
     * container with fixed 20dp corners instead.
     */
    override fun bindEmojiWidget(
        rb: CellRoundingHolder,
        item: BulletinCardItem
    ) {
        val it = getItem()
        if (it?.cardInfo?.positionType == BulletinCardPosition.BULLETIN_CARD_POSITION_MIDDLE.getType()) return
        // Creators get a 4dp end margin and others a 4dp start margin, so the gap sits on opposite
        // sides for the two identities.
        getCellRoot()?.let { container ->
            rb.roundingParams?.let { container.setRoundingParams(it) }
            rb.backgroundSpec?.let { container.setBackgroundColor(it.color) }
            val lp = LayoutParamsUtils.getMarginLayoutParams(container)
            if (isIdentityCreator()) {
                lp?.marginEnd = DimenUtils.roundToInt(DpConverter.dp(4))
            } else {
                lp?.marginStart = DimenUtils.roundToInt(DpConverter.dp(4))
            }
            ViewUtils.setCardLayoutParams(container, lp)
        }

        // The comment widget is restyled even when the cell root is null.
        extraViewHelper?.updateStyle(item)
    }

    /**
     * The base teardown runs first, then the comment widget is released.
     */
    public override fun onDestroy() {
        super.onDestroy()
        extraViewHelper?.release()
    }

    /**
     * Resolution order: the view-model holder's ability wins if present; otherwise a negative
     * hybridFlag uses the lazy lookup; otherwise the fragment-scope lookup is cached in
     * hybridAbility and retried on later calls while it is still null.
     */
    fun getHybridAbility(): BulletinHybridAbility? {
        val value = getVmHolder()?.hybridAbilityHolder?.value as BulletinHybridAbility?
        if (value != null) return value
        if (hybridFlag < 0)
            return hybridAbilityLazy?.value
        if (hybridAbility == null)
            hybridAbility = FragmentScopes.findScope(this)?.let { AbilityLocator.find(it, BulletinHybridAbility::class.java, null) }
        return hybridAbility
    }

    /**
     * start is taken before the base bind so the hybrid presenter receives the full bind start
     * time.
     */
    override fun onBindItemView(item: BulletinCardItem) {
        val start = System.currentTimeMillis()
        super.onBindItemView(item)

        val position = item.cardInfo?.positionType

        // Layout is redone only when the position type differs from the last one applied; unBind
        // resets lastPositionType so a recycled cell always re-lays out.
        if (position != lastPositionType) {
            getCellRoot()?.let { root ->
                if (BulletinExperiments.isNewStyleEnabled()) {
                    // New style moves the card by adjusting the avatar view's margins instead of
                    // the card's constraints.
                    val avatarView = itemView.findViewById<View>(R.id.d7g)
                    (avatarView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                        val screenWidth = itemView.resources.displayMetrics.widthPixels
                        when {
                            position == BulletinCardPosition.BULLETIN_CARD_POSITION_NORMAL.getType() -> {
                                if (isIdentityCreator()) {
                                    // The offset is 5% of screen width, e.g. 1080px gives (1080 *
                                    // 0.05).toInt() = 54px, applied to the content start for
                                    // creators or the avatar end for others.
                                    setContentMarginStart((screenWidth * 0.05f).toInt())
                                    lp.marginEnd = 0
                                } else {
                                    lp.marginEnd = (screenWidth * 0.05f).toInt()
                                }
                                ViewUtils.setLayoutParams(avatarView, lp)
                            }
                            // Middle cards clear both avatar margins and, for creators, the
                            // content start margin.
                            position == BulletinCardPosition.BULLETIN_CARD_POSITION_MIDDLE.getType() -> {
                                    if (isIdentityCreator()) {
                                        setContentMarginStart(0)
                                    }
                                    lp.marginStart = 0
                                    lp.marginEnd = 0
                                ViewUtils.setLayoutParams(avatarView, lp)
                            }
                        }

                        getItem()?.let { updateSpaceMargins(it) }
                        // Recorded only after the avatar's params were handled; if the avatar view
                        // or its MarginLayoutParams is missing, the next bind tries again.
                        lastPositionType = position
                    }
                } else {
                    // Legacy style re-anchors the card root itself, and only when its params are
                    // ConstraintLayoutParams.
                    val lp = root.layoutParams
                    if (lp is ConstraintLayoutParams) {
                        when {
                            position == BulletinCardPosition.BULLETIN_CARD_POSITION_NORMAL.getType() -> {
                                // All four horizontal anchors are reset to -1 first, so anchors
                                // left over from a previous position type cannot combine with the
                                // new ones.
                                lp.startToEnd = -1
                                lp.startToStart = -1
                                lp.endToStart = -1
                                lp.endToEnd = -1
                                // Creators are biased fully to the end (bias 1) between dmo and
                                // the end; others are biased to the start (bias 0) between d5k and
                                // dmo.
                                if (isIdentityCreator()) {
                                    lp.horizontalBias = 1f
                                    lp.startToStart = R.id.dmo
                                    lp.endToEnd = 0
                                } else {
                                    lp.horizontalBias = 0f
                                    lp.startToEnd = R.id.d5k
                                    lp.endToStart = R.id.dmo
                                }

                                ViewUtils.setCardLayoutParams(root, lp)
                            }
                            // Middle cards are centred with bias 0.5 and anchors 0 on both sides,
                            // leaving the start and end anchors set by the normal branch
                            // untouched.
                            position == BulletinCardPosition.BULLETIN_CARD_POSITION_MIDDLE.getType() -> {
                                lp.horizontalBias = 0.5f
                                lp.startToEnd = -1
                                lp.endToStart = -1

                                lp.startToStart = 0
                                lp.endToEnd = 0

                                ViewUtils.setCardLayoutParams(root, lp)
                            }
                        }
                        // Position types other than normal and middle change nothing but are still
                        // recorded, so they are not retried.
                        lastPositionType = position
                    }
                }
            }
        }

        // The hybrid presenter and the comment widget are bound on every full bind, whether or not
        // the layout changed.
        hybridCard?.bindItem(item, start)
        extraViewHelper?.bindItem(item)

        // The reuse flag is true only when the hybrid view's isReuse extra is a Boolean true; a
        // missing view or extra gives false.
        val tag = (hybridCard?.getHybridView()?.getExtra("isReuse") as? Boolean) == true
        // hybridSchema is null when there is no schema, and toString() then stores the string
        // "null" in the tag.
        val hybridSchema = item.cardInfo?.hybridConfigInfo?.schema?.let { schema ->
            HybridSchemaParser.parse(schema)
        }
        // Three tags on itemView record that this is a hybrid card, whether its view was reused,
        // and the parsed schema.
        itemView.setTag(R.id.d9u, true)
        itemView.setTag(R.id.d9v, tag)
        itemView.setTag(R.id.d9t, hybridSchema.toString())

        // V2 keeps the shared hybridCallback set at creation; legacy replaces the container
        // callback with one bound to this item on every bind.
        if (BulletinExperiments.isHybridCardV2Enabled()) return
        (hybridCard?.contentContainer as? ContentCallbackHolder)?.setCallback(HybridItemCallback(this, item))
    }

    /**
     * The base unbind runs first; the hybrid view is unbound and the comment widget released, but
     * the widgets themselves are kept.
     */
    override fun unBind() {
        super.unBind()
        hybridCard?.unbind()
        extraViewHelper?.release()
        // Clearing this forces the next onBindItemView to reapply the position layout.
        lastPositionType = null
    }

    /**
     * Only the first payload is inspected; an empty list or a non-DiffPayload first element ends
     * here after the base bind.
     */
    override fun onBindItemView(item: BulletinCardItem, payloads: List<Any?>) {
        super.onBindItemView(item, payloads)
        val diff = ListUtils.getOrNull(0, payloads) as? DiffPayload ?: return
        BulletinLogger.info(StringBuilderPool.release(StringBuilderPool.acquire().append("payloads bind diff:").append(diff)))

        //有差异
        if (diff.contentChanged) {
            // Content changes rebind only the hybrid card, and extra changes only the comment
            // widget, so one diff can trigger both, either or neither.
            hybridCard?.rebind(item)
        }
        if (diff.extraChanged) {
            extraViewHelper?.bindItem(item)
        }

    }

}
