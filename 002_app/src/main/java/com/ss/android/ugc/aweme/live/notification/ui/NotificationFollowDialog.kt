/*
 * Shows a bottom-sheet dialog that asks the user to follow another user from a live notification
 * prompt, and sends the follow request and its analytics. onCreateView inflates the layout and
 * attaches the view-tree lifecycle, view-model and saved-state owners. onViewCreated then fills in
 * the avatar, nav-bar title and subtitle, and binds the lazily created UserViewModel. Child views
 * are found on first use and cached in nullable fields, which onDestroyView clears along with the
 * DisposableBag. onResume closes the sheet when notifications are not allowed, and the subscribe
 * overloads pass this dialog as receiver to SubscribeUtils (Jedi models) or SubscribeHelper (Assem
 * models).
 */
package com.ss.android.ugc.aweme.live.notification.ui

import common.ActionButton
import app.ui.ActivityBinder
import common.ActivityHost
import common.ActualLifecycleOwnerHolder
import app.ui.ActualReceiver
import common.ActualReceiverHolder
import common.AssemSubscribeConfig
import common.AssemSubscription
import common.AssemTuple1
import common.AssemTuple2
import common.AssemTuple3
import common.AssemTuple4
import common.AssemTuple5
import app.ui.AsyncValue
import common.AttrResolver
import common.AvatarDraweeView
import common.AvatarImageLoader
import app.ui.AwemeAuthorLogHelper
import common.CloseAction
import common.CoverLayoutListener
import app.ui.CoverUrlResolver
import common.DialogNavigator
import common.DimenUtils
import common.DismissCallback
import common.DisposableBag
import common.FollowEventBuilder
import common.FollowRequestBuilder
import common.ItemDisplayAware
import app.ui.JediState
import common.JediSubscription
import common.JediTuple1
import common.JediTuple2
import common.JediTuple3
import common.JediTuple4
import common.JediTuple5
import common.LifecycleOwnerHolder
import app.ui.LiveNotifyTracker
import common.LiveTheme
import common.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import common.NotificationCallback
import app.ui.NotificationPermissionUtils
import common.PanelHost
import common.PushSwitchHelper
import common.Receiver
import common.ReceiverHolder
import app.ui.ScaleTypes
import common.SelectorConfig
import app.ui.StateSelector
import app.ui.SubscribeHelper
import common.SubscribeUtils
import common.SubscriberScope
import common.ToastBuilder
import app.ui.TuxIconParams
import common.ViewModelFactory
import common.ViewModelFactoryOwner
import app.ui.ViewState
import common.ViewUtils

import Y.ACListenerS157S0100000_30_I1
import Y.ADListenerS439S0100000_30_I1

import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.live.design.app.LiveControllableDialogFragment
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ab.SubscribeSettingsExp
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.user.repository.UserViewModel

import kotlin.jvm.internal.AwS138S0400000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS595S0100000_30_I1

import online.lihon.tiktok.R

/**
 * Every read of user goes through a safe call, so a null user still works: the follow request gets
 * null ids and zero statuses, and the title becomes an empty string.
 */
