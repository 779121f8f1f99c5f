/*
 * Runs a bottom-sheet panel for random matching, driven by a RandomMatchGuestViewModel and a
 * DataChannel that must be assigned to the fragment before its view is created. onViewCreated
 * binds the views, wires throttled click listeners, and then observes the model's stateData and a
 * JoinOtherRoomByRandomMatchEvent on the channel. The open source and panel type come either from
 * lazy delegates or from fragment arguments cached on first read, depending on a feature flag, and
 * they decide which buttons show and which tracking action is logged. A countdown runs while the
 * state is SUCCESS. onDestroy cancels the countdown, returns the model to idle from FAIL or
 * SUCCESS, and drops both dependencies. Each loadResource call takes a fresh numeric token that is
 * passed to the image and avatar callbacks it starts.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch

import app.ui.ActionButton2
import app.ui.BottomBarChangePanelType
import app.ui.ChatTab
import app.ui.ContinuousMatchPanelType
import app.ui.CountdownTimer5
import app.ui.DismissCallback4
import app.ui.Disposable6
import app.ui.FeatureFlags52
import app.ui.FontUtils
import app.ui.HangoutTracker
import app.ui.ImageLoader2
import app.ui.InRequestPanelType
import app.ui.IoScheduler
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.LifecycleBinder5
import app.ui.LottieLoadedListener
import app.ui.Logger13
import app.ui.MatchState2
import app.ui.MatchStateObserver
import app.ui.ObservableFactory
import app.ui.PanelType
import app.ui.ResourceUtils
import app.ui.RtlUtils
import app.ui.SchedulerProvider
import app.ui.StyledTextView
import app.ui.TextSource
import app.ui.TextViewUtils
import app.ui.ThemeHelper
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ColorUtils3
import app.ui.AvatarImageLoader
import app.ui.AvatarLoadCallback4
import app.ui.CountdownTickListener2

import X._01g8

import Y.ActionConsumer8
import Y.TemplateCallbackConsumer

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.model.JoinOtherRoomByRandomMatchEvent
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.lang.ref.WeakReference

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS405S0200000_40_I1
import kotlin.jvm.internal.AwS43S0200100_40_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import kotlin.jvm.internal.AwS574S0100000_40_I1
import kotlin.jvm.internal.AwS82S0100100_40_I1

import online.lihon.tiktok.R

/**
 * Sheet fragment whose viewModel and dataChannel are plain fields set from outside; they are not
 * saved in the arguments, so if either is missing when the view is created, the sheet closes
 * itself.
 */
class RandomMatchFragmentV2 : LiveSheetFragment() {
    // A negative value makes the open source and panel type resolve through the lazy delegates below.
    @JvmField
    val useLazyLookup: Int = FeatureFlags52.lazyFieldMode
    /**
     * Built only when the flag is negative; getOpenSource dereferences it with !! under that same
     * condition, so the two checks must stay in step or the call throws.
     */
    @JvmField
    val openSourceLazy: LazyValue<Int>? =
        if (useLazyLookup < 0) LazyFactory.create(LazyMode.NONE, AwS521S0100000_18_I1(this, 213)) else null
    /**
     * Same pairing as openSourceLazy: created only for a negative flag, and read with !! by
     * getPanelType only in that case.
     */
    @JvmField
    val panelTypeLazy: LazyValue<PanelType>? =
        if (useLazyLookup < 0) LazyFactory.create(LazyMode.NONE, AwS521S0100000_18_I1(this, 214)) else null
    /**
     * Cleared to null at the end of onDestroy; methods that need the model return early or skip
     * their work when it is null.
     */
    @JvmField
    var viewModel: RandomMatchGuestViewModel? = null
    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    var backButton: View? = null
    @JvmField
    var inviteView: View? = null
    @JvmField
    var matchingHint: StyledTextView? = null
    @JvmField
    var lottieView: _01g8? = null
    @JvmField
    var contentText: StyledTextView? = null
    @JvmField
    var hintText: StyledTextView? = null
    @JvmField
    var countdownText: StyledTextView? = null
    @JvmField
    var countdownTimer: CountdownTimer5? = null
    @JvmField
    var lastMatchState: MatchState2? = null
    /**
     * When true, onDestroy skips the refuse tracking event for a SUCCESS state but still resets
     * the model to idle.
     */
    @JvmField
    var suppressRefuseEvent: Boolean = false
    @JvmField
    var pendingState: MatchState2? = null

