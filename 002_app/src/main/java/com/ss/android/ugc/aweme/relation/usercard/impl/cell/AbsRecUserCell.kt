/*
 * Binds one recommended-user card: it fills the header, info, tags, description, actions and
 * footer through abstract hooks, then wires the follow button, avatar loading, clicks, exposure
 * reporting and background highlight animations. Shared services come from abilities looked up per
 * call through findAbility, and that lookup yields null once the view is flagged unbound or its
 * lifecycle owner is gone. Attaching starts a coroutine that highlights the card when the list's
 * event flow emits the bound user's uid, and detaching cancels it. Background animators are kept
 * in view tags so that detaching or a new animation can cancel a running one. The isBindingPaused
 * flag is set by a card click, cleared by unbind or a visible resume, and passed to the list
 * ability on follow changes.
 */
package com.ss.android.ugc.aweme.relation.usercard.impl.cell

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import shared.AbilityHosts
import shared.AbilityLocator
import app.ui.AbilityLogger
import shared.AccountServiceHolder
import shared.AccountUserService
import shared.AlphaUpdateListener
import shared.AnimateBgTask
import shared.AttrResolver
import shared.AvatarFactory
import shared.AvatarRequestHelper
import shared.AvatarTracker
import shared.AvatarUrlMapper
import shared.BackgroundAnimatorListener
import shared.BackgroundEndAction
import shared.ButtonTextInfo
import shared.CardActionType
import shared.CardClickEvent
import shared.CardClickListener
import shared.CardClickTracker
import shared.CardTrackConfig
import app.ui.CardVariant
import shared.CellLongClickListener
import shared.ColorHelper
import shared.DensityUtils
import shared.DimensionUtils
import shared.EnterMethodType
import shared.EnterProfileEvent
import app.ui.EventParams10
import app.ui.ExperimentFlags12
import shared.ExposeOffTask
import shared.ExposeOnTask
import shared.ExtraLoggerFactory
import shared.FeedUserData
import shared.FollowButtonTracker
import shared.FollowClickListener
import shared.FollowDataChangeListener
import shared.FollowRequestListener
import shared.FollowStatus2
import shared.FollowStatusEvent
import shared.FragmentResolver
import shared.HasBiRecTopifyAb
import shared.ImServiceHolder
import shared.ImageCacheStrategy
import shared.ImageCallback
import shared.ImageDisplayConfig
import shared.ImageLoader
import shared.ImageOptions
import shared.ImageSource
import shared.LabelStateSetting
import shared.LayoutParamsUtils
import shared.LifecycleTag
import shared.LogConfig
import app.ui.RecUserCellModel
import app.ui.RecUserCellModelFactory
import shared.RelationButtonConfigBuilder
import shared.RelationButtonStyle
import shared.RelationLabelExperiment
import app.ui.StatsHolder
import shared.StringResources2
import app.ui.TextBinder
import shared.TextChecks
import shared.ThemeColors
import shared.ThemedContext
import shared.TouchUtil
import shared.TrackAbilityFactory
import shared.TrackConfigFactory
import shared.UserCardScene
import shared.UserCellData
import shared.ViewUtils
import shared.updateMargins

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.aweme.relation.usercard.ability.IOptimizeAbility
import com.ss.android.ugc.aweme.relation.usercard.ability.IUserCardListAbility
import com.ss.android.ugc.aweme.relation.usercard.ability.RecUserCellTrackAbility
import com.ss.android.ugc.aweme.relation.usercard.cell.BasePowerCell

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * Subclasses supply the layout and the six bind hooks; onBindItemView calls them in a fixed order
 * for each item.
 */
abstract class AbsRecUserCell<ITEM : UserCellData> : BasePowerCell<ITEM>() {
    /**
     * Tracking config copied from the item on every bind.
     */
    @JvmField
    var cardTrackConfig: CardTrackConfig? = null

    /**
     * Set to true after a card click and cleared on unbind or on a resume with a visible hint;
     * onFollowStatusChanged passes it to the list ability's updateFollow.
     */
    @JvmField
    var isBindingPaused: Boolean = false

    /**
     * Collector of the list ability's highlight flow; at most one runs, because attaching cancels
     * the previous one before launching a new one.
     */
    @JvmField
    var stateJob: Job? = null

    /**
     * Starts as a FeedUserData(-1) value and is replaced on each bind; the highlight collector and
     * the label methods read its uid.
     */
    @JvmField
    var boundUser: FeedUserData = FeedUserData(-1)

