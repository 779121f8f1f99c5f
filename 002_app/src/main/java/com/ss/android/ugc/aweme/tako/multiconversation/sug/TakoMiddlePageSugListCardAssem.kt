/*
 * Renders one suggestion list card inside a reusable slot, with a title row, an optional subtitle,
 * an optional background image or icon, and an inner recycler of suggestion rows. onViewCreated
 * looks up the views and sets up the inner list. onBind then takes one of two paths: a placeholder
 * path that shows shimmering skeletons and a fixed number of placeholder rows, or a real path that
 * fills in title, background, rows and show reports. Both paths call bindSugContent, which picks
 * the title text, margins, gravity and fonts from the current style and can grow the top margin to
 * reach a target card height. Ability lookups are cached in fields, the style is read again from
 * SugStyleHolder on each access, and a pending title reveal is kept in titleRunnable so
 * resetLoadingState can cancel it before the next bind.
 */
package com.ss.android.ugc.aweme.tako.multiconversation.sug

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSheetVM
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import common.AbilityLookupConfig
import app.ui.AnimationStateHolder
import common.AppContextProvider
import common.AssemConfig
import common.AssemLazyConfig
import common.AssemViewModelFactory
import app.ui.AttachStateListener12
import common.BulletinRecyclerView
import common.DensityUtils
import common.DimensionUtils
import common.DrawableUtils
import app.ui.ExperimentFlag44
import common.FadeInRunnable
import app.ui.FeatureSwitch19
import app.ui.FirstRoundSugUiStyle
import app.ui.FirstSugStyleFlag
import common.FirstSugTimer
import app.ui.ImageLoadCallback14
import common.ImageLoader
import common.ImageUrlModel2
import app.ui.ItemBindable
import common.ListCardRefCounter
import common.ListLoadState
import common.ScreenUtils
import common.SmartImageUtils
import common.SpacingDecoration
import common.SugBottomMarginSetting
import common.SugCardData
import common.SugCardHeightSetting
import app.ui.SugRule
import common.SugSourceResolver
import common.SugStyle
import common.SugStyleHolder
import common.SugTextStyle
import app.ui.SugTitleMarginOptFlag
import common.SugTracker
import common.TakoAbilityProviderKt
import app.ui.TakoAiVideoFlag
import common.TakoEventLogger
import app.ui.TakoMiddlePageSugCardItem
import common.TakoMiddleUtils
import common.TakoReporter
import app.ui.TextLayoutBuilder
import common.TransitionHelper
import app.ui.ViewHolder2
import common.ViewMutationHook
import common.ViewUtils
import common.applyPadding
import common.hide
import common.show
import X._1CkA
import X._1CkB
import Y.ACListenerS418S0100000_33_I1
import Y.AObjectS98S0100000_33_I1
import Y.ARunnableS110S0100000_14_I1
import Y.ARunnableS129S0100000_33_I1
import Y.ARunnableS24S1100000_33_I1
import Y.ARunnableS84S0200000_33_I1
import kotlin.jvm.internal.AwS530S0100000_27_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import online.lihon.tiktok.R

/**
 * SUG列表卡片UI Assem
 * 负责渲染单个SUG列表卡片的UI
 */
class TakoMiddlePageSugListCardAssem : ReusedUISlotAssem<TakoMiddlePageSugListCardAssem>(), ItemBindable {

    /**
     * Ability caches filled on first use by the getters below when abilityLookupMode is not
     * negative. A null lookup result is not cached, so the lookup is tried again on the next
     * access.
     */
    var cachedChatUIAbility: TakoChatUIAbility? = null
    var cachedScreenTypeAbility: ITakoScreenTypeAbility? = null
    var cachedContextAbility: ITakoContextAbility? = null
    /**
     * Views found in onViewCreated. Each may be null if the layout lacks the id, so every use goes
     * through a safe call.
     */
    var rootView: View? = null
    var bulletinRecyclerView: BulletinRecyclerView? = null
    var titleView: TuxTextView? = null
    var titleContainer: FrameLayout? = null
    var subTitleView: TuxTextView? = null
    var subTitleContainer: FrameLayout? = null
    var titleBgContainer: View? = null
    var titleBgImage: SmartImageView? = null
    var titleBgOverlay: View? = null
    var contentLayout: LinearLayoutCompat? = null
    var iconImage: SmartImageView? = null
    /**
     * Shimmer placeholders drawn over the title and subtitle while the card data is still a
     * placeholder.
     */
    var titleSkeleton: AnimationStateHolder? = null
    var subTitleSkeleton: AnimationStateHolder? = null
    /**
     * Last data passed to onBind, kept so other members can reach the bound card.
     */
    var currentData: SugCardData? = null
    /**
     * When true, scheduleFadeIn leaves the root's visibility alone before posting the fade.
     * onBeforeDestroy resets it to false.
     */
    var skeletonShown = false

    /**
     * Fade and animation handles torn down in onBeforeDestroy: the animator is cancelled and the
     * runnable is removed from the root's queue.
     */
    var fadeRunnable: ARunnableS84S0200000_33_I1? = null
    var animator: ValueAnimator? = null
    /**
     * Delayed title reveal posted by bindSugContent. resetLoadingState removes it so a rebind does
     * not leave a stale reveal pending.
     */
    var titleRunnable: ARunnableS110S0100000_14_I1? = null
    /**
     * Guards the first-round runnable in onBind so it is posted once per instance. Nothing in this
     * class clears it.
     */
    var firstRoundReported = false

