/*
 * Builds and keeps up to date the profile page's nickname area from NickNameData parsed out of the
 * component payload into darkTextColors, rebinding only when one of six displayed fields changes.
 * bindNicknameView puts one of three views (nickname text, add-name entry or rotation text) into a
 * lazily created FrameLayout. It then fills that view through applyNicknameLayout,
 * applyNicknameSpans or addEditNicknameButton, each of which sets badgeMode and passes its text to
 * applyBadge. Lifecycle events, routed by onStateChanged, register and later unregister the
 * ability, the account listener, the badge state and a global layout listener, and onResume can
 * open the account-switch dialog. Most dependencies come either from lazy delegates or from cached
 * nullable fields, chosen by whether featureFlag is negative.
 */
package com.ss.android.ugc.profile.business.ur.nickname

import app.ui.AbilityLocator
import app.ui.AbilityOwnerResolver
import app.ui.AccountEventListener
import app.ui.AccountListenerLazyFactory
import app.ui.AccountSwitchCallback
import app.ui.AccountSwitchDialogHelper
import app.ui.ActualReceiver
import app.ui.AddNameEntryView
import app.ui.AddNameViewLazyFactory
import app.ui.AiMeTracker
import app.ui.ArgsFactory
import app.ui.AttrResolver
import app.ui.BadgeSpanClickHandler
import app.ui.BadgeState
import app.ui.BadgeStateLazyFactory
import app.ui.BioLinkType
import app.ui.BundleFactory
import app.ui.ClearInfoNicknameAction
import app.ui.ComponentArgs
import app.ui.CurrentTagLazyFactory
import app.ui.DimenConverter
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.EditNicknameCallback
import app.ui.EditNicknameFragmentFactory
import app.ui.EventReporter13
import app.ui.ExecutorProvider
import app.ui.ExperimentFlag02
import app.ui.FeatureFlags25
import app.ui.FeatureToggles2
import app.ui.FeedViewLazyFactory
import app.ui.FirstShowLazyFactory
import app.ui.FragmentUtils2
import app.ui.Function3
import app.ui.Function4
import app.ui.Function5
import app.ui.GlobalLayoutListener
import app.ui.GradientDrawableBuilder
import app.ui.GuideDismissListener
import app.ui.GuidePrefsHelper
import app.ui.GuideShownTask
import app.ui.HomepageParams
import app.ui.LazyFactory
import app.ui.LazyInitExperiment
import app.ui.LazyInitNameSync
import app.ui.LazyInitNicknameHelper
import app.ui.LazyValue
import app.ui.LifecycleOwnerHolder
import app.ui.ListenerRegistry
import app.ui.NameEditor
import app.ui.NameSyncCallback
import app.ui.NicknameBadgeViewRunnable
import app.ui.NicknameEventReporter
import app.ui.NicknameIconRes
import app.ui.NicknameLayoutCalculator
import app.ui.NicknameListener
import app.ui.NicknameNormalViewRunnable
import app.ui.NicknameSaver
import app.ui.NicknameSpan
import app.ui.NicknameStateSelector
import app.ui.NicknameTextLazyFactory
import app.ui.NicknameTextSpan
import app.ui.NicknameTracker
import app.ui.NicknameUtils
import app.ui.NicknameViewHost
import app.ui.NicknameViewPoster
import app.ui.OptimizeEditProfileExperiments
import app.ui.PopupBuilder3
import app.ui.PopupPosition
import app.ui.ProfileAppDiffHelper
import app.ui.ProfileAwemeJson
import app.ui.ProfileInfoLazyFactory
import app.ui.ProfileLogger
import app.ui.ReceiverHolder
import app.ui.RotationLazyFactory
import app.ui.RotationTextRunnable
import app.ui.RtlUtils
import app.ui.RtlUtils2
import app.ui.SaveNicknameCallback
import app.ui.ScopeType2
import app.ui.ServiceLocator3
import app.ui.SessionCounter
import app.ui.SessionTracker2
import app.ui.SessionType
import app.ui.SixArgFunction
import app.ui.SpanClickListenerImpl
import app.ui.StateSelector
import app.ui.StringBuilderUtils
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import app.ui.SwitchAccountClickListener
import app.ui.SyncItem
import app.ui.SyncItemType
import app.ui.ThemeColorHelper
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.TuxIconParams
import app.ui.UserService2
import app.ui.UserUpdateListener
import app.ui.ValueHolder5
import app.ui.VerifyIconSpan
import app.ui.ViewPagerLazyFactory
import app.ui.ViewState
import app.ui.ViewUtils
import app.ui.VisibilityAnimator

import android.content.Context
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ReplacementSpan
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.google.gson.n_2
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.profile.ui.v2.I18nMyProfileFragment
import com.ss.android.ugc.profile.business.profile.ui.v2.MyProfileAbility
import com.ss.android.ugc.profile.business.ur.editprofile.namesync.ProfileNameSyncService
import com.ss.android.ugc.profile.business.ur.editprofile.namesync.ProfileNameSyncServiceImpl
import com.ss.android.ugc.profile.business.ur.platform.NickNameData
import com.ss.android.ugc.profile.platform.base.data.ProfileCommonInfo
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.standard.protocol.ProfilePlatformProtocol

import lordenex.members.MemberBadge

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

/**
 * 资料页昵称协议：解析 [NickNameData]，展示昵称、认证图标与「添加名字」入口，
 * 并处理编辑昵称与切换账号弹窗。
 */