    @JvmField
    var closeButton: ActionButton2? = null
    /**
     * Paired with opyOutHidden so refreshOpyOutState logs one "opy_out" show event each time
     * visibility switches between the invite view and the matching hint; setting one flag clears
     * the other.
     */
    @JvmField
    var opyOutShown: Boolean = false
    @JvmField
    var opyOutHidden: Boolean = false
    /**
     * Incremented on every loadResource call; its new value is the token given to that call's
     * callbacks.
     */
    @JvmField
    var requestCounter: Long = 0
    /**
     * Set once in onDestroy and never reset here.
     */
    @JvmField
    var destroyed: Boolean = false
    /**
     * Holds the current resource callback strongly because the loader receives only a
     * WeakReference to it; onDestroy nulls it, which leaves the weak reference free to be
     * collected.
     */
    @JvmField
    var resourceCallback: AwS43S0200100_40_I1? = null
    @JvmField
    var pendingFlag: Boolean = false
    @JvmField
    var dismissAction: Function0<Unit>? = null
    /**
     * Invoked by onClickOutside before the superclass handles the click.
     */
    @JvmField
    var clickOutsideAction: Function0<Unit>? = null
    /**
     * Set to "click_back" by panel action 4 or to "click_outside", then passed to the refuse event
     * logged in onDestroy; it stays null if neither happened.
     */
    @JvmField
    var closeReason: String? = null
    /**
     * Invoked once from onDestroy, after the countdown has been cancelled.
     */
    @JvmField
    var dismissCallback: DismissCallback4? = null
    /**
     * Fallback for getCurrentTab when the model state carries no tab; updateTabSelection keeps it
     * current.
     */
    @JvmField
    var currentTab: ChatTab = ChatTab.RANDOM_CHAT
    @JvmField
    var tabsContainer: View? = null
    @JvmField
    var chatTabView: View? = null
    @JvmField
    var danceTabView: View? = null
    @JvmField
    var chatTabTitle: StyledTextView? = null
    @JvmField
    var chatTabSubtitle: StyledTextView? = null
    @JvmField
    var danceTabTitle: StyledTextView? = null
    @JvmField
    var danceTabSubtitle: StyledTextView? = null
    @JvmField
    var dividerText: StyledTextView? = null
    @JvmField
    var topIconView: View? = null
    @JvmField
    var headerView: View? = null
    @JvmField
    var contentView: View? = null
    @JvmField
    var emptyImage: ImageView? = null
    @JvmField
    var chatIcon: ImageView? = null
    @JvmField
    var danceTabTarget: View? = null
    /**
     * Caches for the argument lookups, used only when the flag is not negative; null means not
     * read yet.
     */
    @JvmField
    var cachedOpenSource: Int? = null
    @JvmField
    var cachedPanelType: PanelType? = null

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzHELIOSE6emE+KSwiZygmLTY4Zz0yJiEjJCIyPCYkZx0yJiEjJAIyPCYkDz0yLygpJzsFeg=="
    }

    /**
     * Inflates without attaching to the container; the sheet host attaches the returned view.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.hk8, container, false)
    }

    /**
     * Turns off dragging, so the sheet cannot be dragged closed.
     */
    override fun createSheetOptions(context: Context): SheetOptions {
        val options = SheetOptions()
        options.configure(0, null)
        options.draggable = false
        return options
    }

    /**
     * Order matters: the dependency check runs first, and every view is looked up before listeners
     * are set and before refreshOpyOutState reads inviteView and matchingHint. The observers are
     * registered last, so the first state emission finds the views already bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val channel: DataChannel? = dataChannel
        val model: RandomMatchGuestViewModel? = viewModel

        // A fragment the system recreates has lost both runtime fields, so it is closed at once
        // and nothing else is bound.
        if (channel == null || model == null) {
            Logger13.warn("RandomMatchFragmentV2", "Close restored fragment because runtime dependencies are unavailable")
            close(1)
            return
        }

        backButton = view.findViewById<View>(R.id.tpz)
        inviteView = view.findViewById<View>(R.id.tpl)
        matchingHint = view.findViewById<StyledTextView>(R.id.tpx) as StyledTextView?
        lottieView = view.findViewById<_01g8>(R.id.tpy) as _01g8?

        val lottie = lottieView
        if (lottie != null) {
            lottie.setMaintainOriginalImageBounds(true)
        }

        val isRtl: Boolean? = context?.let { RtlUtils.isRtl(it) }
        // Mirrors the animation horizontally for right-to-left layouts. The other branch sets the
        // scale back to 1 explicitly, so the view is never left mirrored.
        if (ViewUtils4.isTrue(isRtl)) {
            val lottie2 = lottieView
            if (lottie2 != null) {
                ViewUtils.setScaleX(lottie2, -1.0f)
            }
        } else {
            val lottie3 = lottieView
            if (lottie3 != null) {
                ViewUtils.setScaleX(lottie3, 1.0f)
            }
        }

        contentText = view.findViewById<StyledTextView>(R.id.tq1) as StyledTextView?
        hintText = view.findViewById<StyledTextView>(R.id.tpn) as StyledTextView?
        countdownText = view.findViewById<StyledTextView>(R.id.tpo) as StyledTextView?
        closeButton = view.findViewById<ActionButton2>(R.id.tpk) as ActionButton2?

        val closeBtn = closeButton
        if (closeBtn != null) {
            // Every click listener in this method uses the same 500 ms throttle, so rapid repeated
            // taps are ignored.
            ViewUtils4.setThrottledClickListener(500L, closeBtn, AwS405S0200000_40_I1(this, model, 0))
        }

        // Removes old listeners before adding one, so the composition listener is not registered
        // twice on the same view.
        val lottie4 = lottieView
        if (lottie4 != null) {
            lottie4.removeAllLottieOnCompositionLoadedListener()
        }

        val lottie5 = lottieView
        if (lottie5 != null) {
            lottie5.addLottieOnCompositionLoadedListener(LottieLoadedListener(this))
        }

        tabsContainer = view.findViewById(R.id.tq_)
        chatTabView = view.findViewById(R.id.tq6)
        danceTabView = view.findViewById(R.id.tq2)
        topIconView = view.findViewById(R.id.tq0)
        headerView = view.findViewById(R.id.tpw)
        contentView = view.findViewById(R.id.tpq)
        emptyImage = view.findViewById<ImageView>(R.id.tpr) as ImageView?
        chatIcon = view.findViewById<ImageView>(R.id.tpp) as ImageView?
        danceTabTarget = view.findViewById(R.id.tpt)
        dividerText = view.findViewById<StyledTextView>(R.id.tpv) as StyledTextView?
        chatTabTitle = view.findViewById<StyledTextView>(R.id.tq9) as StyledTextView?
        chatTabSubtitle = view.findViewById<StyledTextView>(R.id.tq8) as StyledTextView?
        danceTabTitle = view.findViewById<StyledTextView>(R.id.tq5) as StyledTextView?
        danceTabSubtitle = view.findViewById<StyledTextView>(R.id.tq4) as StyledTextView?

        val chatTabIcon = view.findViewById<ImageView>(R.id.tq7)
        val danceTabIcon = view.findViewById<ImageView>(R.id.tq3)
        // Each tab icon gets its own tint attribute for the selected state; unselected icons share
        // f52.
        if (chatTabIcon != null) {
            tintIcon(R.attr.f51, chatTabIcon)
        }
        if (danceTabIcon != null) {
            tintIcon(R.attr.f56, danceTabIcon)
        }

        val densityDpi = resources.displayMetrics.densityDpi
        // Chooses the asset by screen density: 320 dpi or less gets the xhdpi file, and for
        // example 480 dpi gets the xxhdpi file.
        val emptyImageRes = if (densityDpi <= 320) {
            "ttlive_random_match_no_matched_light_xhdpi.png"
        } else {
            "ttlive_random_match_no_matched_light_xxhdpi.png"
        }
        ImageLoader2.loadImage(emptyImage, "tiktok_live_interaction_normal_3", emptyImageRes, ImageView.ScaleType.FIT_CENTER)
        loadIconImage(chatTabIcon, "ttlive_random_match_icon_chat.png")
        loadIconImage(danceTabIcon, "ttlive_random_match_icon_dance.png")

        // The panel always starts with the chat tab selected; the tab listeners below can change
        // it later.
        updateTabSelection(ChatTab.RANDOM_CHAT)

        val chatTab = chatTabView
        if (chatTab != null) {
            ViewUtils4.setThrottledClickListener(500L, chatTab, AwS572S0100000_38_I1(this, 14))
        }
        val danceTab = danceTabView
        if (danceTab != null) {
            ViewUtils4.setThrottledClickListener(500L, danceTab, AwS572S0100000_38_I1(this, 15))
        }
        val danceTabTargetView = danceTabTarget
        if (danceTabTargetView != null) {
            ViewUtils4.setThrottledClickListener(500L, danceTabTargetView, AwS572S0100000_38_I1(this, 16))
        }

        // The back button shows only when the open source is 1 or 2 and the panel type is
        // InRequestPanelType; for example, source 1 with a "continuous_match" panel keeps it
        // hidden.
        var backBtnVisible = false
        if (getOpenSource() != 1 && getOpenSource() != 2) {
            backBtnVisible = false
        } else if (getPanelType() != InRequestPanelType) {
            backBtnVisible = false
        } else {
            backBtnVisible = true
        }

        val backBtn = backButton
        if (backBtn != null) {
            ViewUtils4.setVisible(backBtn, backBtnVisible)
        }

        // The show event for the back button is logged only when the button actually ended up
        // visible.
        if (ViewUtils4.isVisible(backButton)) {
            HangoutTracker.logPanelEvent(getEventAction(model), "back", "show", getPanelType().key)
        }

        refreshOpyOutState()

        val backBtn2 = backButton
        if (backBtn2 != null) {
            ViewUtils4.setThrottledClickListener(500L, backBtn2, AwS405S0200000_40_I1(this, model, 1))
        }
        val inviteBtn = inviteView
        if (inviteBtn != null) {
            ViewUtils4.setThrottledClickListener(500L, inviteBtn, AwS405S0200000_40_I1(this, model, 2))
        }
        val matchingHintView = matchingHint
        if (matchingHintView != null) {
            ViewUtils4.setThrottledClickListener(500L, matchingHintView, AwS405S0200000_40_I1(this, model, 3))
        }

        val stateLiveData = model.stateData
        // Observes with the fragment itself as lifecycle owner, not viewLifecycleOwner, and hands
        // the observer both this fragment and the model.
        stateLiveData.observe(this, MatchStateObserver(this, model))

        channel.observeEvent(this, JoinOtherRoomByRandomMatchEvent::class.java, AwS574S0100000_40_I1(this, 24))
    }

    /**
     * Reads "key_open_source" from the arguments, defaulting to 0, and caches the first result;
     * missing arguments also yield 0, which is then cached too.
     */
    fun getOpenSource(): Int {
        if (useLazyLookup < 0) {
            return openSourceLazy!!.getValue()
        }
        val cached = cachedOpenSource
        val result: Int
        if (cached == null) {
            val args = arguments
            result = if (args != null) args.getInt("key_open_source", 0) else 0
            cachedOpenSource = result
        } else {
            result = cached
        }
        return result
    }

    /**
     * Maps "bottom_bar_change" and "continuous_match" to their panel types; any other string, or
     * no string at all, becomes InRequestPanelType. The result is cached after the first read.
     */
    fun getPanelType(): PanelType {
        if (useLazyLookup < 0) {
            return panelTypeLazy!!.getValue()
        }
        val cached = cachedPanelType
        val result: PanelType
        if (cached == null) {
            val args = arguments
            val panelTypeName: String? = if (args != null) args.getString("key_panel_type") else null
            result = when {
                panelTypeName == "bottom_bar_change" -> BottomBarChangePanelType
                panelTypeName == "continuous_match" -> ContinuousMatchPanelType
                else -> InRequestPanelType
            }
            cachedPanelType = result
        } else {
            result = cached
        }
        return result
    }

    override fun onResume() {
        super.onResume()
        // Restarts the countdown only if one was created before and the state is still SUCCESS;
        // startCountdown cancels the old timer, so ticks are never doubled.
        if (this.countdownTimer != null) {
            val state = viewModel?.stateData?.getValue()?.status
            if (state == MatchState2.SUCCESS) {
                startCountdown()
            }
        }
    }

    /**
     * Teardown order: stop the timer, mark the fragment destroyed, release the resource callback,
     * notify dismissCallback, stop the animation and its listeners, reset the model state, then
     * drop both dependencies.
     */
    override fun onDestroy() {
        super.onDestroy()
        val timer = countdownTimer
        if (timer != null) {
            timer.cancel()
        }
        countdownTimer = null
        destroyed = true
        resourceCallback = null

        val callback = dismissCallback
        if (callback != null) {
            callback.invoke()
        }

        if (lottieView != null) {
            val lottie = lottieView
            if (lottie != null) {
                lottie.cancelAnimation()
            }
        }

        val lottie2 = lottieView
        if (lottie2 != null) {
            lottie2.removeAllLottieOnCompositionLoadedListener()
        }

        val model = viewModel
        if (model != null) {
            val state = model.stateData.getValue()
            // FAIL goes back to idle without tracking. SUCCESS logs an apply or invite refuse
            // event, chosen by isApply and unless suppressed, then goes to idle. Any other state
            // is left as it is.
            if (state?.status == MatchState2.FAIL) {
                model.resetToIdle("failToIdleWhenRandomMatchDestroy")
            } else {
                val successState = model.stateData.getValue()
                if (successState?.status == MatchState2.SUCCESS) {
                    if (!suppressRefuseEvent) {
                        val eventName = if (ViewUtils4.isTrue(model.stateData.getValue()?.isApply)) {
                            "randmatch_apply_refuse"
                        } else {
                            "randmatch_invite_refuse"
                        }
                        HangoutTracker.logRefuse(eventName, closeReason)
                    }
                    model.resetToIdle("successToIdleWhenRandomMatchDestroy")
                }
            }
        }

        viewModel = null
        dataChannel = null
    }

    /**
     * Does nothing without a model. It loads the animation images, then the matched user's avatar
     * only in SUCCESS, then the current user's avatar every time, and all three share the same
     * token.
     */
    fun loadResource(fileName: String, callback: Function0<Unit>) {
        val model = viewModel ?: return
        Logger13.info("RandomMatchFragmentV2", "loadResource geckoFileName=$fileName")
        // Each load gets a new request token that is handed to its callbacks.
        requestCounter = requestCounter + 1
        val token = requestCounter
        resourceCallback = AwS43S0200100_40_I1(this, callback, token, 2)
        // Only a weak reference reaches the loader, so the strong reference kept in
        // resourceCallback is what keeps the callback alive until onDestroy.
        val renderImageCallback = WeakReference(resourceCallback)
        ImageLoader2.loadLottieImages(
            lottieView,
            "tiktok_live_interaction_normal_3",
            fileName,
            "images",
            false,
            null,
            false,
            null,
            renderImageCallback
        )

        val stateValue = model.stateData.getValue()
        if (stateValue?.status == MatchState2.SUCCESS) {
            // The matched avatar is tagged "match_user_<id>" by buildMatchUserTag, while the
            // user's own avatar below is tagged "user"; both are requested at 258.
            val avatarUrl: ImageModel? = model.stateData.getValue()?.matchUser?.avatarThumb
            val avatarCallback = AvatarLoadCallback4(model, this, token)
            AvatarImageLoader.loadAvatar(avatarUrl, buildMatchUserTag(model), 258.0f, false, ResourceUtils.defaultLoadOptions(), avatarCallback)
        }

        val ownAvatarUrl = UserService.getInstance().user().getCurrentUser().avatarThumb
        val ownAvatarCallback = AwS82S0100100_40_I1(token, this, 2)
        AvatarImageLoader.loadAvatar(ownAvatarUrl, "user", 258.0f, false, ResourceUtils.defaultLoadOptions(), ownAvatarCallback)
    }

    fun loadIconImage(imageView: ImageView?, textValue: String) {
        // Builds the work from TextSource with subscribeOn and observeOn set; binding it to
        // viewLifecycleOwner ties the subscription to the view, not to the fragment.
        val disposable: Disposable6 = ObservableFactory.fromCallable(TextSource(textValue))
            .subscribeOn(SchedulerProvider.get())
            .observeOn(IoScheduler.get())
        LifecycleBinder5.from(viewLifecycleOwner)
            .bind(disposable)
            .subscribe(ActionConsumer8(imageView, 8), TemplateCallbackConsumer(textValue, 0))
    }

    /**
     * Swaps a cached bitmap into the animation only when the cache has the key and the animation
     * view exists; any throwable is logged and swallowed.
     */
    fun updateBitmap(assetId: String, cacheKey: String) {
        try {
            if (AvatarImageLoader.instance.hasBitmap(cacheKey)) {
                val lottie = lottieView
                if (lottie != null) {
                    lottie.updateBitmap(assetId, AvatarImageLoader.getBitmap(cacheKey, false))
                    return
                }
            }
        } catch (e: Throwable) {
            Logger13.error("RandomMatchFragmentV2", "updateBitmap error, msg=${e.message}")
        }
    }

    fun tintIcon(iconColor: Int, imageView: ImageView) {
        // The selected-state entry must come first, because the empty state set matches every view
        // and would win if placed earlier.
        val tintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(
                ColorUtils3.resolveColor(iconColor, imageView.context),
                ColorUtils3.resolveColor(R.attr.f52, imageView.context)
            )
        )
        imageView.imageTintList = tintList
    }

    /**
     * Prefers the tab stored in the model state, so a tab carried by the state overrides a local
     * tap until the state changes.
     */
    fun getCurrentTab(): ChatTab {
        val model = viewModel
        val value = model?.stateData?.getValue()
        val resolvedTab = value?.tab
        if (resolvedTab != null) {
            return resolvedTab
        }
        return currentTab
    }

    /**
     * Both tab views are updated together; for DANCE_PARTY the chat tab is deselected and the
     * dance tab is selected, with colors to match.
     */
    fun updateTabSelection(tab: ChatTab) {
        currentTab = tab
        val chatSelected = tab == ChatTab.RANDOM_CHAT
        chatTabView?.isSelected = chatSelected
        danceTabView?.isSelected = tab == ChatTab.DANCE_PARTY
        setTextColors(chatTabTitle, chatTabSubtitle, chatSelected)
        val danceSelected = tab == ChatTab.DANCE_PARTY
        setTextColors(danceTabTitle, danceTabSubtitle, danceSelected)
    }

    /**
     * Selected tabs use f4u for the title and f4w for the subtitle; unselected tabs use f4x for
     * both.
     */
    fun setTextColors(titleView: StyledTextView?, subtitleView: StyledTextView?, selected: Boolean) {
        val titleRes = if (selected) R.attr.f4u else R.attr.f4x
        if (titleView != null) {
            val color = ColorUtils3.resolveColor(titleRes, titleView.context)
            titleView.setTextColor(color)
        }
        val subtitleRes = if (selected) R.attr.f4w else R.attr.f4x
        if (subtitleView != null) {
            val color = ColorUtils3.resolveColor(subtitleRes, subtitleView.context)
            subtitleView.setTextColor(color)
        }
    }

    /**
     * With tabs: header 56 dp, icon 20 dp, close button bottom 16 dp. Without tabs: 64, 32 and 46
     * dp, which gives the space the tabs would have taken back to the content.
     */
    fun updateLayoutMargins(hasTabs: Boolean) {
        if (hasTabs) {
            setTopMargin(headerView, 56.0f)
            setTopMargin(topIconView, 20.0f)
            setBottomMargin(closeButton, 16.0f)
            return
        }
        setTopMargin(headerView, 64.0f)
        setTopMargin(topIconView, 32.0f)
        setBottomMargin(closeButton, 46.0f)
    }

    /**
     * The dp value becomes a bottom offset in pixels, with the fraction truncated by toInt;
     * nothing happens if contentText is not bound.
     */
    fun animateContentOffset(dp: Float, fontWeight: Int) {
        val textView = contentText
        if (textView != null) {
            FontUtils.applyFontWeight(textView, fontWeight, 700)
            val bottomPx = ResourceUtils.dpToPx(dp).toInt()
            TextViewUtils.setBottomOffset(bottomPx, textView)
        }
    }

    /**
     * Applies only when the button's layout params are MarginLayoutParams; it sets 20 dp on the
     * start and end sides, so the margins follow the layout direction.
     */
    fun setHorizontalMargins(button: ActionButton2?) {
        val layoutParams = button?.getLayoutParams() as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            val px = ResourceUtils.dpToPx(20.0f).toInt()
            layoutParams.marginStart = px
            layoutParams.marginEnd = px
            ViewUtils.setLayoutParams(button, layoutParams)
        }
    }

    /**
     * Views whose params are not MarginLayoutParams are left unchanged, and the same holds for
     * setBottomMargin.
     */
    fun setTopMargin(view: View?, dp: Float) {
        val layoutParams = view?.getLayoutParams() as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            val px = ResourceUtils.dpToPx(dp).toInt()
            layoutParams.topMargin = px
            ViewUtils.setLayoutParams(view, layoutParams)
        }
    }

    fun setBottomMargin(view: View?, dp: Float) {
        val layoutParams = view?.getLayoutParams() as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            val px = ResourceUtils.dpToPx(dp).toInt()
            layoutParams.bottomMargin = px
            ViewUtils.setLayoutParams(view, layoutParams)
        }
    }

    /**
     * Changes only the left and right padding; the existing top and bottom padding are kept.
     */
    fun setContentPaddingHorizontal(dp: Float) {
        val paddingPx = ResourceUtils.dpToPx(dp).toInt()
        val textView = contentText
        if (textView != null) {
            val top = textView.getPaddingTop()
            val bottom = contentText?.getPaddingBottom() ?: 0
            textView.setPadding(paddingPx, top, paddingPx, bottom)
        }
    }

    /**
     * Each dp value is converted and then truncated, so for example 10.7 px becomes 10.
     */
    fun setViewSize(width: Float, height: Float, view: View?) {
        val layoutParams = view?.getLayoutParams()
        if (layoutParams != null) {
            layoutParams.width = ResourceUtils.dpToPx(width).toInt()
            layoutParams.height = ResourceUtils.dpToPx(height).toInt()
            ViewUtils.setLayoutParams(view, layoutParams)
        }
    }

    fun formatCountdown(seconds: Long): String {
        // Formats a string resource with the remaining seconds as its argument.
        return ResourceUtils.getString(2131856746, seconds)
    }

    /**
     * Cancels any running timer first. The remaining milliseconds come from the model's
     * fetchRecommendStyles, or 0 without a model. A value of 0 or less shows the zero text and
     * closes the sheet; a positive value starts a new timer that ticks every 1000 ms.
     */
    fun startCountdown() {
        val timer = countdownTimer
        if (timer != null) {
            timer.cancel()
        }
        val model = viewModel
        val remainMills = if (model != null) {
            model.fetchRecommendStyles()
        } else {
            0L
        }
        Logger13.info("RandomMatchFragmentV2", "startCountdown, remainMills=$remainMills")
        if (remainMills <= 0L) {
            countdownTimer = null
            val countText = formatCountdown(0L)
            val tv = countdownText
            if (tv != null) {
                tv.text = countText
            }
            if (tv != null) {
                ViewUtils4.setVisible(tv, true)
            }
            close(1)
            return
        }

        val timerObj = CountdownTimer5(remainMills, 1000L, CountdownTickListener2(this))
        countdownTimer = timerObj
        timerObj.start()
    }

    fun refreshOpyOutState() {
        val model = viewModel ?: return

        // The invite view shows whenever the state is not MATCHING, but for open source 1 or 2
        // only when the panel is not InRequest. For example, source 0 in IDLE shows it, while
        // source 1 with an InRequest panel never does.
        var showInvite = false
        if (getOpenSource() == 1 || getOpenSource() == 2) {
            if (getPanelType() != InRequestPanelType) {
                val stateValue = model.stateData.getValue()
                if (stateValue?.status != MatchState2.MATCHING) {
                    showInvite = true
                }
            }
        } else {
            val stateValue = model.stateData.getValue()
            if (stateValue?.status != MatchState2.MATCHING) {
                showInvite = true
            }
        }
        ViewUtils4.setVisible(inviteView, showInvite)

        val stateValue = model.stateData.getValue()
        // The matching hint shows only while MATCHING on an InRequest panel, which is exactly
        // where the invite view above is hidden.
        var showHint = false
        if (stateValue?.status == MatchState2.MATCHING) {
            if (getPanelType() == InRequestPanelType) {
                showHint = true
            }
        }
        ViewUtils4.setVisible(matchingHint, showHint)

        // Each check flips the pair of flags, so refreshing again with the same view visible logs
        // nothing new.
        if (ViewUtils4.isVisible(matchingHint) && ViewUtils4.isFalse(opyOutHidden)) {
            opyOutShown = false
            opyOutHidden = true
            HangoutTracker.logPanelEvent(getEventAction(model), "opy_out", "show", getPanelType().key)
        }

        if (ViewUtils4.isVisible(inviteView) && ViewUtils4.isFalse(opyOutShown)) {
            opyOutShown = true
            opyOutHidden = false
            HangoutTracker.logPanelEvent(getEventAction(model), "opy_out", "show", getPanelType().key)
        }
    }

    /**
     * IDLE with open source 1 or 2 gives "randmatch_click". Any other status, including no state
     * at all, gives "randmatch_click" when matchSource is 2 or 3. Everything else gives
     * "randmatch_apply_auto".
     */
    fun getEventAction(model: RandomMatchGuestViewModel): String {
        if (model.stateData.getValue()?.status == MatchState2.IDLE) {
            val isMatchingOpen = getOpenSource() == 1 || getOpenSource() == 2
            if (isMatchingOpen) {
                return "randmatch_click"
            }
        } else {
            if (model.matchSource == 2) {
                return "randmatch_click"
            }
            if (model.matchSource == 3) {
                return "randmatch_click"
            }
        }
        return "randmatch_apply_auto"
    }

    /**
     * A missing matched user makes the appended id null, so the tag reads "match_user_null".
     */
    fun buildMatchUserTag(model: RandomMatchGuestViewModel): String {
        val stateValue = model.stateData.getValue()
        val userValue: User? = stateValue?.matchUser
        val builder = StringBuilder().append("match_user_")
        val userId = userValue?.getId()
        return builder.append(userId).toString()
    }

    /**
     * Action 2 logs a click on "opy_out" if the model is still present, and action 4 records
     * "click_back" for the destroy-time tracking; all other actions are ignored.
     */
    override fun onPanelAction(action: Int) {
        val model = viewModel
        when (action) {
            2 -> {
                if (model != null) {
                    HangoutTracker.logPanelEvent(getEventAction(model), "opy_out", "click", getPanelType().key)
                }
            }
            4 -> {
                closeReason = "click_back"
            }
        }
    }

    /**
     * The reason is recorded before the action and the superclass run, so it is already set when
     * onDestroy logs a refuse event.
     */
    override fun onClickOutside() {
        closeReason = "click_outside"
        val action = clickOutsideAction
        if (action != null) {
            action.invoke()
        }
        super.onClickOutside()
    }

    override fun getThemeOverlay(context: Context): Int {
        return ThemeHelper.instance.getSheetThemeOverlay()
    }

    /**
     * Resolves the background color attribute against the context that is passed in, not the
     * fragment's own context.
     */
    override fun getSheetBackgroundAttr(context: Context): Int = ColorUtils3.resolveColor(R.attr.f4i, context)

    /**
     * Always reports a light sheet, whatever the context.
     */
    override fun isLight(context: Context): Boolean = true
}