    // A negative mode resolves the abilities through lazies, otherwise they are looked up once and cached.
    val abilityLookupMode: Int = AbilityLookupConfig.mode
    /**
     * These lazies exist only when the mode is negative. The getters dereference them with !! only
     * in that same case, so they are never read while null.
     */
    val contextAbilityLazy: Lazy<Any?>? = if (abilityLookupMode < 0) lazy(AwS536S0100000_33_I1(this, 792)) else null
    val chatUIAbilityLazy: Lazy<Any?>? = if (abilityLookupMode < 0) lazy(AwS536S0100000_33_I1(this, 790)) else null
    /**
     * Shared message view model resolved through the assem view model factory. This class reads
     * its enterParams and messageItems.
     */
    val messageModel: MessageViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, MessageViewModel::class),
        AssemConfig,
        AssemLazyConfig,
        AObjectS98S0100000_33_I1(MessageViewModel::class, 238),
        _1CkA.LL,
        null,
        true
    )
    val screenTypeAbilityLazy: Lazy<Any?>? = if (abilityLookupMode < 0) lazy(AwS536S0100000_33_I1(this, 791)) else null
    /**
     * Sheet view model; onViewCreated registers a state listener on it.
     */
    private val sheetVM: TakoSheetVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, TakoSheetVM::class),
        AssemConfig,
        AssemLazyConfig,
        AObjectS98S0100000_33_I1(TakoSheetVM::class, 239),
        _1CkB.LL,
        null,
        true
    )
    val primaryClickListener = ACListenerS418S0100000_33_I1(this, 10)
    val secondaryClickListener = ACListenerS418S0100000_33_I1(this, 9)

    /**
     * Binding goes through onBind instead, so data change notifications do nothing here.
     */
    override fun onDataChanged(data: Any?) {}

    /**
     * Accepts any data. onBind then casts to SugCardData, so only that type binds without a
     * ClassCastException.
     */
    override fun canBind(data: Any?): Boolean = true

    companion object {
        /**
         * Cubic ease curve with control points (0.2, 0.8) and (0.2, 1), shared through the
         * companion.
         */
        @JvmField
        val INTERPOLATOR = PathInterpolator(0.2f, 0.8f, 0.2f, 1f)

        /**
         * Makes a skeleton exactly one text line tall so the shimmer matches the text it stands in
         * for. It returns early on a null skeleton, null text view, missing layout params or a
         * non-positive line height, for example 0 before the font is measured. Layout params are
         * reapplied only when the height actually changes, which avoids needless relayouts.
         */
        @JvmStatic
        fun syncSkeletonHeight(skeleton: AnimationStateHolder?, textView: TuxTextView?) {
            val holder = skeleton ?: return
            val text = textView ?: return
            val lineHeight = text.lineHeight
            if (lineHeight <= 0) return
            val lp = holder.layoutParams ?: return
            if (lp.height != lineHeight) {
                lp.height = lineHeight
                ViewUtils.setLayoutParamsForSkeleton(holder, lp)
            }
        }

        /**
         * Maps a text style to the value passed to setTuxFont and to
         * TextLayoutBuilder.setFontStyle. The two grey styles share one value. The when has no
         * else branch, so a new SugTextStyle constant will not compile until it is mapped here.
         */
        @JvmStatic
        fun getTuxFontSize(sugTextStyle: SugTextStyle): Int {
            return when (sugTextStyle) {
                SugTextStyle.GREY_SINGLE_LINE, SugTextStyle.GREY_SINGLE_ONLINE -> 52
                SugTextStyle.BLACK_SINGLE_LINE -> 32
                SugTextStyle.BLACK_LARGE -> 22
                SugTextStyle.BLACK_DOUBLE_LINE -> 12
            }
        }
    }

    /**
     * Binds either the loading skeleton or the real card. The cast fails for anything that is not
     * SugCardData.
     */
    override fun onBind(data: Any?) {
        val sugCardData = data as SugCardData
        this.currentData = sugCardData

        // Placeholder path. bindSugContent runs before the skeleton height sync, so the skeleton
        // picks up the font and gravity that bindSugContent sets on the title.
        if (sugCardData.sug.isPlaceholder) {
            rootView?.show()
            TakoMiddleUtils.prepareSkeleton(titleSkeleton, titleView)
            iconImage?.hide()
            bindSugContent(sugCardData)
            titleBgContainer?.hide()
            titleView?.hide()
            titleSkeleton?.show()
            titleSkeleton?.applyShimmerConfig(FeatureSwitch19.skeletonShimmerConfig())
            syncSkeletonHeight(titleSkeleton, titleView)
            // A subtitle skeleton appears only in OLD_STYLE with a subtitle. Otherwise it is
            // hidden and its loading flag is cleared, so an earlier placeholder bind leaves no
            // shimmer behind.
            if (sugStyle.style == SugStyle.OLD_STYLE && sugStyle.hasSubTitle()) {
                TakoMiddleUtils.prepareSkeleton(subTitleSkeleton, subTitleView)
                subTitleView?.hide()
                subTitleSkeleton?.show()
                subTitleSkeleton?.applyShimmerConfig(FeatureSwitch19.skeletonShimmerConfig())
                syncSkeletonHeight(subTitleSkeleton, subTitleView)
            } else {
                subTitleSkeleton?.hide()
                subTitleSkeleton?.setLoading(false)
            }
            contentLayout?.show()
            bulletinRecyclerView?.show()
            // The row count comes from settings, and a zero or negative setting falls back to 4.
            // For example, a setting of 6 gives six placeholder rows, while 0 gives four.
            val skeletonCount = FeatureSwitch19.settings().sug.skeleton.itemCount
            val size = if (skeletonCount > 0) skeletonCount else 4
            // Each placeholder item gets its index, the total count and a true flag, which sets
            // placeholders apart from the real rows submitted later with false.
            bulletinRecyclerView?.let { recyclerView ->
                recyclerView.state?.submitList(List(size) { TakoMiddlePageSugCardItem(sugCardData.cardContext, it, size, true) }, null)
            }
            if (sugStyle.animateEnabled) {
                scheduleFadeIn(params = false, cache = true)
            }
        } else {
            // Real-data path. The show time is stamped only for suggestions that are not the
            // first-round one.
            if (!sugCardData.sug.isFirstSug) {
                FirstSugTimer.lastShowTime = System.currentTimeMillis()
            }
            updateNotificationLayout()
            // A skeleton that is still shimmering is handed to finishSkeleton, passing the inverse
            // of delayedReveal. A skeleton that is idle is simply hidden with its loading flag
            // cleared.
            val ts = titleSkeleton
            if (ts?.isShimmering == true) {
                TakoMiddleUtils.finishSkeleton(ts, titleView, !sugStyle.delayedReveal)
            } else {
                ts?.hide()
                ts?.setLoading(false)
            }
            val subTs = subTitleSkeleton
            if (subTs?.isShimmering == true) {
                TakoMiddleUtils.finishSkeleton(subTs, subTitleView, !sugStyle.delayedReveal)
            } else {
                subTs?.hide()
                subTs?.setLoading(false)
            }
            titleView?.show()
            // Row count. With ExperimentFlag44 on, a non-empty sugStructList wins and an empty one
            // falls back to sugList. For example, 3 structs and 5 plain suggestions give 3 rows,
            // while 0 structs and 5 plain suggestions give 5.
            val realSize = if (ExperimentFlag44.enabled.value) {
                sugCardData.sug.sugStructList.takeIf { it.isNotEmpty() }?.size ?: sugCardData.sug.sugList.size
            } else {
                sugCardData.sug.sugList.size
            }
            bulletinRecyclerView?.let { recyclerView ->
                recyclerView.show()
                recyclerView.state?.submitList(List(realSize) { TakoMiddlePageSugCardItem(sugCardData.cardContext, it, realSize, false) }, null)
            }
            // In AI video mode the icon is shown and forced to a square of the 22dp conversion,
            // both in its layout params and in the image request size.
            if (TakoAiVideoFlag.isAiVideoEnabled()) {
                iconImage?.let {
                    it.show()
                    val dp22 = DensityUtils.toPx(DimensionUtils.dpToPx(22))
                    val lp = it.layoutParams
                    lp.width = dp22
                    lp.height = dp22
                    ViewUtils.setLayoutParamsForImage(it, lp)
                    SmartImageUtils.setImageSize(it, dp22, dp22, false)
                }
            } else {
                iconImage?.hide()
            }
            // OLD_STYLE shows a title background only when the style is enabled, AI video is off
            // and the suggestion has a non-empty titleBgUrl. In every other case the container is
            // hidden and the content gets uniform 8dp padding.
            if (sugStyle.style == SugStyle.OLD_STYLE) {
                var titleBgShown = false
                if (sugStyle.enabled && !TakoAiVideoFlag.isAiVideoEnabled()) {
                    val bgContainer = titleBgContainer
                    val bgImage = titleBgImage
                    val bgOverlay = titleBgOverlay
                    val currentContext = context
                    val commonParams = contextAbility?.getCommonParams() ?: emptyMap()
                    val titleBgUrl = sugCardData.sug.titleBgUrl
                    if (titleBgUrl != null && titleBgUrl.isNotEmpty()) {
                        bgContainer?.show()
                        bgOverlay?.hide()
                        bgContainer?.let {
                            // The background container is shifted by -4 in left-to-right layouts,
                            // or when there is no context, and by +4 in right-to-left layouts.
                            ViewUtils.setHorizontalOffset(it, if (currentContext == null || !DrawableUtils.isRtl(currentContext)) -4.0f else 4.0f)
                        }
                        // Any exception from this call is caught and ignored, so the image load
                        // below still runs.
                        try {
                            AwS536S0100000_33_I1(bgContainer, 1283).invoke()
                        } catch (e: Exception) {
                        }
                        bgImage?.let {
                            val request = ImageLoader.loadUrl(titleBgUrl)
                            request.setCallerId("TakoSugListCardAssem")
                            request.listener = ImageLoadCallback14("sug_title", commonParams, it, titleBgUrl)
                            request.into(it)
                            request.display()
                        }
                        // With a background shown, only the end padding is set to 8dp. Start
                        // padding is zeroed and the top and bottom padding are kept.
                        contentLayout?.let { it.setPaddingRelative(0, it.paddingTop, DensityUtils.toPx(DimensionUtils.dpToPx(8)), it.paddingBottom) }
                        titleBgShown = true
                    }
                }
                if (!titleBgShown) {
                    titleBgContainer?.hide()
                    contentLayout?.let { applyPadding(DensityUtils.toPx(DimensionUtils.dpToPx(8)), it) }
                }
            } else {
                var titleBgShown = false
                // The other styles take the background from the first frames list of a video found
                // in the suggestion. The overlay is shown only in this path.
                val video = SugRule.findVideo(sugCardData.sug)
                val urlList = video?.urlList
                if (urlList != null && urlList.isNotEmpty()) {
                    titleBgContainer?.show()
                    titleBgOverlay?.show()
                    titleBgContainer?.let {
                        val currentContext = context
                        ViewUtils.setHorizontalOffset(it, if (currentContext == null || !DrawableUtils.isRtl(currentContext)) -4.0f else 4.0f)
                    }
                    try {
                        AwS536S0100000_33_I1(this, 1284).invoke()
                    } catch (e: Exception) {
                    }
                    titleBgImage?.let {
                        // The image is loaded from the whole URL list. The load listener is keyed
                        // by the first URL, which the non-empty check above makes safe to read.
                        val request = ImageLoader.loadModel(ImageUrlModel2(urlList))
                        request.setCallerId("TakoSugListCardAssem")
                        val commonParams = contextAbility?.getCommonParams() ?: emptyMap()
                        request.listener = ImageLoadCallback14("sug_title", commonParams, it, urlList.first())
                        request.into(it)
                        ViewUtils.submit(request)
                        titleBgShown = true
                    }
                }
                if (!titleBgShown) {
                    titleBgContainer?.hide()
                }
            }
            bindSugContent(sugCardData)
            if (sugStyle.animateEnabled) {
                scheduleFadeIn(params = false, cache = true)
            }

            // Message and log ids come from the current component role. A missing message id
            // becomes an empty string, while a missing log id stays null until it is defaulted in
            // the report.
            val messageId = contextAbility?.getComponentRoleHolder()?.current()?.messageId ?: ""
            val logId = contextAbility?.getComponentRoleHolder()?.current()?.logId
            // Show reports are sent only when the card state does not ask to skip them and a
            // current scene info exists. The card type is reported as after_feed when the
            // suggestion carries a video and general_sug otherwise.
            if (!sugCardData.cardContext.cardState.skipShowReport) {
                contextAbility?.getSceneInfoHolder()?.current()?.let { sceneInfo ->
                    TakoReporter.mobSugCardShow(
                        sceneInfo.sceneName ?: "",
                        sceneInfo.sessionId ?: "",
                        sceneInfo.itemId ?: "",
                        messageId,
                        sceneInfo.extraParams,
                        if (SugRule.findVideo(sugCardData.sug) != null) "after_feed" else "general_sug",
                        sceneInfo.requestId ?: "",
                        logId ?: ""
                    )
                    // The quick card show event uses the suggestion from reportItem, which may
                    // differ from the bound sug. group_id falls back to the tracker's current
                    // group when the item id maps to none.
                    val sug = sugCardData.reportItem.sug
                    val groupId = SugTracker.findGroupId(sceneInfo.itemId)
                    val searchId = sceneInfo.searchId ?: ""

                    // query_message_id is none for a null or empty replyUuid.
                    // is_session_first_round is 1 or 0.
                    val showParams = mutableMapOf(
                        "source" to SugSourceResolver.resolveSource(sug).toString(),
                        "query_message_id" to (if (sug.replyUuid.isNullOrEmpty()) "none" else sug.replyUuid),
                        "log_id" to sug.logInfo.logId,
                        "is_session_first_round" to (if (sug.isFirstSug) "1" else "0"),
                        "engine_message_type" to sug.sugCardType.toString(),
                        "group_id" to (groupId ?: SugTracker.currentGroupId()),
                        "last_feed_group_id" to SugTracker.lastFeedGroupId(),
                        "search_id" to searchId,
                        "first_round_type" to sug.firstRoundType().value.toString()
                    ).also { params ->
                        sug.message?.let { msg ->
                            params["message_id"] = msg.uuid ?: ""
                            // When the suggestion has a message, its mix feed log_id extra
                            // replaces the default log_id, and logInfo.logId is the fallback when
                            // that extra is absent.
                            params["log_id"] = (sug.message?.mixFeed()?.msgExt?.get("log_id") ?: sug.logInfo.logId)
                        }
                        // impr_id is added only for first-round suggestions and repeats the
                        // logInfo log id.
                        if (sug.isFirstSug) {
                            params["impr_id"] = sug.logInfo.logId
                        }
                    }
                    TakoReporter.mobTikbotQuickCardShow(showParams, contextAbility?.getCommonParams())
                }
            }
            // The first-round log fires on every bind of a first suggestion. The posted runnable
            // fires once per instance, and never for restored suggestions.
            if (sugCardData.sug.isFirstSug) {
                val enterCommonParams = messageModel.enterParams?.commonParams
                TakoEventLogger.log("mob:first_round_sug", "tikbot_bind_first_round_sug", AwS530S0100000_27_I1(enterCommonParams, 635))
                if (!firstRoundReported && !sugCardData.sug.isRestored) {
                    val processId = messageModel.enterParams?.processId
                    // The runnable is posted on the title view so it runs after the current layout
                    // pass, capturing this assem and the entry process id.
                    titleView?.let { HandlerHook.viewPost(it, ARunnableS24S1100000_33_I1(this, processId, 4)) }
                    firstRoundReported = true
                }
            }
            // Runs after both the background and the reporting steps, posted through
            // TransitionHelper with the bound card data.
            TransitionHelper.post(ARunnableS129S0100000_33_I1(sugCardData, 117))
        }
    }

    override fun onRelease() {}

    /**
     * Teardown happens only when the style is enabled. It resets the title reveal state, zeroes
     * the shared ListCardRefCounter, cancels the animator and unposts the fade runnable from the
     * root.
     */
    override fun onBeforeDestroy() {
        if (sugStyle.enabled) {
            resetLoadingState()
            ListCardRefCounter.count = 0
            animator?.cancel()
            animator = null
            fadeRunnable?.let { runnable -> rootView?.let { HandlerHook.viewRemoveCallbacks(it, runnable) } }
            fadeRunnable = null
            skeletonShown = false
        }
    }

    override fun bindWithPayloads(holder: ViewHolder2, payloads: List<Any>?) {
        onBind(holder)
    }

    override fun layoutId(): Int = R.layout.fub

    /**
     * Order matters here: the views must be found before updateNotificationLayout and the recycler
     * setup touch them.
     */
    override fun onViewCreated(view: View) {
        rootView = view.findViewById(R.id.e7h)
        bulletinRecyclerView = view.findViewById(R.id.xta)
        titleView = view.findViewById(R.id.tv_sug_title)
        titleContainer = view.findViewById(R.id.ir5)
        subTitleView = view.findViewById(R.id.tv_sub_second_line_title)
        subTitleContainer = view.findViewById(R.id.ir4)
        titleBgContainer = view.findViewById(R.id.mk2)
        titleBgImage = view.findViewById(R.id.mk1)
        titleBgOverlay = view.findViewById(R.id.mjz)
        contentLayout = view.findViewById(R.id.o8u)
        iconImage = view.findViewById(R.id.o8t)
        titleSkeleton = view.findViewById(R.id.tv_sug_title_skeleton)
        subTitleSkeleton = view.findViewById(R.id.tv_sug_sub_title_skeleton)

        updateNotificationLayout()

        // The attach listener, which receives the message list view, is added only when animation
        // is enabled.
        if (sugStyle.animateEnabled) {
            val messageListView = chatUIAbility?.getMessageListView()
            rootView?.addOnAttachStateChangeListener(AttachStateListener12(messageListView, this, 12))
        }

        // The inner list has no view or item animations, starts in BUFFER load state, renders
        // TakoMiddlePageSugItemCell slots and gets a spacing decoration built with 7.
        bulletinRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            animation = null
            itemAnimator = null
            state.loadState = ListLoadState.BUFFER
            setSlot(TakoMiddlePageSugItemCell::class.java)
            addItemDecoration(SpacingDecoration(this@TakoMiddlePageSugListCardAssem, 7))
        }
        // Registers a listener for sheet state changes. Nothing in this class removes it.
        sheetVM.addStateListener(AwS536S0100000_33_I1(this, 1285))
    }

    override fun unBind() {}

    /**
     * The root's visibility is changed first unless skeletonShown is set. Then a FadeInRunnable is
     * posted to the root with both flags, so the fade runs after the current frame. It does
     * nothing when the root is missing.
     */
    fun scheduleFadeIn(params: Boolean, cache: Boolean) {
        val container = rootView ?: return
        if (!skeletonShown) {
            ViewUtils.applyVisibility(4, container)
        }
        HandlerHook.viewPost(container, FadeInRunnable(this, container, params, cache))
    }

    /**
     * Chat UI ability, either from the lazy in negative mode or from a lookup on the ability owner
     * that is cached once it is non-null.
     */
    val chatUIAbility: TakoChatUIAbility?
        get() {
            if (abilityLookupMode < 0) {
                return chatUIAbilityLazy!!.value as TakoChatUIAbility?
            }
            var ability = cachedChatUIAbility
            if (ability == null) {
                ability = TakoAbilityProviderKt.findAbility(TakoAbilityProviderKt.abilityOwner(this), TakoChatUIAbility::class.java, null)
                cachedChatUIAbility = ability
            }
            return ability
        }

    /**
     * Read again on each access, so a style change in SugStyleHolder applies on the next bind.
     * When no style is set, DEFAULT is used.
     */
    val sugStyle: FirstRoundSugUiStyle
        get() = SugStyleHolder.current ?: FirstRoundSugUiStyle.DEFAULT

    /**
     * Same lookup and cache scheme as chatUIAbility, for the context ability that supplies common
     * params, the role holder and scene info.
     */
    val contextAbility: ITakoContextAbility?
        get() {
            if (abilityLookupMode < 0) {
                return contextAbilityLazy!!.value as ITakoContextAbility?
            }
            var ability = cachedContextAbility
            if (ability == null) {
                ability = TakoAbilityProviderKt.findAbility(TakoAbilityProviderKt.abilityOwner(this), ITakoContextAbility::class.java, null)
                cachedContextAbility = ability
            }
            return ability
        }

    /**
     * Same scheme again, for the screen type ability used to detect the split screen entry.
     */
    private val screenTypeAbility: ITakoScreenTypeAbility?
        get() {
            if (abilityLookupMode < 0) {
                return screenTypeAbilityLazy!!.value as ITakoScreenTypeAbility?
            }
            var ability = cachedScreenTypeAbility
            if (ability == null) {
                ability = TakoAbilityProviderKt.findAbility(TakoAbilityProviderKt.abilityOwner(this), ITakoScreenTypeAbility::class.java, null)
                cachedScreenTypeAbility = ability
            }
            return ability
        }

    /**
     * Runs only with the optimized first-sug style flag. Entry from notification_page_tikbot with
     * at least one message switches SugStyleHolder into notification mode and removes the title
     * content with GONE. Any other entry clears that mode and shows the content again.
     */
    fun updateNotificationLayout() {
        if (!FirstSugStyleFlag.isFirstSugStyleOptimized()) return
        val isConversationDetail = messageModel.enterParams != null &&
                (messageModel.enterParams?.enterFrom ?: "") == "notification_page_tikbot" &&
                messageModel.messageItems.isNotEmpty()

        if (isConversationDetail) {
            SugStyleHolder.setNotificationMode(true, true)
            contentLayout?.let { ViewUtils.setVisibility(it, View.GONE) }
        } else {
            SugStyleHolder.setNotificationMode(false, false)
            contentLayout?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
        }
    }

    /**
     * Puts the title content back to a resting state: running animations are cancelled, alpha
     * returns to 1, translationY returns to 0, and a pending delayed reveal is unposted. It does
     * nothing when the style is disabled.
     */
    fun resetLoadingState() {
        if (!sugStyle.enabled) return
        contentLayout?.animate()?.cancel()
        contentLayout?.let {
            ViewMutationHook.beforeChange(it)
            it.alpha = 1f
        }
        contentLayout?.let {
            ViewMutationHook.beforeChange(it)
            it.translationY = 0f
        }
        // Removing titleRunnable here is what lets delayedReveal in bindSugContent run safely on
        // every rebind.
        contentLayout?.let { HandlerHook.viewRemoveCallbacks(it, titleRunnable) }
        titleRunnable = null
    }

    /**
     * Shared by the placeholder and real paths. It resets the reveal state, then lays out the
     * title block for OLD_STYLE (isV5) or for any other style.
     */
    fun bindSugContent(data: SugCardData) {
        resetLoadingState()

        val isV5 = sugStyle.style == SugStyle.OLD_STYLE

        val screenContext = context ?: AppContextProvider.getApplicationContext()
        // Split screen entry needs both a large screen and a screen type of seven_split_screen. It
        // suppresses the 64dp title margin and the card height adjustment.
        val isSplitScreenEntry = ScreenUtils.isLargeScreen(screenContext) &&
                screenTypeAbility?.getScreenType() == "seven_split_screen"

        if (isV5) {
            contentLayout?.let {
                val dp24 = DensityUtils.toPx(DimensionUtils.dpToPx(24))
                val dp64 = DensityUtils.toPx(DimensionUtils.dpToPx(64))
                // The 64dp top margin applies only with the margin flag on, the style disabled and
                // no split screen entry. Otherwise the top margin is 24dp.
                val marginTop = if (SugTitleMarginOptFlag.enabled.value && !sugStyle.enabled && !isSplitScreenEntry) dp64 else dp24
                // Bottom margin is 0 when a subtitle follows, 16dp for GREY_SINGLE_LINE, and
                // otherwise the configured bottom margin setting.
                val marginBottom = if (sugStyle.hasSubTitle()) {
                    DensityUtils.toPx(DimensionUtils.dpToPx(0))
                } else if (sugStyle.textStyle == SugTextStyle.GREY_SINGLE_LINE) {
                    DensityUtils.toPx(DimensionUtils.dpToPx(16))
                } else {
                    DensityUtils.toPx(DimensionUtils.dpToPx(SugBottomMarginSetting.margin.value.toInt()))
                }
                DrawableUtils.updateMargins(it, top = marginTop, bottom = marginBottom)
                it.layoutParams.width = -1
                it.layoutParams.height = -2
            }
            // The title is WRAP_CONTENT (-2) in AI video mode or when the style is enabled, and
            // MATCH_PARENT (-1) otherwise. The container params are reapplied only on change.
            val titleContainerWidth = if (TakoAiVideoFlag.isAiVideoEnabled() || sugStyle.enabled) {
                -2
            } else {
                -1
            }
            titleContainer?.let {
                it.layoutParams?.let { lp ->
                    if (lp.width != titleContainerWidth) {
                        lp.width = titleContainerWidth
                        ViewUtils.setLayoutParamsForFrame(it, lp)
                    }
                }
            }
            titleView?.let { tv ->
                tv.layoutParams.apply {
                    width = titleContainerWidth
                    height = -2
                }
                // AI video mode always uses START. An enabled style centres only for alignment 0
                // and uses START for other alignments. A disabled style centres.
                tv.gravity = if (TakoAiVideoFlag.isAiVideoEnabled()) {
                    Gravity.START
                } else {
                    if (sugStyle.enabled) {
                        val style = sugStyle
                        if (!style.enabled || style.alignment != 0) {
                            Gravity.START
                        } else {
                            Gravity.CENTER
                        }
                    } else {
                        Gravity.CENTER
                    }
                }
                // AI video mode fixes the font and colour. Other modes take the font from
                // getTuxFontSize, and the two grey styles use a different colour attribute from
                // the black ones.
                if (TakoAiVideoFlag.isAiVideoEnabled()) {
                    tv.setTuxFont(32)
                    tv.setTextColorRes(R.attr.a2b)
                } else {
                    val textStyle = sugStyle.textStyle
                    tv.setTuxFont(getTuxFontSize(textStyle))
                    if (textStyle == SugTextStyle.GREY_SINGLE_LINE || textStyle == SugTextStyle.GREY_SINGLE_ONLINE) {
                        tv.setTextColorRes(R.attr.a2d)
                    } else {
                        tv.setTextColorRes(R.attr.a2a)
                    }
                }
                // A blank sugTitle falls back to the default title resource, or to an empty string
                // when there is no context.
                val defaultTitle = data.sug.sugTitle.takeIf { !it.isNullOrBlank() } ?: (context?.getString(R.string.tako_middle_sug_default_title) ?: "")
                // With the style enabled and AI video off, a non-empty titleBgUrl selects the
                // background title string. Otherwise the configured double-line main title or
                // single-line title is used, depending on text style, and the default title is the
                // fallback.
                val v5AiVideoTitle = if (sugStyle.enabled && !TakoAiVideoFlag.isAiVideoEnabled()) {
                    val cxt = context
                    val bgUrl = data.sug.titleBgUrl
                    val bgTitle = if (bgUrl == null || bgUrl.isEmpty() || cxt == null) {
                        null
                    } else {
                        cxt.getString(R.string.tako_sug_default_title_with_bg_image)
                    }
                    bgTitle ?: if (sugStyle.textStyle == SugTextStyle.BLACK_DOUBLE_LINE) {
                        sugStyle.titleConfig.titleDoubleLineMainTitle ?: defaultTitle
                    } else {
                        sugStyle.titleConfig.titleSingleLine ?: defaultTitle
                    }
                } else {
                    defaultTitle
                }
                tv.text = v5AiVideoTitle
            }
            // The subtitle is shown only when the style has one. It uses the configured bottom
            // margin, centres only for an enabled style with alignment 0, and falls back to a
            // default subtitle string.
            subTitleView?.let { tv ->
                if (sugStyle.hasSubTitle()) {
                    subTitleContainer?.show()
                    tv.show()
                    subTitleContainer?.let {
                        val bottomMargin = DensityUtils.toPx(DimensionUtils.dpToPx(SugBottomMarginSetting.margin.value.toInt()))
                        DrawableUtils.updateMargins(it, bottom = bottomMargin)
                    }
                    val style = sugStyle
                    tv.gravity = if (style.enabled && style.alignment == 0) {
                        Gravity.CENTER
                    } else {
                        Gravity.START
                    }
                    tv.text = sugStyle.titleConfig.titleDoubleLineSubTitle ?: context?.getString(R.string.tako_sug_default_sub_title_v5)
                    val textStyle = sugStyle.textStyle
                    tv.setTuxFont(getTuxFontSize(textStyle))
                    if (textStyle == SugTextStyle.GREY_SINGLE_LINE || textStyle == SugTextStyle.GREY_SINGLE_ONLINE) {
                        tv.setTextColorRes(R.attr.a2d)
                    } else {
                        tv.setTextColorRes(R.attr.a2a)
                    }
                } else {
                    subTitleContainer?.hide()
                    tv.hide()
                }
            }
            // A delayed reveal hides the content at alpha 0 and posts a runnable 100 ms later. It
            // is stored in titleRunnable so resetLoadingState can cancel it.
            contentLayout?.let { container ->
                if (sugStyle.delayedReveal) {
                    ViewMutationHook.beforeChange(container)
                    container.alpha = 0f
                    val runnable = ARunnableS110S0100000_14_I1(container, 203)
                    titleRunnable = runnable
                    HandlerHook.viewPostDelay(container, runnable, 100L)
                }
            }
            // Runs after the title gravity is set, because updateTitleGravity copies that gravity
            // onto the content layout and the skeleton.
            updateTitleGravity()
            // Card height mode grows the top margin so the text block plus its bottom margin fills
            // the configured height. It is skipped for split screen, for a disabled style and for
            // a non-positive setting.
            if (!isSplitScreenEntry && sugStyle.enabled) {
                val cardHeight = SugCardHeightSetting.height
                if (cardHeight.value.toInt() > 0) {
                    val screenWidth = context?.resources?.displayMetrics?.widthPixels
                    if (screenWidth != null) {
                        // Width left for the title: screen width minus two 16dp and two 8dp
                        // insets, minus 22dp plus 8dp when the icon is visible, floored at 0. For
                        // example, with conversions of 48, 24 and 66 px, a 1080 px screen with the
                        // icon hidden leaves 1080 - 96 - 48 = 936.
                        val availableWidth = (screenWidth -
                                DensityUtils.toPx(DimensionUtils.dpToPx(16)) * 2 -
                                DensityUtils.toPx(DimensionUtils.dpToPx(8)) * 2 -
                                (if (iconImage?.visibility == View.VISIBLE) {
                                    DensityUtils.toPx(DimensionUtils.dpToPx(22)) +
                                            DensityUtils.toPx(DimensionUtils.dpToPx(8))
                                } else 0)).coerceAtLeast(0)
                        // A height of 0, from empty text or zero width, skips the adjustment and
                        // leaves the margin from above.
                        var textHeight = measureTextHeight(availableWidth, titleView?.text)
                        if (textHeight > 0) {
                            val bottomMargin: Int
                            // A visible subtitle adds its own measured height and top margin, and
                            // its bottom margin is used. Otherwise the content layout's bottom
                            // margin is used.
                            if (subTitleContainer?.visibility == View.VISIBLE) {
                                val subWidth = (screenWidth -
                                        DensityUtils.toPx(DimensionUtils.dpToPx(16)) * 2 -
                                        DensityUtils.toPx(DimensionUtils.dpToPx(8)) * 2).coerceAtLeast(0)
                                textHeight += measureTextHeight(subWidth, subTitleView?.text)
                                textHeight += (subTitleContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                                bottomMargin = (subTitleContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                            } else {
                                bottomMargin = (contentLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                            }

                            val naturalHeight = textHeight + bottomMargin

                            contentLayout?.let {
                                // Negative extra space is clamped to 0. For example, a 300 px
                                // target with a 220 px natural height gives an 80 px top margin,
                                // while a 350 px natural height gives 0.
                                val extra = DensityUtils.toPx(DimensionUtils.dpToPx(cardHeight.value.toInt())) - naturalHeight
                                DrawableUtils.updateMargins(it, top = if (extra >= 0) extra else 0)
                            }
                        }
                    }
                }
            }
        } else {
            // Other styles lay out by whether the suggestion carries a video. Without one: top
            // margin 64dp with the margin flag on and no split screen, else 24dp, then 20dp bottom
            // and 8dp side padding. With one: 24dp top in split screen, else 52dp with the flag or
            // 12dp without, then 12dp bottom and 4dp side padding.
            contentLayout?.apply {
                if (SugRule.findVideo(data.sug) == null) {
                    DrawableUtils.updateMargins(this,
                        top = if (SugTitleMarginOptFlag.enabled.value && !isSplitScreenEntry) DensityUtils.toPx(DimensionUtils.dpToPx(64)) else DensityUtils.toPx(DimensionUtils.dpToPx(24)),
                        bottom = DensityUtils.toPx(DimensionUtils.dpToPx(20)))
                    DrawableUtils.updatePadding(this,
                        start = DensityUtils.toPx(DimensionUtils.dpToPx(8)),
                        end = DensityUtils.toPx(DimensionUtils.dpToPx(8)))
                } else {
                    DrawableUtils.updateMargins(this,
                        top = if (isSplitScreenEntry) {
                            DensityUtils.toPx(DimensionUtils.dpToPx(24))
                        } else {
                            if (SugTitleMarginOptFlag.enabled.value) DensityUtils.toPx(DimensionUtils.dpToPx(52)) else DensityUtils.toPx(DimensionUtils.dpToPx(12))
                        },
                        bottom = DensityUtils.toPx(DimensionUtils.dpToPx(12)))
                    DrawableUtils.updatePadding(this,
                        start = DensityUtils.toPx(DimensionUtils.dpToPx(4)),
                        end = DensityUtils.toPx(DimensionUtils.dpToPx(4)))
                }
            }
            // The title container is forced to WRAP_CONTENT here, with params reapplied only when
            // the width differs.
            titleContainer?.let { container ->
                container.layoutParams?.let {
                    if (it.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        ViewUtils.setLayoutParamsForFrame(container, it)
                    }
                }
            }
            // These styles never show a subtitle. The title is start-aligned, and its text depends
            // on whether a video is present.
            subTitleContainer?.hide()
            titleView?.apply {
                gravity = Gravity.START
                text = if (SugRule.findVideo(data.sug) == null) {
                    context.getString(R.string.tako_middle_sug_default_title)
                } else {
                    context.getString(R.string.tako_sug_default_title_new)
                }
            }
            updateTitleGravity()
        }
    }

    /**
     * Copies the title's horizontal alignment to the content layout and the title skeleton, always
     * combined with vertical centring. A CENTER title masks to CENTER_HORIZONTAL and keeps
     * centring, while a START title masks to LEFT and maps to START.
     */
    fun updateTitleGravity() {
        val alignment = if (titleView?.gravity?.and(Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            Gravity.CENTER_HORIZONTAL
        } else {
            Gravity.START
        }
        contentLayout?.gravity = alignment or Gravity.CENTER_VERTICAL
        (titleSkeleton?.layoutParams as? FrameLayout.LayoutParams)?.let {
            // The skeleton's layout params are reassigned only when the gravity changes, since
            // each reassignment requests a new layout.
            val newGravity = alignment or Gravity.CENTER_VERTICAL
            if (it.gravity != newGravity) {
                it.gravity = newGravity
                titleSkeleton?.let { skeleton ->
                    ViewMutationHook.beforeChange(skeleton)
                    skeleton.layoutParams = it
                }
            }
        }
    }

    /**
     * Measures the text as the title would draw it at the given width, using the same font choice
     * as bindSugContent: the AI video value or the one from getTuxFontSize. Null or empty text and
     * non-positive widths return 0 without building a layout.
     */
    fun measureTextHeight(width: Int, text: CharSequence?): Int {
        if (text == null || text.isEmpty() || width <= 0) return 0
        val builder = TextLayoutBuilder().apply {
            setText(text)
            if (TakoAiVideoFlag.isAiVideoEnabled()) {
                setFontStyle(32)
            } else {
                setFontStyle(getTuxFontSize(sugStyle.textStyle))
            }
            params.width = width
        }
        return builder.build().height
    }
}