open class NotificationFollowDialog(
    @JvmField val user: User?,
    @JvmField val sheetType: Int,
    @JvmField val enterFrom: String?,
    @JvmField val roomId: String?,
    @JvmField val params: DismissCallback?,
    @JvmField val extraParams: Map<String, String>?
) : LiveControllableDialogFragment(), PanelHost, ItemDisplayAware, ViewModelFactoryOwner {

    /**
     * View caches: these stay null until their getter or onViewCreated first finds the view, and
     * are null again after onDestroyView.
     */
    @JvmField
    var avatarView: AvatarDraweeView? = null
    @JvmField
    var contentLayout: ConstraintLayout? = null
    @JvmField
    var navBar: TuxNavBar? = null
    @JvmField
    var subtitleView: TuxTextView? = null
    @JvmField
    var coverView: ActionButton? = null
    @JvmField
    var frameContainer: FrameLayout? = null

    /**
     * Always empty, so reportFollowClick always takes its "other_places" fallback for the event's
     * source place.
     */
    @JvmField
    val sourcePlace = ""

    /**
     * Returned by getViewModelFactory, so view models resolved through this owner use this one
     * factory instance.
     */
    @JvmField
    val viewModelFactory = ViewModelFactory()
    /**
     * Disposed in onDestroyView, so anything it holds lives no longer than the fragment's view.
     */
    @JvmField
    val lifecycleHelper = DisposableBag()

    /**
     * Created in init but resolved only on first .value access; onViewCreated and
     * reportFollowClick both read it, and the first read builds the UserViewModel.
     */
    @JvmField
    val userViewModelLazy: lifecycleAwareLazy<UserViewModel>

    init {
        val keyFactory = AwS595S0100000_30_I1(this, 7)
        val viewModelClass = UserViewModel::class
        val keyProvider = AwS533S0100000_30_I1(viewModelClass, 10)
        // The lazy is bound to this fragment as owner; the key provider built from
        // UserViewModel::class and the keyFactory are passed into the creation lambda.
        userViewModelLazy = lifecycleAwareLazy<UserViewModel>(
            this,
            keyProvider,
            AwS138S0400000_30_I1(this, keyProvider, viewModelClass, keyFactory, 0)
        )
    }

    @JvmField
    val adListener = ADListenerS439S0100000_30_I1(this, 0)
    @JvmField
    val statusListener = NotificationCallback(this, 0)

    /**
     * Reports the dialog as a sheet to PanelHost callers.
     */
    final override fun isSheet(): Boolean {
        return true
    }

    final override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    final override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    final override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    final override fun getReceiver(): Receiver {
        return this
    }

    // Looks the view up once and caches it until the view is destroyed.
    fun getCoverView(): ActionButton? {
        // Returns null when the fragment has no view or the id is not found; nothing is cached
        // then, so the next call searches again.
        val coverView = this.coverView ?: view?.findViewById<ActionButton>(R.id.iv6)
            .also { this.coverView = it }
            ?: return null
        return coverView
    }

    /**
     * Same lookup-and-cache pattern as getCoverView; onViewCreated relies on it returning
     * non-null.
     */
    fun getAvatarDraweeView(): AvatarDraweeView? {
        val avatarView = this.avatarView ?: view?.findViewById<AvatarDraweeView>(R.id.ivt)
            .also { this.avatarView = it }
            ?: return null
        return avatarView
    }

    /**
     * Same lookup-and-cache pattern; onViewCreated uses it both for visibility and for the global
     * layout listener.
     */
    fun getContentLayout(): ConstraintLayout? {
        val contentLayout = this.contentLayout ?: view?.findViewById<ConstraintLayout>(R.id.ivx)
            .also { this.contentLayout = it }
            ?: return null
        return contentLayout
    }

    /**
     * Same lookup-and-cache pattern as the other view getters.
     */
    fun getFrameContainer(): FrameLayout? {
        val frameContainer = this.frameContainer ?: view?.findViewById<FrameLayout>(R.id.uu5)
            .also { this.frameContainer = it }
            ?: return null
        return frameContainer
    }

    /**
     * Closing goes through DialogNavigator with CloseAction.INSTANCE instead of the fragment's own
     * dismiss; onResume depends on this path.
     */
    final override fun dismiss() {
        val pageId = TuxSheet._pnsPageId
        DialogNavigator.close(this, CloseAction.INSTANCE)
    }

    final override fun getViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory
    }

    /**
     * The super call runs first, then disposables are released and every cached view is dropped,
     * so a recreated view is searched again rather than reusing old references.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        lifecycleHelper.dispose()
        coverView = null
        avatarView = null
        contentLayout = null
        frameContainer = null
        navBar = null
        subtitleView = null
    }

    final override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after the user comes back from system settings: if OS
        // notification permission or the "live_push" switch is off, the sheet closes at once.
        if (!NotificationPermissionUtils.isEnabled(context) ||
            !PushSwitchHelper.isPushAllowed("live_push")) {
            dismiss()
            return
        }
    }

    fun showToast() {
        // Shows a toast built from a fixed string resource id with the fragment's context.
        ToastBuilder(context).apply {
            setText(2131850206)
            show()
        }
    }

    /**
     * Builds a follow request from the user's current status, submits it to the UserViewModel,
     * then sends a follow event and a live-notify tracking call.
     */
    fun reportFollowClick() {
        // 1 requests a follow, 0 an unfollow.
        val followStatus = user?.followStatus?.let {
            // Flips the status: 0 (not following) becomes 1, and any other value such as 1 or 2
            // becomes 0; a null user or status also gives 0.
            if (it == 0) 1 else 0
        } ?: 0

        val followerStatus = user?.followerStatus ?: 0

        val userViewModel = userViewModelLazy.value
        val request = FollowRequestBuilder().apply {
            setUid(user?.uid)
            setSecUid(user?.secUid)
            // The flipped value from above is sent as sceneType, so a user at followStatus 0
            // produces sceneType 1.
            data.sceneType = followStatus
            data.enterMethod = "other_places"
            data.source = 0
            data.followerStatus = followerStatus
        }

        // The request is submitted before any logging, so a failure while building the event does
        // not stop the follow call.
        userViewModel.submitFollow(request.build())

        // Only followerStatus exactly 1 counts as "mutual"; 0, 2 or a null user all give "single".
        val relation = if (user?.followerStatus == 1) "mutual" else "single"

        val followEvent = FollowEventBuilder()
        followEvent.toUserId = user?.uid
        followEvent.enterFrom = enterFrom
        followEvent.eventName = "notification_bell"
        followEvent.roomId = roomId
        followEvent.sourcePlace = if (sourcePlace != "") sourcePlace else "other_places"
        followEvent.relation = relation
        // Converts the nullable isSecret flag to 1 or 0, with null treated as 0.
        followEvent.isSecret = if (user?.isSecret == true) 1 else 0

        AwemeAuthorLogHelper.log(followEvent, user)
        followEvent.send()

        // Receives the original followStatus, not the flipped one, plus whether accountType equals
        // 3.
        LiveNotifyTracker.trackFollow(
            user?.followStatus ?: 0,
            user?.uid,
            user?.accountType == 3
        )
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val themeHelper = LiveTheme.HELPER
        // The inflater is re-themed only when the live theme is not dark and reports light; in
        // every other case the stock inflater is used as is.
        val shouldWrapTheme = !themeHelper.isDarkTheme(context) && themeHelper.isLight(context)
        val inflater = super.onGetLayoutInflater(savedInstanceState)

        return if (!shouldWrapTheme) {
            inflater
        } else {
            // cloneInContext keeps the inflater's factories but inflates views with the theme
            // returned by themeRes().
            inflater.cloneInContext(ContextThemeWrapper(context, themeHelper.themeRes()))
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain the avatar view; the !! throws if the getter returns null.
        getAvatarDraweeView()!!.loaded = true

        val hierarchy = getAvatarDraweeView()!!.hierarchy
        val context = context

        // With no context attached, the placeholder is null and setPlaceholder gets a null
        // drawable.
        val iconDrawable: TuxIconDrawable? = context?.let {
            TuxIconParams().apply {
                iconRes = R.raw.icon_color_default_avatar
            }.build(it)
        }

        hierarchy.setPlaceholder(iconDrawable, ScaleTypes.CENTER_CROP)

        val color = activity?.let {
            AttrResolver.resolveColor(R.attr.bv, it)
        }

        // Rounding is changed only when there is an activity to resolve the color attribute from,
        // and only if the hierarchy already has rounding params. The corner radius is 1dp and the
        // border width 0dp.
        if (color != null) {
            hierarchy.roundingParams?.apply {
                setCornerRadius(DimenUtils.dp(1.0f, requireContext()))
                borderColor = color
                setBorderWidth(DimenUtils.dp(0.0f, requireContext()))
            }
        }

        // 0 is View.VISIBLE, so the content layout is shown as soon as the view is built.
        ViewUtils.setVisibility(0, getContentLayout())

        // With the experiment on, the nickname is used. Otherwise uniqueId is used, falling back
        // to shortId when uniqueId is null or empty, so uniqueId "" with shortId "123" gives
        // "123".
        val nickname = if (SubscribeSettingsExp.isEnabled()) {
            user?.nickname
        } else {
            if (TextUtils.isEmpty(user?.uniqueId)) {
                user?.shortId
            } else {
                user?.uniqueId
            }
        }

        val titleText = nickname ?: ""

        // The nav bar is cached in its field the same way as the getters, but it is looked up
        // inline here.
        val navBar = this.navBar ?: this.view?.findViewById<TuxNavBar>(R.id.iw3)
            .also { this.navBar = it }

        // The nav bar gets the built-in close control, the chosen name as title, and one small
        // x-mark icon action whose click listener is bound to this dialog.
        val navActions = NavActionsBuilder().apply {
            showClose = true
            title = NavTitle().apply { text = titleText }

            setActions(
                arrayOf<NavAction>(
                    NavIconAction().apply {
                        applyDefaultStyle()
                        iconRes = R.raw.icon_x_mark_small
                        setClickListener(AwS533S0100000_30_I1(this@NotificationFollowDialog, 9))
                    }
                )
            )
        }
        navBar!!.setNavActions(navActions)

        val userToLoad = user
        // The avatar URL is derived from the user object, which may be null, and loaded into the
        // avatar view.
        val coverUrl = CoverUrlResolver.resolve(userToLoad)
        AvatarImageLoader.load(getAvatarDraweeView(), coverUrl)

        val subtitleView = this.subtitleView ?: this.view?.findViewById<TuxTextView>(R.id.ive)
            .also { this.subtitleView = it }

        // With the experiment on, a null or empty nickname leaves the subtitle null. A
        // private-account flag picks one of two formats, each taking the nickname. With the
        // experiment off, a single format takes the title name, which may be null.
        val subtitleText = if (SubscribeSettingsExp.isEnabled()) {
            user?.nickname?.takeIf { it.isNotEmpty() }?.let {
                if (user?.isAccuratePrivateAccount == true) {
                    getString(2131850922, it)
                } else {
                    getString(2131850926, it)
                }
            }
        } else {
            getString(2131835610, nickname)
        }

        subtitleView!!.text = subtitleText

        val coverView = getCoverView()
        // ViewUtils attaches the click listener to the cover button, which may be null if the
        // layout lacks it.
        ViewUtils.setOnClickListener(coverView, ACListenerS157S0100000_30_I1(this, 3))

        val contentLayout = getContentLayout()
        val viewTreeObserver = contentLayout!!.viewTreeObserver
        // Registers a CoverLayoutListener on the content layout's tree observer; the content
        // layout must exist here or !! throws.
        ViewUtils.addOnGlobalLayoutListener(viewTreeObserver, CoverLayoutListener(this))

        // Reading .value here creates the UserViewModel if needed and binds the subscription
        // callback to this fragment's lifecycle.
        SubscribeUtils.bindLifecycle(this, userViewModelLazy.value, AwS595S0100000_30_I1(this, 6))

        // Sends the "follow_page" page-show event with the caller's extra params, which may be
        // null.
        LiveNotifyTracker.trackPageShow("follow_page", extraParams)
    }

    final override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        model: VM1,
        state: (S1) -> R
    ): R {
        // Reads the model's current state through y53() and runs the lambda on it synchronously,
        // returning its result.
        return state(model.y53())
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false so the fragment manager adds the view; the safe cast lets a
        // non-View result become null.
        val view = ViewUtils.inflate(inflater, R.layout.dhd, container, false) as? View

        // Any exception while wiring owners is caught and dropped, so the inflated view is still
        // returned.
        kotlin.runCatching {
            view?.let {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                // The fragment is stored under the saved-state registry owner tag, alongside the
                // lifecycle and view-model store owners set above.
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)

                val activity = activity
                // The activity is bound only when it implements ActivityHost; otherwise bind
                // receives null.
                ActivityBinder.bind(if (activity is ActivityHost) activity as ActivityHost? else null)
            }
        }
        return view
    }

    /**
     * There is no host view-model receiver; subscriptions use this dialog itself.
     */
    final override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    /**
     * The Jedi overloads all forward to SubscribeUtils with this dialog as first argument, one
     * helper per selector count.
     */
    final override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        config: SelectorConfig<S>,
        subscriber: (SubscriberScope, S) -> Unit
    ): JediSubscription {
        return SubscribeUtils.subscribe(this, model, config, subscriber)
    }

    final override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        selector1: StateSelector<S, out A>,
        config: SelectorConfig<JediTuple1<A>>,
        subscriber: (SubscriberScope, A) -> Unit
    ): JediSubscription {
        return SubscribeUtils.select(this, model, selector1, config, subscriber)
    }

    /**
     * The Assem overloads forward to SubscribeHelper, passing the onError callback along with the
     * subscriber.
     */
    final override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: AssemSubscribeConfig<S>,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, S) -> Unit
    ): AssemSubscription {
        return SubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }

    final override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        selector1: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        config: SelectorConfig<JediTuple2<A, B>>,
        subscriber: (SubscriberScope, A, B) -> Unit
    ): JediSubscription {
        return SubscribeUtils.select2(this, model, selector1, selector2, config, subscriber)
    }

    final override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: AssemSubscribeConfig<AssemTuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A) -> Unit
    ): AssemSubscription {
        return SubscribeHelper.selectOnAsync(this, model, prop1, config, onError, subscriber)
    }

    final override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: AssemSubscribeConfig<AssemTuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A) -> Unit
    ): AssemSubscription {
        return SubscribeHelper.select(this, model, prop1, config, onError, subscriber)
    }

    final override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        asyncProp: StateSelector<S, out AsyncValue<out T>>,
        config: SelectorConfig<JediTuple1<AsyncValue<T>>>,
        error: (SubscriberScope, Throwable) -> Unit,
        loading: (SubscriberScope) -> Unit,
        success: (SubscriberScope, T) -> Unit
    ): JediSubscription {
        return SubscribeUtils.async(this, model, asyncProp, config, error, loading, success)
    }

    final override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        config: AssemSubscribeConfig<AssemTuple2<A, B>>,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A, B) -> Unit
    ): AssemSubscription {
        // Unlike the other overloads, select2 takes the model before this dialog and the two
        // selectors last.
        return SubscribeHelper.select2(model, this, config, onError, subscriber, prop1, prop2)
    }

    final override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        selector1: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        selector3: StateSelector<S, out C>,
        config: SelectorConfig<JediTuple3<A, B, C>>,
        subscriber: (SubscriberScope, A, B, C) -> Unit
    ): JediSubscription {
        return SubscribeUtils.select3(this, model, selector1, selector2, selector3, config, subscriber)
    }

    final override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        selector1: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        selector3: StateSelector<S, out C>,
        selector4: StateSelector<S, out D>,
        config: SelectorConfig<JediTuple4<A, B, C, D>>,
        subscriber: (SubscriberScope, A, B, C, D) -> Unit
    ): JediSubscription {
        return SubscribeUtils.select4(this, model, selector1, selector2, selector3, selector4, config, subscriber)
    }

    final override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        config: AssemSubscribeConfig<AssemTuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A, B, C) -> Unit
    ): AssemSubscription {
        return SubscribeHelper.select3(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    final override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        selector1: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        selector3: StateSelector<S, out C>,
        selector4: StateSelector<S, out D>,
        selector5: StateSelector<S, out E>,
        config: SelectorConfig<JediTuple5<A, B, C, D, E>>,
        subscriber: (SubscriberScope, A, B, C, D, E) -> Unit
    ): JediSubscription {
        return SubscribeUtils.select5(this, model, selector1, selector2, selector3, selector4, selector5, config, subscriber)
    }

    final override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        config: AssemSubscribeConfig<AssemTuple4<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A, B, C, D) -> Unit
    ): AssemSubscription {
        return SubscribeHelper.select4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    final override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        config: AssemSubscribeConfig<AssemTuple5<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        subscriber: (ActualReceiver, A, B, C, D, E) -> Unit
    ): AssemSubscription {
        return SubscribeHelper.select5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    /**
     * The holder and owner getters return this dialog, so every receiver and lifecycle role is
     * filled by the same fragment.
     */
    final override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    final override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    final override fun getReceiverHolder(): ReceiverHolder<SubscriberScope> {
        return this
    }

    final override fun getActualReceiverHolder(): ActualReceiverHolder<ActualReceiver> {
        return this
    }

    final override fun getActualReceiver(): ActualReceiver {
        return this
    }

    final override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    final override fun getActualLifecycleOwnerHolder(): ActualLifecycleOwnerHolder {
        return this
    }

    /**
     * No separate host lifecycle owner is supplied.
     */
    final override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9Jio4ICk6HELIOSKyQ4ICA9ZjAlZwE8PCwqICwyPCwjJwk8JCkjPgs6KSkjLg=="
    }
}