class ProfileInfoNicknameProtocol : ProfilePlatformProtocol<NickNameData>(), NicknameViewHost, UserUpdateListener,
        IProfileInfoNicknameAbility, GenericLifecycleObserver {

    // 实验值小于 0 时，各依赖改由懒加载委托提供。
    val featureFlag = LazyInitExperiment.mode

    // --- 成员字段 ---
    // 资料页昵称相关可选依赖，均可能为空，使用前需判空。
    var adData: HomepageParams? = null
    /**
     * Cached by resolveComponentArgs on first use; only read or written when featureFlag is not
     * negative, because the negative branch returns currentTag instead.
     */
    var componentArgs: ComponentArgs? = null
    /**
     * FragmentManager cached by resolveFragmentManager from editStickerScene. While the fragment
     * is missing it stays null, so the next call tries again.
     */
    var promptText: FragmentManager? = null
    /**
     * Cached answer to "is this the user's own profile" from trackEvent. Null means it has not
     * been looked up yet. Once set, nothing shown here clears it.
     */
    var myProfileCache: Boolean? = null
    /**
     * Sync service cached on the first code-116 submit in onSubmitResult when featureFlag is not
     * negative.
     */
    var nameSyncService: ProfileNameSyncService? = null
    /**
     * Nickname container cached by getNicknameContainer. It stays null when no context was
     * available, so creation is retried on the next call.
     */
    var feedView: FrameLayout? = null
    /**
     * Raw payload text from the last rebind. onComponentsUpdated compares incoming payloads
     * against it and writes it only after bindNicknameView has run.
     */
    var lastBizData: String? = null
    /**
     * NickNameData that was on screen after the last rebind, used as the "old" side of
     * shouldRecordUpdate.
     */
    var lastNickData: NickNameData? = null
    /**
     * onSubmitResult only reacts to code 116 while this is non-null.
     */
    var cardState: NameEditor? = null
    /**
     * Session tracker created in onCreate with this protocol as its owner.
     */
    var sessionTracker: SessionTracker2? = null

    /**
     * Performs the nickname request started by openAddName, reporting back through
     * EditNicknameCallback.
     */
    val nicknameSaver = NicknameSaver()
    /**
     * Created only when featureFlag is negative. getAdParams dereferences it with !! on exactly
     * that branch, so the two conditions must stay in step.
     */
    val lazyNicknameHelper: LazyValue<HomepageParams>? =
        if (featureFlag < 0) LazyFactory.create(LazyInitNicknameHelper()) else null

    /**
     * Scratch list for onSubmitResult: it is filled with one USERNAME item, handed to syncName and
     * cleared in the same call.
     */
    val livePlayer = ArrayList<SyncItem>()
    /**
     * The view currently shown inside the container. bindNicknameView hides the previous one when
     * the target changes, and onNicknameClick compares against it.
     */
    var actionBarView: View? = null
    /**
     * Used by onSubmitResult in place of nameSyncService when featureFlag is negative.
     */
    val lazyNameSync: LazyValue<ProfileNameSyncService>? =
        if (featureFlag < 0) LazyFactory.create(LazyInitNameSync()) else null

    /**
     * Stands in for the myProfileCache lookup in trackEvent when featureFlag is negative.
     */
    val isFirstShow: LazyValue<Boolean>? =
        if (featureFlag < 0) LazyFactory.create(FirstShowLazyFactory(this)) else null
    /**
     * Returned by resolveComponentArgs when featureFlag is negative.
     */
    val currentTag: LazyValue<ComponentArgs>? =
        if (featureFlag < 0) LazyFactory.create(CurrentTagLazyFactory(this)) else null
    /**
     * Created regardless of featureFlag. Every uid, secUid and fallback nickname in this class is
     * read through profileInfo().
     */
    val profileInfoLazy: LazyValue<ProfileCommonInfo> =
        LazyFactory.create(ProfileInfoLazyFactory(this))
    /**
     * Returned by resolveFragmentManager when featureFlag is negative.
     */
    val viewPager: LazyValue<FragmentManager>? =
        if (featureFlag < 0) LazyFactory.create(ViewPagerLazyFactory(this)) else null
    /**
     * onCreate registers and onDestroy unregisters whatever this yields. Both read the same lazy
     * value, so the unregister targets the registered object.
     */
    val accountListenerLazy: LazyValue<AccountEventListener>? =
        if (featureFlag < 0) LazyFactory.create(AccountListenerLazyFactory()) else null
    /**
     * Created regardless of featureFlag. It holds the text, mode, target view and count that
     * applyBadge and the add-name badge use.
     */
    val badgeStateLazy: LazyValue<BadgeState> =
        LazyFactory.create(BadgeStateLazyFactory(this))

    // 当前昵称展示样式，写入 BadgeState。
    var badgeMode: Int = 1

    /**
     * Returned by getNicknameContainer when featureFlag is negative.
     */
    val frameLazy: LazyValue<FrameLayout>? =
        if (featureFlag < 0) LazyFactory.create(FeedViewLazyFactory(this)) else null
    /**
     * The nickname text view used for the plain, icon-span and compact layouts.
     */
    val nicknameTextLazy: LazyValue<TuxTextView> =
        LazyFactory.create(NicknameTextLazyFactory(this))
    /**
     * Holds a TuxTextView, used as the rotation text view by addEditNicknameButton and the global
     * layout listener.
     */
    val rotationAnimator: LazyValue<TuxTextView> =
        LazyFactory.create(RotationLazyFactory(this))
    /**
     * The add-name entry, shown by bindNicknameView when the nickname animation experiment is on
     * and the bio-section check is false.
     */
    val addNameViewLazy: LazyValue<AddNameEntryView> =
        LazyFactory.create(AddNameViewLazyFactory(this))

    /**
     * Runs once the protocol is initialised. It subscribes to creationVmLazy with
     * NicknameStateSelector on the main dispatcher and makes apiComponent visible. Under the new
     * style it also attaches a GlobalLayoutListener to the rotation text view, which onDestroy
     * must detach again.
     */
    override fun onInit() {
        val megSpan = creationVmLazy
        if (megSpan != null) {
            // NameSyncCallback receives the selected state; nothing is subscribed when
            // creationVmLazy is null.
            SubscribeHelper.selectSubscribeDefault(this, megSpan, NicknameStateSelector.instance, DispatcherProvider.mainConfig(), NameSyncCallback(this))
        }
        val appCompatButton = apiComponent
        if (appCompatButton != null) {
            // 0 is View.VISIBLE in Android.
            ViewUtils.setVisibility(0, appCompatButton)
        }
        if (OptimizeEditProfileExperiments.isNewStyleEnabled()) {
            // Stored in the field so onDestroy removes this same instance. A new instance would
            // not match the registered listener.
            layoutListener = GlobalLayoutListener(this)
            val textView = getRotationTextView()
            if (textView != null) {
                val observer: ViewTreeObserver? = textView.viewTreeObserver
                if (observer != null) {
                    val listener = layoutListener
                    observer.addOnGlobalLayoutListener(listener)
                    // Also recorded in ListenerRegistry, mirrored by ListenerRegistry.unregister
                    // in onDestroy.
                    ListenerRegistry.register(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
            }
        }
    }

    /**
     * Set only when the new style is enabled in onInit. It stays null otherwise, and onDestroy
     * only touches it under that same check.
     */
    var layoutListener: GlobalLayoutListener? = null

    /**
     * pendingRefresh lives on BadgeState itself, not on this instance's badge state, so clearing
     * it affects every holder.
     */
    override fun resetBadge() {
        BadgeState.pendingRefresh = false
    }

    /**
     * The nickname container lets the host place this component.
     */
    override fun getContainerView(): View? = getNicknameContainer()

    override fun getScopeType(): ScopeType2 = profileScope

    /**
     * Font comes from the resolved ComponentArgs, so it follows featureFlag like
     * resolveComponentArgs does.
     */
    override fun resolveTuxFont(): Int? = resolveComponentArgs().nicknameFont()

    override fun isDebugMatch(): Boolean = produceCommonInfo

    /**
     * Reports whether the first line of the nickname text is cut off. It returns early in compact
     * layout, because applyNicknameLayout records ellipsis there from its layout plan.
     */
    fun refreshEllipsis() {
        val view = getNicknameTextView() ?: return
        val info = profileInfo()
        val uid = info?.userProfileInfo?.uid
        if (FeatureFlags25.isCompactLayout()) return
        val layout = view.layout
        val hasEllipsis = layout != null && layout.getEllipsisCount(0) > 0
        NicknameTracker.recordEllipsis(uid, produceCommonInfo, hasEllipsis)
    }

    fun badgeState(): BadgeState? = badgeStateLazy.value

    fun profileInfo(): ProfileCommonInfo? = profileInfoLazy.value

    /**
     * Returns ComponentArgs from the lazy delegate when featureFlag is negative. Otherwise it
     * builds the args once from the current context and produceCommonInfo, then caches them. For
     * example, a flag of 0 on the first call creates and stores the args, and later calls return
     * the same object.
     */
    fun resolveComponentArgs(): ComponentArgs {
        if (featureFlag < 0) {
            return currentTag!!.value
        }
        var tag = componentArgs
        if (tag == null) {
            tag = ComponentArgs(ArgsFactory.fromContext(getContext()), produceCommonInfo)
            componentArgs = tag
        }
        return tag
    }

    /**
     * Picks the chevron icon resource. It starts from the small chevron, or the large filled
     * triangle in large-icon layout. A NickNameData icon then replaces it when getIconInt yields
     * one; with no NickNameData or icon, the default is kept.
     */
    fun resolveIconRes(): Int {
        var defaultIcon = R.raw.icon_chevron_down
        if (FeatureFlags25.isLargeIconLayout()) {
            defaultIcon = R.raw.icon_arrow_triangle_down_large_fill
        }
        val icon = darkTextColors?.icon?.getIconInt(null, defaultIcon)
        if (icon != null) {
            defaultIcon = icon
        }
        return defaultIcon
    }

    fun getRotationTextView(): TuxTextView? = rotationAnimator.value

    fun getAddNameView(): AddNameEntryView? = addNameViewLazy.value

    /**
     * Returns the FragmentManager that dialogs are shown with, from the lazy delegate when
     * featureFlag is negative. Otherwise it takes editStickerScene's fragmentManager once and
     * caches it.
     */
    fun resolveFragmentManager(): FragmentManager? {
        if (featureFlag < 0) {
            return viewPager!!.value
        }
        var fm = promptText
        if (fm == null) {
            fm = editStickerScene?.fragmentManager
            promptText = fm
        }
        return fm
    }

    fun getNicknameTextView(): TuxTextView? = nicknameTextLazy.value

    /**
     * Starts the add-name request for the current user, with secUid set to this profile's secUid.
     * That may be null when profile info is missing. The request is followed by an "add_name"
     * event.
     */
    fun openAddName() {
        val user = (ServiceLocator3.userService() as UserService2).curUser
        val info = profileInfo()
        user.secUid = info?.userProfileInfo?.secUid
        // EditNicknameCallback receives the user and this protocol, whose onSubmitResult and
        // onError handle code 116.
        nicknameSaver.request(user, EditNicknameCallback(user, this))
        trackEvent("add_name")
    }

    /**
     * Routes a nickname tap. If the nickname text view is the one on screen, its own click handler
     * runs. Otherwise, with the animation experiment off, the rotation text view goes to
     * spanClickListener. With the experiment on and the add-name view shown, the tap does nothing
     * here.
     */
    override fun onNicknameClick() {
        if (actionBarView == getNicknameTextView()) {
            getNicknameTextView()?.performClick()
        } else if (!OptimizeEditProfileExperiments.nicknameAnimationEnabled.value) {
            val view = getRotationTextView()
            if (view != null) {
                spanClickListener.onClick(view)
            }
        }
    }

    /**
     * Called through onStateChanged for ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // SessionCounter.count counts live instances across the app. onDestroy decrements it and
        // resets the shared report flags when it reaches zero.
        SessionCounter.count++
        val tracker = SessionTracker2(SessionType.PROFILE.value)
        tracker.owner = this
        sessionTracker = tracker
        val fragment = editStickerScene
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null) {
                // Registers this as IProfileInfoNicknameAbility on the activity's ability host.
                // This needs both the fragment and its activity, and onDestroy unregisters under
                // the same conditions.
                AbilityLocator.register(FragmentUtils2.abilityHostOf(activity, null), this, IProfileInfoNicknameAbility::class.java, null, null)
            }
        }
        // ensureInit must run before accountService is touched. The next statement picks the
        // listener exactly as onDestroy does: the lazy one when featureFlag is negative, otherwise
        // NicknameListener.instance cached in editModel.
        ServiceLocator3.ensureInit()
        (if (featureFlag < 0) accountListenerLazy!!.value else editModel ?: NicknameListener.instance.also { editModel = it })
                .let { ServiceLocator3.accountService.registerAccountListener(it) }
    }

    /**
     * Listener cached on first registration, so registration and removal use the same object when
     * featureFlag is not negative.
     */
    var editModel: NicknameListener? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        ServiceLocator3.ensureInit()
        // Derives the listener the same way as onCreate, so the object removed is the one that was
        // added.
        ServiceLocator3.accountService.unregisterAccountListener((if (featureFlag < 0) accountListenerLazy!!.value else editModel ?: NicknameListener.instance.also { editModel = it }))
        val state = badgeState()
        if (state != null) {
            // Takes the badge state off EventBus and zeroes its count. The shared pendingRefresh
            // flag is cleared so a destroyed page leaves no pending refresh behind.
            EventBus.getDefault().unregister(state)
            state.count = 0
            BadgeState.pendingRefresh = false
        }
        // The last instance to go resets the shared report state and clamps the count at 0. For
        // example, two open profile pages give a count of 2. Destroying one leaves 1, and
        // destroying the other brings it to 0, which clears reported and reportedCount.
        SessionCounter.count--
        if (SessionCounter.count <= 0) {
            SessionCounter.reported = false
            SessionCounter.reportedCount = 0
            SessionCounter.count = 0
        }
        val fragment = editStickerScene
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null) {
                AbilityLocator.unregister(FragmentUtils2.abilityHostOf(activity, null), IProfileInfoNicknameAbility::class.java, null)
            }
        }
        // Mirrors onInit: the listener is removed from the rotation text view's observer only
        // under the same new-style check.
        if (OptimizeEditProfileExperiments.isNewStyleEnabled()) {
            val view = getRotationTextView()
            if (view != null) {
                val observer: ViewTreeObserver? = view.viewTreeObserver
                if (observer != null) {
                    val listener = layoutListener
                    observer.removeOnGlobalLayoutListener(listener)
                    ListenerRegistry.unregister(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
            }
        }
    }

    /**
     * Opens the account-switch dialog when the activity intent carries "switch_account_sec_uid". A
     * missing extra, or an exception while reading it, ends the method quietly.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val fragment = editStickerScene
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null) {
                val intent = activity.intent
                if (intent != null) {
                    val secUid = try {
                        intent.getStringExtra("switch_account_sec_uid") ?: return
                    } catch (e: Exception) {
                        return
                    }
                    // An empty value is ignored and left in the intent. A non-empty one is removed
                    // after the dialog is shown, so a later resume does not show it again.
                    if (secUid.isNotEmpty()) {
                        showSwitchAccountDialog(secUid)
                        intent.removeExtra("switch_account_sec_uid")
                    }
                }
            }
        }
    }

    /**
     * Chooses and fills the nickname view. If NicknameUtils.hasBioSection() is true, the nickname
     * text is used, either as compact layout, plain text with a compound chevron, or icon spans
     * when a verify icon exists. Otherwise the rotation button or the add-name entry is used.
     * Every path returns true.
     */
    override fun bindNicknameView(): Boolean {
        // ensureLoaded is called before any layout choice is made.
        ProfileAppDiffHelper.get().ensureLoaded()
        val hasBio = NicknameUtils.hasBioSection()
        val container = getNicknameContainer()
        if (container != null) {
            // The target follows the same three-way choice as the fill below, so the view that is
            // shown is also the one that gets filled.
            val target: View? = if (hasBio) getNicknameTextView()
                         else if (OptimizeEditProfileExperiments.nicknameAnimationEnabled.value) getAddNameView()
                         else getRotationTextView()
            // indexOfChild is -1 only when the view is not yet a child, so each target is added to
            // the container once.
            if (container.indexOfChild(target) == -1) {
                container.addView(target)
            }
            // Only when the shown view changes is the old one hidden (8 is View.GONE) and the new
            // one shown.
            if (target != actionBarView) {
                actionBarView?.let { ViewUtils.setVisibility(8, it) }
                target?.let { ViewUtils.setVisibility(0, it) }
                actionBarView = target
            }
        }
        val chevronDrawable = resolveIconRes()
        // Resolved only when NickNameData has a local verify icon and a context exists. It can
        // still be null when NicknameIconRes yields nothing, which selects the no-verify branch.
        val verifyDrawable = darkTextColors?.verifyIcon?.localIcon?.let {
            getContext()?.let { context ->
                NicknameIconRes.resolve(context, darkTextColors?.verifyIcon?.localIcon, null, "nav_bar_center_nickname", "")?.resId
            }
        }

        if (hasBio) {
            if (verifyDrawable == null) {
                // Compact layout goes through applyNicknameLayout with no verify icon. The
                // NickNameData text comes first, then the profile nickname, then an empty string.
                if (FeatureFlags25.isCompactLayout()) {
                    val text = darkTextColors?.describe?.text ?: profileInfo()?.userProfileInfo?.nickname
                    applyNicknameLayout(chevronDrawable, null, text ?: "")
                } else {
                    getNicknameTextView()?.let { nicknameView ->
                        nicknameView.maxLines = 1
                        nicknameView.text = darkTextColors?.describe?.text ?: (profileInfo()?.userProfileInfo?.nickname ?: "")
                        // The chevron is built only when both start and end compound slots are
                        // empty, so rebinding with an icon already in place leaves it as it is.
                        if (nicknameView.compoundDrawables[0] == null &&
                            nicknameView.compoundDrawables[2] == null &&
                            FeatureToggles2.instance.isSwitchArrowEnabled()) {
                            if (ServiceLocator3.accountConfig().isEnableMultiAccountLogin()) {
                                val icon = TuxIconParams().apply {
                                    iconRes = chevronDrawable
                                    tintAttr = R.attr.a2a
                                }
                                val drawable = icon.buildDrawable(nicknameView.context)
                                // Large layout uses bounds 2..18 dp, a 16 dp square shifted by 2
                                // dp. The normal layout uses 0..16 dp.
                                if (FeatureFlags25.isLargeIconLayout()) {
                                    drawable.setBounds(
                                        DimenUtils.round(DpConverter.toPx(2)),
                                        DimenUtils.round(DpConverter.toPx(2)),
                                        DimenUtils.round(DpConverter.toPx(18)),
                                        DimenUtils.round(DpConverter.toPx(18))
                                    )
                                } else {
                                    drawable.setBounds(
                                        0, 0,
                                        DimenUtils.round(DpConverter.toPx(16)),
                                        DimenUtils.round(DpConverter.toPx(16))
                                    )
                                }
                                // In RTL the chevron goes in the left slot, which is the end of
                                // right-to-left text. In LTR it goes in the right slot.
                                if (RtlUtils2.isRtl()) {
                                    nicknameView.setCompoundDrawables(drawable, null, null, null)
                                } else {
                                    nicknameView.setCompoundDrawables(null, null, drawable, null)
                                }
                            } else {
                                // Multi-account login being off clears all compound drawables.
                                nicknameView.setCompoundDrawables(null, null, null, null)
                            }
                        }
                        ViewUtils.setViewVisibility(nicknameView, 0)
                        getRotationTextView()?.let {
                            ViewUtils.setViewVisibility(it, 8)
                        }
                        // Mode 1 marks the plain nickname style. Passing a null span keeps the
                        // view's text and does not clear pendingRefresh in applyBadge.
                        badgeMode = 1
                        applyBadge(null, nicknameView)
                        // Posted to run after the view's next layout pass.
                        HandlerHook.viewPost(nicknameView, NicknameNormalViewRunnable(this))
                        MemberBadge.bindProfile(this)
                        return true
                    }
                }
            } else {
                // With a verify icon, the nickname is built as spans. The same icon ids and text
                // go to NicknameViewPoster for a follow-up after layout.
                val text = darkTextColors?.describe?.text ?: profileInfo()?.userProfileInfo?.nickname ?: ""
                applyNicknameSpans(verifyDrawable, chevronDrawable, text)
                val nicknameView = getNicknameTextView()
                if (nicknameView != null) {
                    HandlerHook.viewPost(nicknameView, NicknameViewPoster(chevronDrawable, this, verifyDrawable, text))
                    MemberBadge.bindProfile(this)
                    return true
                }
            }
        } else {
            // Text is chosen by NicknameUtils.pickText from the NickNameData text and the hif
            // string resource.
            val text = darkTextColors?.describe?.text
            val button = getContext()?.getString(R.string.hif)
            val validText = NicknameUtils.pickText(text, button)

            if (!OptimizeEditProfileExperiments.nicknameAnimationEnabled.value) {
                addEditNicknameButton(chevronDrawable, validText)
            } else {
                // Animation on: the add-name view is made visible, and VisibilityAnimator receives
                // both old and new visibility to decide on its change.
                getAddNameView()?.let { view ->
                    val oldVisibility = view.visibility
                    view.visibility = View.VISIBLE
                    VisibilityAnimator.notifyVisibilityChanged(oldVisibility, View.VISIBLE, view)
                }
                getAddNameView()?.setAddNameText(validText)

                // With multi-account login, a 12 dp chevron span on a single space becomes the
                // add-name view's text. Tapping it runs SwitchAccountClickListener.
                if (ServiceLocator3.accountConfig().isEnableMultiAccountLogin()) {
                    getAddNameView()?.let { view ->
                        val listener = SwitchAccountClickListener(this)
                        val icon = TuxIconParams().apply {
                            iconRes = chevronDrawable
                            width = DimenUtils.round(DpConverter.toPx(12))
                            height = DimenUtils.round(DpConverter.toPx(12))
                            tintAttr = R.attr.a2a
                        }
                        val mid = icon.buildSpan(2, view.context)
                        val spanned = SpannableStringBuilder(" ")
                        try {
                            // setSpan failures are swallowed, leaving the text without the icon.
                            spanned.setSpan(mid, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        } catch (e: Throwable) {
                        }
                        view.spannableText = spanned
                        view.textView?.text = spanned
                        view.textView?.let {
                            ViewUtils.setClickListener(it, listener)
                        }
                    }
                } else {
                    // Without multi-account login, the plus view is hidden and no chevron text is
                    // set.
                    getAddNameView()?.setPlusViewVisible(false)
                }

                verifyDrawable?.let { iconRes ->
                    getAddNameView()?.setVBadge(iconRes)
                }

                getTag()
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append("showEmptyViewV2, count:").append(badgeState()?.count ?: 0)
                )
                // When ExperimentFlag02 is on and the badge count is 0 or less, the badge state is
                // refreshed before its count is read into setBadge below.
                if (ExperimentFlag02.isEnabled()) {
                    val count = badgeState()?.count ?: 0
                    if (count <= 0) {
                        badgeState()?.refresh(true)
                    }
                }
                getAddNameView()?.let { view ->
                    view.setBadge(badgeState()?.count ?: 0)
                    MemberBadge.bindProfile(this)
                    return true
                }
            }
        }

        // Reached when the chosen path found no view to fill, for example a missing nickname text
        // view in the verify branch, and after the rotation button path.
        MemberBadge.bindProfile(this)
        return true
    }

    /**
     * Parses the payload's JSON text into NickNameData. On a parse failure darkTextColors becomes
     * null, so later binds fall back to the profile nickname and default icons.
     */
    override fun parseBizData(bizData: n_2) {
        darkTextColors = try {
            ProfileAwemeJson.parse(bizData.toString(), NickNameData::class.java) as NickNameData?
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Rebinds only when both the raw payload text and one of the six shown fields change. For
     * example, the first payload "A" differs from the initial null, is parsed, compared with a
     * null lastNickData and bound. "A" again returns at once. A payload that changes only unshown
     * fields is parsed, but leaves lastBizData and lastNickData untouched.
     */
    override fun onComponentsUpdated(components: ProfileComponents): Boolean {
        val bizDataText = components.bizData?.toString()
        val bizDataChanged = bizDataText != lastBizData

        if (!bizDataChanged) {
            return true
        }

        // A null bizData skips parsing, so darkTextColors keeps its previous value.
        components.bizData?.let { parseBizData(it) }

        // 只有当展示数据变化时才重新绑定
        if (shouldRecordUpdate(lastNickData, darkTextColors)) {
            bindNicknameView()
            lastNickData = darkTextColors
            lastBizData = bizDataText
            return true
        }

        return true
    }

    // 判断是否需要记录更新
    private fun shouldRecordUpdate(old: NickNameData?, new: NickNameData?): Boolean {
        // Null-safe comparison: a null object and one whose six fields are all null compare equal
        // and give false. A change in any one of the six fields gives true.
        return old?.subTitle != new?.subTitle ||
                old?.describe?.text != new?.describe?.text ||
                old?.icon?.localIcon != new?.icon?.localIcon ||
                old?.icon?.remoteIcon != new?.icon?.remoteIcon ||
                old?.verifyIcon?.localIcon != new?.verifyIcon?.localIcon ||
                old?.verifyIcon?.remoteIcon != new?.verifyIcon?.remoteIcon
    }

    /**
     * Opens the nickname editor dialog. It first reports whether the user's nickname field is
     * empty, then builds a bundle for entry "click_card" and field "nickname", tagged with
     * enter_from "add_name".
     */
    fun showEditNickname(user: User?) {
        val nickEmpty = !BundleFactory.hasFields(user, arrayOf("nickname"))
        NicknameEventReporter.reportFieldState("name", nickEmpty)
        val bundle = BundleFactory.buildEditBundle(user, "click_card", "nickname")
        if (OptimizeEditProfileExperiments.isEmptyNicknameEnabled()) {
            bundle.putBoolean("is_from_profile_nickname_empty", true)
        }
        ViewUtils.putString("enter_from", "add_name", bundle)
        val dialog = EditNicknameFragmentFactory.create(bundle, "")
        // The dialog is shown only when a FragmentManager can be resolved. SaveNicknameCallback
        // receives the user and this protocol.
        dialog.setUserVisibleHint(true)
        dialog.saveCallback = SaveNicknameCallback(user, this)
        val fm = resolveFragmentManager()
        if (fm != null) {
            dialog.show(fm, "EditWebsiteDialog")
        }
    }

    /**
     * Reports an event with the page type, profile uid, the aweme aid from creationVmLazy and
     * BioLinkType.INFO. For example, on your own profile with no view model it sends
     * "personal_homepage", the uid and an empty aid.
     */
    fun trackEvent(eventName: String) {
        val isMyProfile = if (featureFlag < 0) {
            isFirstShow!!.value
        } else {
            // The ability lookup runs once. A missing ability counts as someone else's profile,
            // and the answer is cached in myProfileCache.
            myProfileCache ?: (AbilityLocator.find(AbilityOwnerResolver.ownerOf(this), MyProfileAbility::class.java, null)?.isSelfProfile() ?: false).also {
                myProfileCache = it
            }
        }
        val profileType = if (isMyProfile) "personal_homepage" else "others_homepage"
        val uid = profileInfo()?.userProfileInfo?.uid ?: ""
        val creationVm = creationVmLazy
        val businessParam = creationVm?.aweme?.aid ?: ""
        EventReporter13.report(
            profileType,
            uid,
            businessParam,
            eventName,
            BioLinkType.INFO
        )
    }

    /**
     * Shows the account chooser, and only when multi-account login is enabled. The fragment tag is
     * built from the page name, so one dialog per page is looked up. Calls are serialised on this
     * instance.
     */
    fun showSwitchAccountDialog(secUid: String?) {
        if (!ServiceLocator3.accountConfig().isEnableMultiAccountLogin()) return
        synchronized(this) {
            val tag = StringBuilderUtils.build(
                StringBuilderUtils.obtain().append("profile_choose_account_dialog ").append(getAdParams().pageName)
            )
            val fm = resolveFragmentManager()
            if (fm != null) {
                val dialog = fm.findFragmentByTag(tag)
                if (dialog == null || !dialog.isAdded) {
                    // No dialog shown yet: a null secUid opens a plain chooser. A given secUid
                    // sets enterMethod "push_landing" on the shared params and passes the uid in
                    // the arguments.
                    if (secUid == null) {
                        AccountSwitchDialogHelper.show(fm, getAdParams(), tag, null, null, AccountSwitchCallback(secUid, this))
                    } else {
                        getAdParams().enterMethod = "push_landing"
                        val args = Bundle()
                        ViewUtils.putString("switch_account_sec_uid", secUid, args)
                        AccountSwitchDialogHelper.show(fm, getAdParams(), tag, args, null, AccountSwitchCallback(secUid, this))
                    }
                } else {
                    // A dialog is already showing: a null secUid does nothing, while a secUid
                    // shows another with the uid arguments.
                    if (secUid == null) return
                    getAdParams().enterMethod = "push_landing"
                    val args = Bundle()
                    ViewUtils.putString("switch_account_sec_uid", secUid, args)
                    AccountSwitchDialogHelper.show(fm, getAdParams(), tag, args, null, AccountSwitchCallback(secUid, this))
                }
            }
        }
    }

    /**
     * On code 116 with a non-null cardState, this tracks the edit and syncs a USERNAME item
     * through the name sync service for editStickerScene. It then calls onResume directly on an
     * I18nMyProfileFragment host, so that screen runs its resume logic again.
     */
    override fun onSubmitResult(code: Int, user: User?) {
        if (code == 116 && cardState != null) {
            AiMeTracker.trackEdit(1, "edit_nickname_page", null, true)
            livePlayer.add(SyncItem(SyncItemType.USERNAME))
            val fragment = editStickerScene
            if (fragment != null) {
                val syncService = if (featureFlag < 0) {
                    lazyNameSync!!.value
                } else {
                    // Cached on first use so later submits reuse the same service instance.
                    nameSyncService ?: ProfileNameSyncServiceImpl.getInstance().also { nameSyncService = it }
                }
                syncService.syncName(fragment, livePlayer, ClearInfoNicknameAction(this))
            }
            // Cleared whether or not a fragment existed, so items never carry over to the next
            // submit.
            livePlayer.clear()
            val profileFragment = editStickerScene
            if (profileFragment is I18nMyProfileFragment) {
                profileFragment.onResume()
            }
        }
    }

    /**
     * Writes the span, badgeMode and target into the badge state. A null target keeps the earlier
     * target. With a non-null span, the target's text is set and the shared pendingRefresh flag is
     * cleared. A refresh is always requested, and MemberBadge is bound with and without the
     * target.
     */
    fun applyBadge(span: SpannableStringBuilder?, target: TuxTextView?) {
        val state = badgeState()
        state?.let {
            val mode = badgeMode
            it.text = span
            it.mode = mode
            if (target != null) {
                it.target = target
            }
            if (span != null) {
                it.target?.let { view ->
                    view.text = span
                }
                BadgeState.pendingRefresh = false
            }
        }
        val anchor = badgeState()
        anchor?.refresh(true)
        MemberBadge.bindProfile(this, target)
        MemberBadge.bindProfile(this)
    }

    /**
     * Builds the rotation text as a row of placeholder characters, each carrying one span. The new
     * style uses "1234" (plus, label, divider, chevron) or "12" without the chevron. The old style
     * uses "12" (label, chevron) or "1". Each slot's click span sits on the same range as its
     * visual span.
     */
    fun addEditNicknameButton(iconDrawable: Int, text: String?) {
        getRotationTextView()?.let { view ->
            val showIcon = ServiceLocator3.accountConfig().isEnableMultiAccountLogin() &&
                           FeatureToggles2.instance.isSwitchArrowEnabled()
            val spanned = SpannableStringBuilder()
            if (OptimizeEditProfileExperiments.isNewStyleEnabled()) {
                spanned.append(if (showIcon) "1234" else "12")
            } else {
                spanned.append(if (showIcon) "12" else "1")
            }

            val span: ReplacementSpan = if (OptimizeEditProfileExperiments.isNewStyleEnabled()) {
                val context = view.context
                VerifyIconSpan(context).apply {
                    setVariant(3)
                    setLabel(text)
                    setLabelColor(ThemeColorHelper.resolve(R.attr.a2a, context))
                    setIconRes(0)
                    button.isPressed = false
                }
            } else {
                val bg = AttrResolver.resolveColor(R.attr.a2c, view.context) ?: 0
                NicknameSpan(view.context, bg, text)
            }

            // In the old style the label span takes slot 0. The new style puts it at slot 1
            // further down, after the plus icon.
            if (!OptimizeEditProfileExperiments.isNewStyleEnabled()) {
                try {
                    spanned.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
            }

            // Null unless multi-account login and the switch arrow are both on. Size is 14 dp in
            // the new style and 16 dp otherwise, with a 4 dp margin on the side chosen by RTL.
            val escapeIcon = if (showIcon) iconDrawable.let { id ->
                view.context?.let { ctx ->
                    TuxIconParams().apply {
                        iconRes = id
                        width = DimenUtils.round(DpConverter.toPx(if (OptimizeEditProfileExperiments.isNewStyleEnabled()) 14 else 16))
                        height = DimenUtils.round(DpConverter.toPx(if (OptimizeEditProfileExperiments.isNewStyleEnabled()) 14 else 16))
                        tintAttr = R.attr.a2a
                    }.buildSpan(2, ctx)?.apply {
                        val rtl = RtlUtils2.isRtl()
                        setMargins(DimenUtils.round(DpConverter.toPx(4)), 0, rtl)
                    }
                }
            } else null

            val closeListener = BadgeSpanClickHandler(this)

            if (OptimizeEditProfileExperiments.isNewStyleEnabled()) {
                val plusIcon = TuxIconParams().apply {
                    iconRes = R.raw.icon_plus_fill
                    width = DimenUtils.round(DpConverter.toPx(12))
                    height = DimenUtils.round(DpConverter.toPx(12))
                    tintAttr = R.attr.a2a
                }.buildSpan(2, view.context)
                // Each setSpan is wrapped because a range past the text's end throws, and a failed
                // slot should only drop that icon.
                try { spanned.setSpan(plusIcon, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                try { spanned.setSpan(span, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                try { spanned.setSpan(spanClickListener, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                // Divider and chevron slots exist only with showIcon, which matches the
                // four-character text.
                if (showIcon) {
                    val thinLine = TuxIconParams().apply {
                        iconRes = R.raw.icon_vertical_line
                        width = DimenUtils.round(DpConverter.toPx(1))
                        height = DimenUtils.round(DpConverter.toPx(12))
                        tintAttr = R.attr.a0p
                    }.buildSpan(2, view.context)
                    val rtl = RtlUtils2.isRtl()
                    thinLine.setMargins(DimenUtils.round(DpConverter.toPx(2)), DimenUtils.round(DpConverter.toPx(2)), rtl)
                    try { spanned.setSpan(thinLine, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                    try { spanned.setSpan(escapeIcon, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                    try { spanned.setSpan(closeListener, 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                }
                // The new style pads 10 dp at start and end and draws a pill background with a 200
                // dp corner radius.
                getRotationTextView()?.let {
                    RtlUtils.setPaddingRelative(it, DimenUtils.round(DpConverter.toPx(10)), 0, DimenUtils.round(DpConverter.toPx(10)))
                }
                getRotationTextView()?.let {
                    it.background = GradientDrawableBuilder().apply {
                        colorAttr = R.attr.a0q
                        cornerRadius = DpConverter.toPx(200)
                    }.build(view.context)
                }
            } else {
                try { spanned.setSpan(spanClickListener, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                if (showIcon) {
                    try { spanned.setSpan(escapeIcon, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                    try { spanned.setSpan(closeListener, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                }
            }
            // Mode 3 marks the rotation button. applyBadge sets the rotation view as the badge
            // target before the text is assigned here.
            badgeMode = 3
            applyBadge(spanned, getRotationTextView())
            view.text = spanned
            ViewUtils.setViewVisibility(view, 0)
            getNicknameTextView()?.let {
                ViewUtils.setViewVisibility(it, 8)
            }
            // Posted to run after the rotation view's next layout pass.
            HandlerHook.viewPost(view, RotationTextRunnable(view))
        }
        MemberBadge.bindProfile(this)
    }

    /**
     * Only code 116 is forwarded to creationVmLazy, as a holder of (throwable, code). Other codes
     * are ignored.
     */
    override fun onError(code: Int, throwable: Exception?) {
        if (code == 116) {
            val vm = creationVmLazy
            if (vm != null) {
                vm.postEditError(ValueHolder5(Pair(throwable, code)))
            }
        }
    }

    /**
     * Compact nickname layout. NicknameLayoutCalculator fits the text into the available width
     * minus room for icons, then verify and chevron spans are attached at the end in LTR or the
     * start in RTL. Missing views end early, but MemberBadge is still bound.
     */
    fun applyNicknameLayout(chevronDrawable: Int, verifyDrawable: Int?, nickname: String?) {
        val textView = getNicknameTextView()
        if (textView == null) {
            MemberBadge.bindProfile(this)
            return
        }
        val context = textView.context
        if (context == null) {
            MemberBadge.bindProfile(this)
            return
        }
        // Compound drawables are cleared because icons here are spans, which would otherwise show
        // twice.
        textView.setCompoundDrawables(null, null, null, null)
        textView.setTuxFont(resolveTuxFont())
        textView.setMinTextSizePx(0)
        textView.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
        textView.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL)

        // A verify id of 0 counts as no icon.
        val hasVerify = verifyDrawable != null && verifyDrawable != 0
        val hasChevron = FeatureToggles2.instance.isSwitchArrowEnabled() && ServiceLocator3.accountConfig().isEnableMultiAccountLogin()
        // 40 dp is reserved per icon. Both icons reserve 80 dp of pixels, a verify icon alone
        // reserves 40 dp, and no icons reserve 0.
        val reservedPx = (if (hasVerify) DimenUtils.round(DpConverter.toPx(40)) else 0) +
                         (if (hasChevron) DimenUtils.round(DpConverter.toPx(40)) else 0)

        val availWidthPx = ArgsFactory.availableWidth(0, 1, context)
        val baselinePx = DimenUtils.round(DpConverter.toPx(20))
        // The plan depends on text paint, the 20 dp baseline, available width, reserved width and
        // the shrinkToFit flag. It yields text, ellipsis padding, line count and flags.
        val layoutPlan = NicknameLayoutCalculator.calculate(
            textView.paint,
            nickname,
            textView.paint.textSize,
            baselinePx,
            availWidthPx,
            reservedPx,
            FeatureFlags25.shrinkToFit.value
        )
        textView.setEllipsisPadding(DimenConverter.toIntPx(layoutPlan.ellipsisPadding))

        val verifyIcon = if (hasVerify && verifyDrawable != null) {
            TuxIconParams().apply {
                iconRes = verifyDrawable
                width = DimenUtils.round(DpConverter.toPx(16))
                height = DimenUtils.round(DpConverter.toPx(16))
            }.buildSpan(2, context).apply {
                val rtl = RtlUtils2.isRtl()
                setMargins(DimenUtils.round(DpConverter.toPx(4)), 0, rtl)
            }
        } else null

        val chevronIcon = if (hasChevron) {
            TuxIconParams().apply {
                iconRes = chevronDrawable
                width = DimenUtils.round(DpConverter.toPx(16))
                height = DimenUtils.round(DpConverter.toPx(16))
                tintAttr = R.attr.a2a
            }.buildSpan(2, context)
        } else null

        // Uses the plan's text, which may differ from the nickname passed in. For example, with
        // plan text "Ann" and both icons, LTR gives "Ann21" with verify at 3 and chevron at 4. RTL
        // inserts verify and then the chevron at 0, giving "12Ann".
        val body = SpannableStringBuilder(layoutPlan.text)
        if (RtlUtils2.isRtl()) {
            if (verifyIcon != null) {
                body.insert(0, "2")
                try {
                    body.setSpan(verifyIcon, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
            }
            if (chevronIcon != null) {
                body.insert(0, "1")
                try {
                    body.setSpan(chevronIcon, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
            }
        } else {
            if (verifyIcon != null) {
                body.append("2")
                val start = body.length - 1
                val end = body.length
                try {
                    body.setSpan(verifyIcon, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
            }
            if (chevronIcon != null) {
                body.append("1")
                val start = body.length - 1
                val end = body.length
                try {
                    body.setSpan(chevronIcon, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
            }
        }

        // Up to two lines are allowed. badgeMode is 2 with a verify span and 1 without.
        textView.maxLines = 2
        badgeMode = if (verifyIcon == null) 1 else 2
        textView.text = body
        ViewUtils.setViewVisibility(textView, 0)
        getRotationTextView()?.let {
            ViewUtils.setViewVisibility(it, 8)
        }
        applyBadge(body, textView)

        // The ellipsis, icon and badge trackers all read the layout plan. The icon and badge flags
        // need more than one line, and the badge also needs hasEllipsisIcon.
        NicknameTracker.recordEllipsis(profileInfo()?.userProfileInfo?.uid, produceCommonInfo, layoutPlan.isEllipsized)
        NicknameTracker.recordIcon(profileInfo()?.userProfileInfo?.uid, produceCommonInfo, layoutPlan.maxLines > 1)
        val hasBadgeOverlay = layoutPlan.maxLines > 1 && layoutPlan.hasEllipsisIcon
        NicknameTracker.recordBadge(profileInfo()?.userProfileInfo?.uid, produceCommonInfo, hasBadgeOverlay)
        ProfileLogger.info(
            "InfoNicknameTag",
            StringBuilderUtils.build(
                StringBuilderUtils.obtain().append("applyV2Layout plan: maxLines=")
                    .append(layoutPlan.maxLines)
                    .append(", isEllipsized=")
                    .append(layoutPlan.isEllipsized)
                    .append(", iconReservedPx=")
                    .append(reservedPx)
                    .append(", availW=")
                    .append(availWidthPx)
            )
        )
        MemberBadge.bindProfile(this)
    }

    /**
     * Verify-icon layout for the non-compact case; compact layout is delegated to
     * applyNicknameLayout. The nickname is drawn by a separate TuxTextView wrapped in
     * NicknameTextSpan. In "123" the slots are name, verify, chevron in LTR and chevron, verify,
     * name in RTL.
     */
    fun applyNicknameSpans(verifyDrawable: Int, chevronDrawable: Int, nickname: String?) {
        if (FeatureFlags25.isCompactLayout()) {
            applyNicknameLayout(chevronDrawable, verifyDrawable, nickname)
            MemberBadge.bindProfile(this)
            return
        }
        getNicknameTextView()?.let { view ->
            view.maxLines = Int.MAX_VALUE
            val nameView = TuxTextView(view.context).apply {
                setTextColor(ThemeColorHelper.resolve(R.attr.a2a, context))
                setTuxFont(resolveTuxFont())
                text = nickname
            }
            val nameText = NicknameTextSpan(nameView)
            val escapeIcon = TuxIconParams().apply {
                iconRes = verifyDrawable
                width = DimenUtils.round(DpConverter.toPx(16))
                height = DimenUtils.round(DpConverter.toPx(16))
            }.buildSpan(2, view.context)
            val nameIcon = TuxIconParams().apply {
                iconRes = chevronDrawable
                width = DimenUtils.round(DpConverter.toPx(16))
                height = DimenUtils.round(DpConverter.toPx(16))
                tintAttr = R.attr.a2a
            }.buildSpan(2, view.context)
            val rtl = RtlUtils2.isRtl()
            escapeIcon.setMargins(DimenUtils.round(DpConverter.toPx(4)), 0, rtl)
            val spanned = SpannableStringBuilder()
            spanned.append("123")
            if (RtlUtils2.isRtl()) {
                // The chevron span depends only on the switch-arrow toggle on this path.
                if (FeatureToggles2.instance.isSwitchArrowEnabled()) {
                    try { spanned.setSpan(nameIcon, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                }
                try { spanned.setSpan(escapeIcon, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                try { spanned.setSpan(nameText, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
            } else {
                try { spanned.setSpan(nameText, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                try { spanned.setSpan(escapeIcon, 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                if (FeatureToggles2.instance.isSwitchArrowEnabled()) {
                    try { spanned.setSpan(nameIcon, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) } catch (e: Throwable) {}
                }
            }
            // Mode 2 marks the verify-icon style. NicknameBadgeViewRunnable runs after the view's
            // next layout pass.
            badgeMode = 2
            view.text = spanned
            ViewUtils.setViewVisibility(view, 0)
            getRotationTextView()?.let {
                ViewUtils.setViewVisibility(it, 8)
            }
            applyBadge(spanned, view)
            HandlerHook.viewPost(view, NicknameBadgeViewRunnable(this))
        }
        MemberBadge.bindProfile(this)
    }

    /**
     * Each subscribe overload passes this protocol as the receiver to the matching SubscribeHelper
     * method.
     */
    override fun <S : ViewState> subscribe(viewModel: AssemViewModel<S>, config: SubscribeConfig2<S>, onFail: (Throwable) -> Unit, onSuccess: (ActualReceiver, S) -> Unit): Subscription2 =
        SubscribeHelper.subscribe(this, viewModel, config, onFail, onSuccess)

    override fun <S : ViewState, T> selectSubscribe(viewModel: AssemViewModel<S>, prop: StateSelector<S, out T>, config: SubscribeConfig2<Tuple1<T>>, onFail: (Throwable) -> Unit, onSuccess: (ActualReceiver, T) -> Unit): Subscription2 =
        SubscribeHelper.selectSubscribe(this, viewModel, prop, config, onFail, onSuccess)

    override fun <S : ViewState, T> selectSubscribeOnAsync(viewModel: AssemViewModel<S>, prop: StateSelector<S, out T>, config: SubscribeConfig2<Tuple1<T>>, onFail: (Throwable) -> Unit, onSuccess: (ActualReceiver, T) -> Unit): Subscription2 =
        SubscribeHelper.selectSubscribeOnAsync(this, viewModel, prop, config, onFail, onSuccess)

    /**
     * This variant passes the view model before the receiver, and the selectors last.
     */
    override fun <S : ViewState, T1, T2> selectSubscribe(viewModel: AssemViewModel<S>, prop1: StateSelector<S, out T1>, prop2: StateSelector<S, out T2>, config: SubscribeConfig2<Tuple2<T1, T2>>, onFail: (Throwable) -> Unit, onSuccess: Function3<in ActualReceiver, in T1, in T2, Unit>): Subscription2 =
        SubscribeHelper.selectSubscribePair(viewModel, this, config, onFail, onSuccess, prop1, prop2)

    override fun <S : ViewState, T1, T2, T3> selectSubscribe(viewModel: AssemViewModel<S>, prop1: StateSelector<S, out T1>, prop2: StateSelector<S, out T2>, prop3: StateSelector<S, out T3>, config: SubscribeConfig2<Tuple3<T1, T2, T3>>, onFail: (Throwable) -> Unit, onSuccess: Function4<in ActualReceiver, in T1, in T2, in T3, Unit>): Subscription2 =
        SubscribeHelper.selectSubscribeTriple(this, viewModel, prop1, prop2, prop3, config, onFail, onSuccess)

    override fun <S : ViewState, T1, T2, T3, T4> selectSubscribe(viewModel: AssemViewModel<S>, prop1: StateSelector<S, out T1>, prop2: StateSelector<S, out T2>, prop3: StateSelector<S, out T3>, prop4: StateSelector<S, out T4>, config: SubscribeConfig2<Tuple4<T1, T2, T3, T4>>, onFail: (Throwable) -> Unit, onSuccess: Function5<in ActualReceiver, in T1, in T2, in T3, in T4, Unit>): Subscription2 =
        SubscribeHelper.selectSubscribeQuad(this, viewModel, prop1, prop2, prop3, prop4, config, onFail, onSuccess)

    override fun <S : ViewState, T1, T2, T3, T4, T5> selectSubscribe(viewModel: AssemViewModel<S>, prop1: StateSelector<S, out T1>, prop2: StateSelector<S, out T2>, prop3: StateSelector<S, out T3>, prop4: StateSelector<S, out T4>, prop5: StateSelector<S, out T5>, config: SubscribeConfig2<Tuple5<T1, T2, T3, T4, T5>>, onFail: (Throwable) -> Unit, onSuccess: SixArgFunction<in ActualReceiver, in T1, in T2, in T3, in T4, in T5, Unit>): Subscription2 =
        SubscribeHelper.selectSubscribeQuint(this, viewModel, prop1, prop2, prop3, prop4, prop5, config, onFail, onSuccess)

    /**
     * The protocol itself is the lifecycle observer, receiving events through onStateChanged.
     */
    override fun asLifecycleObserver(): LifecycleObserver = this

    /**
     * Returns the lazy value when featureFlag is negative. Otherwise it creates
     * ("personal_homepage", "unfold_triangle") once and caches it. The object is shared, so
     * enterMethod set by showSwitchAccountDialog remains on it.
     */
    fun getAdParams(): HomepageParams {
        if (featureFlag < 0) {
            return lazyNicknameHelper!!.value
        }
        var params = adData
        if (params == null) {
            params = HomepageParams("personal_homepage", "unfold_triangle")
            adData = params
        }
        return params
    }

    /**
     * Builds the container once, with -2 (WRAP_CONTENT) in both directions and centered unless the
     * left-aligned flag is on. Without a context it returns null and tries again on the next call.
     */
    fun getNicknameContainer(): FrameLayout? {
        if (featureFlag < 0) {
            return frameLazy!!.value
        }
        var layout = feedView
        if (layout == null) {
            val ctx = getContext()
            if (ctx != null) {
                layout = FrameLayout(ctx)
                val params = LinearLayout.LayoutParams(-2, -2)
                if (!FeatureFlags25.isLeftAligned()) {
                    params.gravity = Gravity.CENTER
                }
                ViewUtils.setLayoutParams(layout, params)
            } else {
                layout = null
            }
            feedView = layout
        }
        return layout
    }

    override fun onFlagChanged(tag: String?, flag: Boolean) {}

    /**
     * The protocol is its own lifecycle owner, holder and receiver. The host owner and host view
     * model receiver are null.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this
    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this
    override fun getActualReceiver(): ActualReceiver = this
    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getName(): String = "user_info_nickname"

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Shared by onNicknameClick and the label slots built in addEditNicknameButton.
     */
    val spanClickListener = SpanClickListenerImpl(this)

    val profileScope: ScopeType2 = ScopeType2.SELF

    companion object {
        @JvmStatic
        fun showAddNameGuide(view: View?, context: Context?): Boolean {
            if (context == null) return false
            if (view == null) return false
            if (OptimizeEditProfileExperiments.guidePromptEnabled.value) {
                val prefsHelper = GuidePrefsHelper().init()
                // The key is "add_name_guide_show" followed by the user key, so each user has
                // their own flag.
                if (!prefsHelper.prefs.getBoolean(StringBuilderUtils.build(StringBuilderUtils.obtain().append("add_name_guide_show").append(prefsHelper.userKey)), false)) {
                    val offsetX: Int
                    val offsetY: Int
                    // Offsets depend on the anchor. AddNameEntryView uses -3 dp and -13 dp. Other
                    // views are centred, for example a measuredWidth of 200 px gives x = 100 -
                    // round(18 dp) and y = -8 dp. An unmeasured view has width 0.
                    if (view is AddNameEntryView) {
                        offsetX = -DimenUtils.round(DpConverter.toPx(3))
                        offsetY = -DimenUtils.round(DpConverter.toPx(13))
                    } else {
                        offsetX = view.measuredWidth / 2 - DimenUtils.round(DpConverter.toPx(18))
                        offsetY = -DimenUtils.round(DpConverter.toPx(8))
                    }
                    val builder = PopupBuilder3(context)
                    val params = builder.params
                    params.anchor = view
                    params.position = PopupPosition.BOTTOM
                    builder.setTitleRes(R.string.hh4)
                    builder.setOffset(offsetX, offsetY)
                    builder.params.offsetX = offsetX
                    builder.setDismissListener(GuideDismissListener())
                    builder.build().show()
                    // GuideShownTask runs on the IO executor after the popup is shown.
                    ExecutorProvider.io().execute(GuideShownTask.instance)
                    return true
                }
            }
            return false
        }
    }

    /**
     * Forwards ON_CREATE, ON_RESUME and ON_DESTROY to their handlers; other events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            onCreate()
        } else if (event == Lifecycle.Event.ON_RESUME) {
            onResume()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy()
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {}

}