    /**
     * Each lazy below is built by a factory that receives this cell, so its value is created on
     * first access rather than at construction.
     */
    @JvmField
    val trackAbilityLazy: Lazy<RecUserCellTrackAbility?> = lazy(TrackAbilityFactory(this))

    @JvmField
    val trackConfigLazy: Lazy<EventParams10?> = lazy(TrackConfigFactory(this))

    /**
     * Holds the value built by AvatarFactory for this cell.
     */
    @JvmField
    val avatarLazy: Lazy<*> = lazy(AvatarFactory(this))

    /**
     * The same model instance is registered on attach and unregistered on detach, so both calls
     * must go through this lazy.
     */
    @JvmField
    val listenerLazy: Lazy<RecUserCellModel> = lazy(RecUserCellModelFactory(this))

    /**
     * Created only when HasBiRecTopifyAb.value is negative; otherwise the field is null.
     */
    @JvmField
    val lazyExtraLogger: Lazy<*>? = if (HasBiRecTopifyAb.value < 0) lazy(ExtraLoggerFactory()) else null

    /**
     * Final, so subclasses choose their layout only through getLayoutResource.
     */
    final override fun getLayoutId(): Int = getLayoutResource()

    // Looks up an ability registered for this cell's view; logs and returns null when it is unavailable.
    private inline fun <reified T> findAbility(): T? {
        // Each guard returns null instead of throwing, and any exception during lookup is logged
        // and also turned into null, so callers only need a null check.
        val ability = try {
            // A view tagged as unbound never resolves abilities, even while it is still attached.
            if (itemView.getTag(R.id.usercard_unbind_tag) == true) {
                null
            } else {
                val owner = lifecycleOwner
                // Uses the lifecycle owner when it is a Fragment, otherwise looks for a fragment
                // that hosts the item view.
                val fragment = if (owner is Fragment) owner else FragmentResolver.findFragment(itemView)
                // A fragment that is detached or not added is rejected; with no fragment found at
                // all, the lookup goes on to the lifecycle checks.
                if (fragment != null && (fragment.isDetached || !fragment.isAdded)) {
                    AbilityLogger.error("Ability", "attach fragment illegal!", null)
                    null
                } else {
                    val lifecycle = lifecycleOwner?.lifecycle
                    if (lifecycle == null) {
                        // With no lifecycle owner there is nothing to scope the lookup to, so it
                        // returns null without logging.
                        null
                    } else if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        AbilityLogger.error("Ability", "get ability illegal!", null)
                        null
                    } else {
                        // The optional key picks among several abilities of the same type that are
                        // registered on the same host.
                        val abilityKey = getAbilityKeyProvider()?.getAbilityKey()
                        val found = AbilityLocator.find(AbilityHosts.fromView(itemView, null), T::class.java, abilityKey)
                        if (found == null) {
                            AbilityLogger.error(
                                "Ability",
                                "$abilityKey's ${T::class.simpleName} not found, parent: ${itemView.parent}",
                                null
                            )
                        }
                        // A missing ability is logged with its key and the parent view, but null
                        // is still returned.
                        found
                    }
                }
            }
        } catch (e: Throwable) {
            AbilityLogger.error("Ability", "get ability error!", e)
            null
        }
        // The result is cast to T without a type check; the locator was queried with T's class.
        return ability as T?
    }

    /**
     * Final, so the highlight collector cannot be bypassed by subclasses; all of it runs only when
     * ExperimentFlags12 is enabled.
     */
    final override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        if (ExperimentFlags12.isEnabled()) {
            val listAbility = findAbility<IUserCardListAbility>()
            listAbility?.register(listenerLazy.value)
            val owner = lifecycleOwner
            val eventFlow = listAbility?.getEventFlow()
            if (owner != null && eventFlow != null) {
                // Cancels any earlier collector so that repeated attaches never leave two
                // collectors on the same flow.
                stateJob?.cancel(null)
                // Launched in the owner's lifecycleScope, so the collector also ends when that
                // lifecycle is destroyed.
                stateJob = owner.lifecycleScope.launch {
                    eventFlow.collect { highlightUid ->
                        if (highlightUid == boundUser.uid) {
                            // Only emissions equal to the bound uid trigger the highlight; for
                            // example, emitting uid "42" while boundUser.uid is "7" does nothing.
                            applyCardBackground(true, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Undoes attach: unregisters the model, stops the collector and cancels any background
     * animators stored in the two view tags.
     */
    final override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        if (ExperimentFlags12.isEnabled()) {
            val listAbility = findAbility<IUserCardListAbility>()
            listAbility?.unregister(listenerLazy.value)
            stateJob?.cancel(null)
            stateJob = null
            (itemView.getTag(R.id.tvm) as? Animator)?.cancel()
            (itemView.getTag(R.id.tvn) as? Animator)?.cancel()
            // Clears the tags so that a later applyCardBackground cannot find and cancel an
            // animator that has already ended.
            itemView.setTag(R.id.tvm, null)
            itemView.setTag(R.id.tvn, null)
        }
    }

    /**
     * May be null; callers then fall back to the track ability's config provider.
     */
    fun getTrackConfig(): EventParams10? = this.trackConfigLazy.value

    abstract fun getLayoutResource(): Int

    abstract fun bindHeader(feedUserData: FeedUserData, cardVariant: CardVariant)

    abstract fun bindDescription(feedUserData: FeedUserData, cardVariant: CardVariant)

    abstract fun bindTags(feedUserData: FeedUserData, cardVariant: CardVariant)

    abstract fun bindActions(feedUserData: FeedUserData, cardVariant: CardVariant)

    abstract fun bindFooter(feedUserData: FeedUserData, cardVariant: CardVariant)

    abstract fun bindUserInfo(feedUserData: FeedUserData, cardVariant: CardVariant)

    /**
     * Binds the fields in a fixed order: the user and tracking config first, then the six hooks,
     * then the click listeners.
     */
    override fun onBindItemView(item: ITEM) {
        super.onBindItemView(item)
        this.boundUser = item.feedUser
        LogConfig.value
        // Debug text is built here but never logged.
        "bind item ${boundUser.nickname}"
        if (boundUser.isRelatedRec) {
            "RecMore bind ${boundUser.nickname}, ${this.item?.feedUser?.nickname}, ${this.item?.feedUser?.isRelatedRec}, from: ${this.item?.feedUser?.from}"
        }
        this.cardTrackConfig = item.trackConfig
        if (ExperimentFlags12.isEnabled()) {
            // Resets alpha and translation so that a recycled view left mid-animation shows at
            // rest.
            val r8 = this.itemView
            ViewUtils.setAlpha(r8, 1.0f)
            ViewUtils.setTranslationX(r8, 0.0f)
            ViewUtils.setTranslationY(r8, 0.0f)
        }
        val cardVariant = item.cardVariant
        bindHeader(boundUser, cardVariant)
        bindUserInfo(boundUser, cardVariant)
        bindTags(boundUser, cardVariant)
        bindDescription(boundUser, cardVariant)
        bindActions(boundUser, cardVariant)
        bindFooter(boundUser, cardVariant)
        // Runs after the hooks so the click listener is attached to the fully bound view.
        setupAttachListener(cardVariant, item)
        val feedUser = boundUser
        // Long press is enabled per variant; when it is disabled, no listener is set here.
        if (!cardVariant.longClickDisabled) {
            this.itemView.setOnLongClickListener(CellLongClickListener(feedUser, this))
        }
    }

    /**
     * Open so subclasses can change click handling; the default sets a card click listener unless
     * the variant disables clicks.
     */
    open fun setupAttachListener(cardVariant: CardVariant, item: ITEM) {
        if (!cardVariant.clickDisabled) {
            val view = this.itemView
            ViewUtils.setClickListener(CardClickListener(this, item), view)
        }
    }

    /**
     * Clears the bound flag and the paused state so the recycled holder starts the next bind
     * unpaused.
     */
    final override fun onUnbind(item: ITEM) {
        super.onUnbind(item)
        item.isBound = false
        this.isBindingPaused = false
    }

    /**
     * Does nothing when the track ability is absent; config exposeEnabled decides which branch
     * posts a task.
     */
    override fun reportExposure(pos: Int, item: ITEM, show: Boolean) {
        val ability = this.trackAbilityLazy.value
        if (ability != null) {
            val hasExposure = ability.configProvider().exposeEnabled
            if (show) {
                if (hasExposure) {
                    // The global exposure counter rises only for shown cards whose exposure is
                    // enabled, before the task is posted.
                    StatsHolder.stats.exposureCount++
                    LayoutParamsUtils.post(ExposeOnTask(ability, item, pos))
                }
            } else if (!hasExposure) {
                LayoutParamsUtils.post(ExposeOffTask(ability, item, pos))
            }
        }
    }

    open fun onPositionChanged(position: Int) {}

    /**
     * Configures the follow button from the variant, then attaches tracker and listeners; the
     * button is hidden and nothing else is set when the variant has no relation button.
     */
    fun bindFollowButton(
        followButton: RelationButton,
        feedUserData: FeedUserData,
        cardVariant: CardVariant,
        isCustomColor: Boolean,
        isDarkMode: Boolean,
    ) {
        if (!cardVariant.hasRelationButton) {
            ViewUtils.setVisibilityGone(followButton, 8)
            return
        }

        // Message mode forces the MESSAGE style; otherwise the variant's provider picks the style
        // for this user.
        val style = if (cardVariant.isMessageMode) RelationButtonStyle.MESSAGE else cardVariant.buttonStyleProvider.invoke(
            feedUserData
        )

        val model = RelationButtonConfigBuilder(feedUserData).apply {
            source = cardVariant.sourceTag
            lifecycleOwner = this@AbsRecUserCell.lifecycleOwner
            this.style = style
            showIcon = true
            showCount = true
            darkStyle = cardVariant.useDarkStyle
            bordered = isDarkMode

            // In message mode both the mutual and the followed states get custom text, chosen by
            // whether the bound user can be messaged.
            if (cardVariant.isMessageMode) {
                isMutual = true
                val user = this@AbsRecUserCell.boundUser
                extraStates.putAll(
                    mapOf(
                        Pair(
                            FollowStatus2.FOLLOW_MUTUAL,
                            ButtonTextInfo(
                                if (isMessageEnabled(user)) StringResources2.getString(
                                    2131838273
                                ) else StringResources2.getString(
                                    R.string.ijt
                                ),
                                null
                            )
                        ),
                        Pair(
                            FollowStatus2.FOLLOWED,
                            ButtonTextInfo(
                                if (isMessageEnabled(user)) StringResources2.getString(
                                    2131838273
                                ) else StringResources2.getString(
                                    R.string.kda
                                ),
                                null
                            )
                        )
                    )
                )
                // Uses the bound user rather than the feedUserData argument, matching the text
                // choice above.
                messageEnabled = isMessageEnabled(this@AbsRecUserCell.boundUser)
            }
        }.build()

        followButton.bindModel(model)

        // Custom-color buttons get an 8 dp value applied through TextBinder.
        if (isCustomColor) {
            TextBinder.apply(DensityUtils.toPx(DimensionUtils.dpToPx(8)), followButton)
        }

        // Prefers the lazily built config and only asks the track ability when that is null.
        var trackConfig = getTrackConfig()
        if (trackConfig == null) {
            trackConfig = findAbility<RecUserCellTrackAbility>()?.configProvider?.invoke()
        }

        val listAbility = findAbility<IUserCardListAbility>()

        if (trackConfig != null) {
            // Without any track config, no tracker is set, but the data, request and click
            // listeners are still attached.
            followButton.setTracker(FollowButtonTracker(trackConfig, feedUserData, this))
        }
        followButton.setDataChangeListener(FollowDataChangeListener(followButton, this, isCustomColor))
        followButton.setRequestListener(FollowRequestListener(listAbility, feedUserData))
        followButton.setFollowClickListener(FollowClickListener(this, listAbility, feedUserData))
    }

    /**
     * Loads the avatar from avatarProvider into imageView with a placeholder, an error image and a
     * small cache, tagging the request with the tracking scene.
     */
    fun bindAvatar(
        imageView: LifecycleTag,
        placeholderAttr: Int?,
        onLoadingStateChanged: ((Boolean) -> Unit)?,
        avatarProvider: () -> UrlModel?,
    ) {
        var trackConfig = getTrackConfig()
        var loadCallback: ImageCallback? = null
        if (trackConfig == null) {
            trackConfig = findAbility<RecUserCellTrackAbility>()?.configProvider?.invoke()
        }
        // Scene and subScene fall back to empty strings when no track config or subScene exists.
        var subScene = ""
        val scene = trackConfig?.scene ?: ""
        if (trackConfig != null) {
            val configSubScene = trackConfig.subScene
            if (configSubScene != null) {
                subScene = configSubScene
            }
        }

        val avatarValue = avatarProvider()
        // With no avatar URL, it reports true to the loading callback, shows the default drawable
        // and starts no request.
        if (avatarValue == null) {
            onLoadingStateChanged?.invoke(true)
            imageView.setImageResource(R.drawable.bi0)
            return
        }

        // A color placeholder is used when the attribute resolves; otherwise the default drawable
        // serves as the placeholder.
        val placeholderColor = if (placeholderAttr != null) AttrResolver.resolveInt(
            placeholderAttr, imageView.context
        ) else null
        val placeholderDrawable: Drawable? = if (placeholderColor != null) ColorDrawable(placeholderColor)
            else imageView.context.getDrawable(R.drawable.bi0)
        // Reports false before loading starts and wraps the same callback so the request can
        // report again when loading completes.
        if (onLoadingStateChanged != null) {
            onLoadingStateChanged.invoke(false)
            loadCallback = ImageCallback(onLoadingStateChanged)
        }

        val imageRequest = ImageLoader.load(AvatarUrlMapper.map(avatarValue, true))
        imageRequest.into(imageView)
        imageRequest.placeholder(placeholderDrawable)
        imageRequest.error(R.drawable.bi0)
        imageRequest.cacheStrategy = ImageCacheStrategy.SMALL
        AvatarRequestHelper.configure(imageRequest)

        AvatarTracker.track(
            imageRequest, scene, ImageSource.AVATAR, "rec_user", this.getSearchVM(), subScene, loadCallback
        )
    }

    /**
     * True only when the user is non-null, its canMessageFollowStatusList is non-null and
     * non-empty, and the IM service reports no message block.
     */
    fun isMessageEnabled(user: User?): Boolean {
        if (user == null) return false
        val canMessageFollowStatusList = user.canMessageFollowStatusList
        return !(canMessageFollowStatusList == null || canMessageFollowStatusList.isEmpty() || ImServiceHolder.service().isMessageBlocked())
    }

    /**
     * Stores the enter method on the item only when the track config enables logPb; onCardClick
     * reads it once and then clears it.
     */
    fun updateFollowFrom(enterMethodType: EnterMethodType, item: UserCellData) {
        val params = findAbility<RecUserCellTrackAbility>()?.configProvider?.invoke()
        if (params != null && params.logPbEnabled) {
            item.enterMethod = enterMethodType.value
        }
    }

    /**
     * Runs in two phases: when the track ability exists, it sends an enter-profile event, a card
     * track and an optional callback; then, in every case, it pauses binding, refreshes the
     * related-rec state and reports through CardClickTracker.
     */
    open fun onCardClick(item: ITEM) {
        val recUserCellTrackAbility = findAbility<RecUserCellTrackAbility>()
        var enterFromValue = ""

        if (recUserCellTrackAbility != null) {
            val searchVM = this.getSearchVM()
            val params = recUserCellTrackAbility.getLogParams()
            val feedUser = item.feedUser
            val logPbEnabled = recUserCellTrackAbility.configProvider().logPbEnabled

            var enterMethod = item.enterMethod
            val enterFrom = params["enter_from"] ?: ""
            // The item's stored enter method is used only when logPb is enabled and the value is
            // non-empty; otherwise the method comes from the log params.
            if (!logPbEnabled || !TextChecks.isNotEmpty(enterMethod)) {
                enterMethod = params["enter_method"]
            }
            val previousPage = params["previous_page"]
            val homepageUid = params["homepage_uid"]
            val imprOrder = feedUser.imprOrder
            val pageTag = recUserCellTrackAbility.configProvider().pageTag
            val pageSubtag = recUserCellTrackAbility.configProvider().pageSubtag
            val pageSource = recUserCellTrackAbility.configProvider().pageSource
            val pageExtra = recUserCellTrackAbility.configProvider().pageExtra
            // The log_pb JSON is built from the user's request id only when logPb is enabled,
            // otherwise an empty string is sent.
            val logPb = if (logPbEnabled) LogPbBean(feedUser.requestId).toJsonString() else ""

            EnterProfileEvent(
                enterFrom,
                feedUser,
                enterMethod,
                previousPage,
                homepageUid,
                imprOrder,
                pageTag = pageTag,
                pageSubtag = pageSubtag,
                pageSource = pageSource,
                pageExtra = pageExtra,
                logPb = logPb
            ).send(null)

            // Clears the stored enter method after use so that a later click does not reuse it.
            if (logPbEnabled) item.enterMethod = ""

            recUserCellTrackAbility.track(
                params, item, recUserCellTrackAbility.cardShowType(), CardActionType.ENTER_PROFILE
            )

            val eventCallback = recUserCellTrackAbility.eventCallback
            if (eventCallback != null) {
                eventCallback(
                    CardClickEvent(searchVM, item)
                )
            }
        }

        val feedUser = item.feedUser
        // The second phase also runs without a track ability: params are then empty, position is 0
        // and the show type is null.
        val params = recUserCellTrackAbility?.getLogParams() ?: emptyMap()
        val cardVariant = item.cardVariant
        val cardShowType = recUserCellTrackAbility?.cardShowType()
        var isNewMaf = false
        val position = if (recUserCellTrackAbility != null) recUserCellTrackAbility.configProvider().cardPosition else 0
        val searchVM = this.getSearchVM()
        // Must be set before bindRelatedRecState and the follow flow so that updateFollow sees the
        // paused state; onUnbind or a visible resume clears it.
        this.isBindingPaused = true
        bindRelatedRecState()
        var labelShown: Boolean? = null

        val optimizeAbility = findAbility<IOptimizeAbility>()
        optimizeAbility?.applyOptimization(feedUser)

        val context = getCardContext()
        val enterFrom = params["enter_from"] ?: ""
        // Defaults to "click_card" here, unlike the first phase, where no default is applied.
        val enterMethod = params["enter_method"] ?: "click_card"
        val homepageUid = params["homepage_uid"]
        val enterFromParam = params["enter_from"]
        if (enterFromParam != null) {
            enterFromValue = enterFromParam
        }
        val highlightType = cardVariant.highlightType
        val authorId = params["author_id"]
        val positionParam = params["position"]
        val sourcePage = params["source_page"]
        val matchedFriendStruct = feedUser.matchedFriendStruct
        // isNewMaf is true only when the matched-friend struct exists and reports new MaF.
        if (matchedFriendStruct != null) {
            isNewMaf = matchedFriendStruct.isNewMaF() == true
        }
        val searchId = params["search_id"]
        val container = this.itemView
        // labelShown stays null when the map is missing or has no entry; markLabelShown writes the
        // entries.
        val labelShownMap = this.trackAbilityLazy.value?.labelShownMap
        if (labelShownMap != null) {
            labelShown = labelShownMap[feedUser.uid]
        }

        CardClickTracker.trackEnterProfile(
            feedUser,
            context,
            enterFrom,
            homepageUid,
            enterFromValue,
            enterMethod,
            cardShowType,
            highlightType,
            position,
            authorId,
            positionParam,
            sourcePage,
            isNewMaf,
            searchId,
            false,
            container,
            searchVM,
            labelShown
        )
    }

    /**
     * Always makes the view visible; then records true for the bound uid, or null when the
     * label-state setting is off, so onCardClick reports the matching value.
     */
    fun markLabelShown(view: View) {
        ViewUtils.setVisibility(View.VISIBLE, view)
        val labelShownMap = this.trackAbilityLazy.value?.labelShownMap ?: return
        if (!LabelStateSetting.isEnabled()) {
            labelShownMap[boundUser.uid] = null
            return
        }
        labelShownMap[boundUser.uid] = true
    }

    /**
     * Final; only a resume with a visible hint clears the paused flag, and a hidden resume leaves
     * it unchanged.
     */
    final override fun onResume(isUserVisibleHint: Boolean) {
        super.onResume(isUserVisibleHint)
        if (isUserVisibleHint) {
            this.isBindingPaused = false
        }
    }

    /**
     * With isOptimized false, it returns the card to its base color, animating from the current
     * color when they differ; with isOptimized true, it applies the highlight color chosen by
     * experiment; isListener is passed to animateBackground as its reposition argument.
     */
    fun applyCardBackground(isOptimized: Boolean, isListener: Boolean) {
        if (!isOptimized) {
            val useDarkStyle = item?.cardVariant?.useDarkStyle == true
            // Dark style first resolves the color in a themed context, then in the plain context;
            // when neither attribute resolves, the method returns without changes.
            val color: Int = if (useDarkStyle) {
                AttrResolver.resolveInt(R.attr.bx, ThemedContext(getCardContext(), R.style.y1))
                    ?: AttrResolver.resolveInt(R.attr.ed, getCardContext())
                    ?: return
            } else {
                AttrResolver.resolveInt(R.attr.bx, getCardContext()) ?: return
            }
            val endAction = BackgroundEndAction(color, this)

            val background = this.itemView.background
            // Only a ColorDrawable background with a different color is animated; any other
            // background, or the same color, is set directly.
            if (background is ColorDrawable) {
                val currentColor = background.color
                if (currentColor != color) {
                    // Cancels the previous animator stored under this tag so two color animations
                    // never run at once.
                    val animatorTag = this.itemView.getTag(R.id.tvm)
                    if (animatorTag is Animator) {
                        animatorTag.cancel()
                    }

                    // Alpha is taken from the current color and RGB values are interpolated
                    // separately; for example, a current color of 0x80FF0000 gives alpha 128 and
                    // start RGB 0xFFFF0000.
                    val alpha = Color.alpha(currentColor)
                    val startRgb = Color.rgb(Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor))
                    val endRgb = Color.rgb(Color.red(color), Color.green(color), Color.blue(color))

                    val animator = ValueAnimator.ofObject(
                        ArgbEvaluator(), startRgb, endRgb
                    )

                    animator.apply {
                        duration = 340L
                        addUpdateListener(AlphaUpdateListener(alpha, this@AbsRecUserCell))
                        addListener(BackgroundAnimatorListener(this@AbsRecUserCell, color, endAction))
                        // Stores the animator in the tag so that onViewDetachedFromWindow or the
                        // next call can cancel it.
                        itemView.setTag(R.id.tvm, this)
                        start()
                    }
                    return
                }
            }

            // The direct path still calls the same end action that the animator listener receives.
            this.itemView.setBackgroundColor(color)
            endAction.invoke()
            return
        }

        // The track experiment takes priority over the dim experiment; with neither enabled, or an
        // unresolved color, nothing changes.
        if (ExperimentFlags12.isTrackEnabled()) {
            var scene: UserCardScene? = null
            val listAbility = findAbility<IUserCardListAbility>()
            if (listAbility != null) {
                scene = listAbility.getConfig()?.apiConfig?.scene
            }
            val color = AttrResolver.resolveInt(R.attr.a10, getCardContext())
            if (color != null) {
                // Inbox and MAF-redesign scenes get the color with alpha 19, every other scene the
                // full color, both over 430 ms.
                if (scene != UserCardScene.INBOX_PAGE && scene != UserCardScene.MAF_NEW_FOLLOWERS_UI_REDESIGN) {
                    animateBackground(color, 430L, isListener, false)
                    return
                }
                animateBackground(ColorHelper.withAlpha(color, 19), 430L, isListener, false)
                return
            }
        } else if (ExperimentFlags12.isDimEnabled()) {
            val color = AttrResolver.resolveInt(R.attr.a0q, getCardContext())
            if (color != null) {
                // Scales the color's own alpha by 0.55 and clamps it to 0..255; for example, alpha
                // 255 gives 140 and alpha 100 gives 55.
                val alpha = ((((color shr 24) and 0xff) * 0.55f).toInt()).coerceIn(0, 255)
                animateBackground(ColorHelper.withAlpha(color, alpha), 200L, isListener, true)
            }
        }
    }

    /**
     * Shows the follow-back label and hides the relation text for contact-reason users; it runs
     * only in label mode 2 and outside the FYP and inbox-profile popups.
     */
    fun bindRelationLabels(feedUserData: FeedUserData?, cardVariant: CardVariant?) {
        var itemKey: Pair<String, String>? = null
        val apiConfig = findAbility<IUserCardListAbility>()?.getConfig()?.apiConfig
        val listConfig = findAbility<IUserCardListAbility>()?.getConfig()?.listConfig
        val scene = apiConfig?.scene

        if (RelationLabelExperiment.modeLazy.value == 2 && scene != UserCardScene.FYP_POPUP
            && scene != UserCardScene.INBOX_PROFILE_POPUP
        ) {
            val context = this.itemView.context
            // Any of these views may be missing from a layout, so each use below is null-checked.
            val feedList = this.itemView.findViewById<RelationLabelTextView>(R.id.u6i)
            val labledTV = this.itemView.findViewById<View>(R.id.iy2)
            val iconView = this.itemView.findViewById<TuxIconView>(R.id.iy4)
            val textView = this.itemView.findViewById<TextView>(R.id.iy5)
            val recommendReason = feedUserData?.matchedFriendStruct?.recommendReason
            // showContact is true when the recommend reason exactly matches one string;
            // TextUtils.equals also treats two nulls as equal.
            val showContact = TextUtils.equals(recommendReason, context.getString(2131835586))

            if (feedList != null) {
                ViewUtils.setVisibilityFlag(feedList, if (showContact) 8 else 0)
            }

            val itemUid = feedUserData?.uid
            // The current user's uid and the item uid together form the key into the shared
            // follow-back map.
            val curr = (AccountServiceHolder.service() as AccountUserService).curUser.uid
            val followMap = listConfig?.followBackStates
            if (curr != null && itemUid != null) {
                itemKey = Pair(curr, itemUid)
            }

            // Follow-back means the current user does not follow this user while the user follows
            // back.
            var userFollowBack = feedUserData != null && feedUserData.followStatus == FollowStatus2.UNFOLLOW.value && feedUserData.followerStatus == FollowStatus2.FOLLOWED.value
            if (itemKey != null && followMap != null) {
                // The first value computed for a key is cached in the list config and reused on
                // later binds, even if the statuses change afterwards.
                userFollowBack = followMap.getOrPut(itemKey) { userFollowBack }
            }
            if (labledTV != null) ViewUtils.setVisibility(if (userFollowBack) View.VISIBLE else View.GONE, labledTV)
            if (showContact) {
                val spaceView = this.itemView.findViewById<Space>(R.id.ww9)
                if (spaceView != null) ViewUtils.setSpaceVisibility(spaceView, 8)
            }

            if (labledTV != null) {
                // The variant's customGap wins over the default 5 dp top margin.
                val topMargin = cardVariant?.customGap ?: DensityUtils.toPx(
                    DimensionUtils.dpToPx(5)
                )
                labledTV.updateMargins(top = topMargin)
            }

            // Dark style recolors the icon and text from a themed context, and each is skipped
            // when its attribute does not resolve.
            if (cardVariant != null && cardVariant.useDarkStyle) {
                val colorInt = AttrResolver.resolveInt(R.attr.er, ThemedContext(context, R.style.y1))
                if (colorInt != null) {
                    iconView?.setTintColor(colorInt)
                }
                val textColor = AttrResolver.resolveInt(R.attr.a2d, ThemedContext(context, R.style.y1))
                if (textColor != null) {
                    textView?.setTextColor(textColor)
                }
            }
        }
    }

    /**
     * Only under the track experiment: it first resets the card background with the listener path,
     * then asks the list ability to bind related recommendations when the item is a related rec.
     */
    fun bindRelatedRecState() {
        if (ExperimentFlags12.isTrackEnabled()) {
            applyCardBackground(isOptimized = false, isListener = true)
            val feedUser = item?.feedUser ?: return
            if (!feedUser.isRelatedRec) return
            findAbility<IUserCardListAbility>()?.bindRelatedRec(feedUser)
        }
    }

    /**
     * Ignored when the view has no parent, the lifecycle is missing or destroyed, the owner
     * fragment is detached, or no item is bound.
     */
    open fun onFollowStatusChanged(status: FollowStatus2) {
        if (this.itemView.parent == null) return

        val lifecycle = this.lifecycleOwner?.lifecycle ?: return
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return

        val owner = this.lifecycleOwner
        if (owner is Fragment && owner.isDetached) return

        val item = this.item ?: return
        val searchVM = this.getSearchVM()
        val trackAbility = findAbility<RecUserCellTrackAbility>()
        trackAbility?.eventCallback?.invoke(FollowStatusEvent(searchVM, status, item))

        // Unfollow skips the list update; every other status forwards the item along with the
        // current paused flag.
        if (status != FollowStatus2.UNFOLLOW) {
            findAbility<IUserCardListAbility>()?.updateFollow(item, isBindingPaused)
        }

        // Called for every status that passes the guards, including unfollow.
        FollowStatus(item.feedUser.uid, status.value).setFollowFrom(22)
    }

    /**
     * Without reposition, the color is applied at once; with it, the background is cleared to 0
     * and AnimateBgTask is posted to run after the next layout of the item view.
     */
    fun animateBackground(color: Int, duration: Long, reposition: Boolean, isOptimized: Boolean) {
        if (!reposition) {
            TouchUtil.applyBackground(this.itemView, color)
            this.itemView.setBackgroundColor(color)
            return
        }

        this.itemView.setBackgroundColor(0)

        val r5 = AnimateBgTask(this, isOptimized, duration, color)
        LayoutParamsUtils.postLayout(this.itemView, r5)
    }

    companion object {
        /**
         * Resizes and restyles the avatar only when layout params are missing or the width or
         * height differs from sizePx, so repeated calls with the same size do nothing.
         */
        @JvmStatic
        fun setAvatarSize2(avatarImageView: SmartAvatarImageView, sizePx: Int) {
            val layoutParams = avatarImageView.layoutParams
            if (layoutParams == null || layoutParams.width != sizePx || avatarImageView.layoutParams == null || avatarImageView.layoutParams.height != sizePx) {
                LayoutParamsUtils.setSize(avatarImageView, sizePx, sizePx)

                val circleOptions = ImageOptions().apply {
                    this.borderWidth = DimensionUtils.dpToPx(1)
                    this.borderColor = ThemeColors.getColor(R.attr.br, avatarImageView.context)
                    // The corner radius equals the full size, with a 1 dp border whose color comes
                    // from a theme attribute.
                    this.cornerRadius = sizePx
                }

                avatarImageView.setCircleOptions(ImageDisplayConfig(circleOptions))
            }
        }
    }
}
