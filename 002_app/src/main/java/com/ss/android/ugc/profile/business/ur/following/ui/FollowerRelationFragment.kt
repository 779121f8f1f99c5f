/*
 * Runs a follower or following relation page: it lazily resolves several view models, wires them
 * together in onViewCreated, and reacts to page selection, lifecycle callbacks and bus events.
 * onViewCreated loads two assem blocks and decides whether to show the inline notice from the
 * notice type, a privacy setting and follower counts. It then seeds FollowRelationInfoViewModel,
 * passes arguments such as nid, notice_uids and merge_count to FollowerListViewModel, attaches the
 * list presenter to the recycler view, and subscribes to the tab and search models. View
 * references are looked up on first use, kept in nullable fields, and cleared in onDestroyView.
 * The subscribe overloads pass this fragment as both receiver and lifecycle owner to
 * SubscribeHelper.
 */
package com.ss.android.ugc.profile.business.ur.following.ui

import app.ui.ActivityScope
import app.ui.ActualReceiver
import app.ui.AntiCrawlerEvent
import app.ui.AssemLoader
import app.ui.AssemVMUtils
import app.ui.AsyncValue
import app.ui.BlockUserEvent
import app.ui.BulletinRecyclerView
import app.ui.Callback3
import app.ui.Callback4
import app.ui.Callback5
import app.ui.Callback6
import app.ui.CustomScope
import app.ui.CustomScopeVMLazy
import app.ui.DefaultVMFactory
import app.ui.DensityUtils4
import app.ui.Disposable2
import app.ui.DisposableCache
import app.ui.DisposeLifecycleConfig
import app.ui.DrawableBuilder
import app.ui.EditTextHolder2
import app.ui.EventLogger2
import app.ui.FansNoticeRepository
import app.ui.FeatureFlags9
import app.ui.FollowerCountConfig
import app.ui.FollowerListArgsAcceptor
import app.ui.FollowerStateHandler
import app.ui.FragmentScope
import app.ui.InfoArgsAcceptor
import app.ui.InlineNoticeHelper
import app.ui.InlineNoticeLaunchAction
import app.ui.ItemDisplayAware
import app.ui.JediStateHandler
import app.ui.JediSubscribeHelper
import app.ui.KeyboardUtils3
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleOwnerHolder
import app.ui.LinkMovementHelper
import app.ui.ListPresenter5
import app.ui.ListStateHandler
import app.ui.LiveConfigManager
import app.ui.NoticeIconAction
import app.ui.ParamBuilder
import app.ui.PrivateNoticeIconAction
import app.ui.ReceiverHolder
import app.ui.RelationDisplayConfig
import app.ui.RelationNoticeType
import app.ui.RelationStateHandler
import app.ui.RelationTabArgsAcceptor
import app.ui.RelationTabPresenter
import app.ui.ScopeHolderProducer
import app.ui.ScopeLifecycleProducer
import app.ui.ScopeParentProducer
import app.ui.ScopeReceiverProducer
import app.ui.ScopeStoreProducer
import app.ui.SearchArgsAcceptor
import app.ui.StateHandlerRefresh
import app.ui.StateProperty
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.Subscribe
import app.ui.SubscribeConfig
import app.ui.SubscribeHelper
import app.ui.SubscriptionHandle
import app.ui.TextLinkBuilder
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewState
import app.ui.ViewUtils

import lambdas.OwnerLambda
import lambdas.ClassKeyLambda
import lambdas.LiveDataObserver

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.following.ui.BaseRelationFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationInfoViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowRelationTabViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowerListViewModel
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.RelationTabViewModel
import com.ss.android.ugc.profile.business.ur.following.vm.RelationSearchVM

import kotlin.jvm.internal.AwS0S3110000_35_I1
import kotlin.jvm.internal.AwS131S1100000_35_I1
import kotlin.jvm.internal.AwS246S0300000_24_I1
import kotlin.jvm.internal.AwS26S1101000_35_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS600S0100000_35_I1
import kotlin.text.b0

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

import online.lihon.tiktok.R

/**
 * The Actual* getters near the end return this, so the fragment is both the lifecycle owner and
 * the receiver of every subscription it makes.
 */
class FollowerRelationFragment : BaseRelationFragment(), ItemDisplayAware {

    /**
     * Holds the tab model picked by currentRelationTab, either a RelationTabViewModel or a
     * FollowRelationTabViewModel. In this class only that getter assigns it, so the first choice
     * is kept for the fragment's lifetime.
     */
    @JvmField
    var cachedListViewModel: ViewModel? = null
    /**
     * Cached lookup of the list view with id R.id.uzs, filled in onViewCreated and reset in
     * onDestroyView so a recreated view is looked up again.
     */
    @JvmField
    var bulletinView: BulletinRecyclerView? = null
    /**
     * Cached inline notice container, filled by inlineNoticeContainer() and reset in
     * onDestroyView.
     */
    @JvmField
    var inlineNoticeLayout: ConstraintLayout? = null
    /**
     * Cached notice text view, filled by noticeTextView() and reset in onDestroyView.
     */
    @JvmField
    var noticeText: TuxTextView? = null
    /**
     * Cached notice icon, looked up by R.id.e_p in showNoticeView and onViewCreated, and reset in
     * onDestroyView.
     */
    @JvmField
    var noticeIcon: TuxIconView? = null
    /**
     * Cached search input, looked up by R.id.v_y in onPause and reset in onDestroyView.
     */
    @JvmField
    var searchInput: EditTextHolder2? = null
    /**
     * Read once when the fragment is constructed. A negative value makes legacyTabLazy non-null
     * and sends currentRelationTab to the legacy path, and later flag changes do not affect this
     * instance.
     */
    @JvmField
    val debugScoreView: Int = FeatureFlags9.value

    // Each Assem view model is resolved from the activity, a custom scope or this fragment.
    val followerRelationViewModel: FollowerListViewModel by run {
        // The scope is fixed to FragmentScope, so only the final branch runs and the model lives
        // in this fragment's own store and lifecycle.
        val scope: Any = FragmentScope
        val viewModelClass = FollowerListViewModel::class
        val keyFactory = ClassKeyLambda(viewModelClass, 671)
        val argumentsAcceptor = FollowerListArgsAcceptor.INSTANCE
        if (scope == ActivityScope) {
            // Activity branch: every producer gets true, unlike the fragment branch, which passes
            // false and uses this fragment's own store and lifecycle.
            AssemVMLazy(
                AssemVMUtils.viewModelClassOf(this, viewModelClass), keyFactory, DefaultVMFactory(),
                ScopeStoreProducer(this, true), ScopeLifecycleProducer(this, true), OwnerLambda(this, 189),
                argumentsAcceptor, ScopeReceiverProducer(this, true), ScopeHolderProducer(this, true),
                ScopeParentProducer(this, true)
            )
        } else if (scope is CustomScope) {
            val owner = OwnerLambda(this, 190)
            CustomScopeVMLazy.create(
                this, scope, AssemVMUtils.viewModelClassOf(this, viewModelClass), keyFactory, owner,
                argumentsAcceptor, null, null, null
            )
        } else {
            // Any scope other than ActivityScope, a CustomScope or FragmentScope is rejected when
            // the lazy is set up.
            if (scope != FragmentScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMUtils.viewModelClassOf(this, viewModelClass), keyFactory, DefaultVMFactory(),
                AssemVMUtils.ownerStore(this), AssemVMUtils.ownerLifecycle(this), OwnerLambda(this, 191),
                argumentsAcceptor, ScopeReceiverProducer(this, false), ScopeHolderProducer(this, false),
                ScopeParentProducer(this, false)
            )
        }
    }

    /**
     * Created on first read of value. It is read only when RelationDisplayConfig.isEnabled() is
     * false, in both currentRelationTab and the Jedi subscription in onViewCreated.
     */
    @JvmField
    val followRelationTabViewModel: LazyValue<*> = run {
        val viewModelClass = FollowRelationTabViewModel::class
        LazyFactory.lazy(AwS246S0300000_24_I1(this, viewModelClass, viewModelClass, 10))
    }

    private val followRelationTabAssemViewModel: RelationTabViewModel by run {
        // The scope is ActivityScope, so the first branch runs and this model is resolved through
        // the producers built with true instead of through the fragment's own store.
        val scope: Any = ActivityScope
        val viewModelClass = RelationTabViewModel::class
        val keyFactory = ClassKeyLambda(viewModelClass, 672)
        val argumentsAcceptor = RelationTabArgsAcceptor.INSTANCE
        if (scope == ActivityScope) {
            AssemVMLazy(
                AssemVMUtils.viewModelClassOf(this, viewModelClass), keyFactory, DefaultVMFactory(),
                ScopeStoreProducer(this, true), ScopeLifecycleProducer(this, true), OwnerLambda(this, 180),
                argumentsAcceptor, ScopeReceiverProducer(this, true), ScopeHolderProducer(this, true),
                ScopeParentProducer(this, true)
            )
        } else if (scope is CustomScope) {
            val owner = OwnerLambda(this, 181)
            CustomScopeVMLazy.create(
                this, scope, AssemVMUtils.viewModelClassOf(this, viewModelClass), keyFactory, owner,
                argumentsAcceptor, null, null, null
            )
        } else {
            if (scope != FragmentScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMUtils.viewModelClassOf(this, viewModelClass), keyFactory, DefaultVMFactory(),
                AssemVMUtils.ownerStore(this), AssemVMUtils.ownerLifecycle(this), OwnerLambda(this, 182),
                argumentsAcceptor, ScopeReceiverProducer(this, false), ScopeHolderProducer(this, false),
                ScopeParentProducer(this, false)
            )
        }
    }

    /**
     * Built only under the same condition that currentRelationTab tests before its !!, so the
     * non-null assertion there holds whenever that branch runs.
     */
    @JvmField
    val legacyTabLazy: LazyValue<*>? =
        if (debugScoreView < 0) LazyFactory.lazy(AwS527S0100000_24_I1(this, 1165)) else null

    private val searchVM: RelationSearchVM by run {
        // Fragment-scoped like followerRelationViewModel. Its state changes reach this fragment
        // through the StateHandlerRefresh subscription made in onViewCreated.
        val scope: Any = FragmentScope
        val viewModelClass = RelationSearchVM::class
        val keyFactory = ClassKeyLambda(viewModelClass, 669)
        val argumentsAcceptor = SearchArgsAcceptor.INSTANCE
        if (scope == ActivityScope) {
            AssemVMLazy(
                AssemVMUtils.viewModelClassOf(this, viewModelClass), keyFactory, DefaultVMFactory(),
                ScopeStoreProducer(this, true), ScopeLifecycleProducer(this, true), OwnerLambda(this, 183),
                argumentsAcceptor, ScopeReceiverProducer(this, true), ScopeHolderProducer(this, true),
                ScopeParentProducer(this, true)
            )
        } else if (scope is CustomScope) {
            val owner = OwnerLambda(this, 184)
            CustomScopeVMLazy.create(
                this, scope, AssemVMUtils.viewModelClassOf(this, viewModelClass), keyFactory, owner,
                argumentsAcceptor, null, null, null
            )
        } else {
            if (scope != FragmentScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMUtils.viewModelClassOf(this, viewModelClass), keyFactory, DefaultVMFactory(),
                AssemVMUtils.ownerStore(this), AssemVMUtils.ownerLifecycle(this), OwnerLambda(this, 185),
                argumentsAcceptor, ScopeReceiverProducer(this, false), ScopeHolderProducer(this, false),
                ScopeParentProducer(this, false)
            )
        }
    }

    private val followRelationInfoViewModel: FollowRelationInfoViewModel by run {
        // Fragment-scoped. onViewCreated sets its state before subscribing to it with
        // ListStateHandler.
        val scope: Any = FragmentScope
        val viewModelClass = FollowRelationInfoViewModel::class
        val keyFactory = ClassKeyLambda(viewModelClass, 670)
        val argumentsAcceptor = InfoArgsAcceptor.INSTANCE
        if (scope == ActivityScope) {
            AssemVMLazy(
                AssemVMUtils.viewModelClassOf(this, viewModelClass), keyFactory, DefaultVMFactory(),
                ScopeStoreProducer(this, true), ScopeLifecycleProducer(this, true), OwnerLambda(this, 186),
                argumentsAcceptor, ScopeReceiverProducer(this, true), ScopeHolderProducer(this, true),
                ScopeParentProducer(this, true)
            )
        } else if (scope is CustomScope) {
            val owner = OwnerLambda(this, 187)
            CustomScopeVMLazy.create(
                this, scope, AssemVMUtils.viewModelClassOf(this, viewModelClass), keyFactory, owner,
                argumentsAcceptor, null, null, null
            )
        } else {
            if (scope != FragmentScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMUtils.viewModelClassOf(this, viewModelClass), keyFactory, DefaultVMFactory(),
                AssemVMUtils.ownerStore(this), AssemVMUtils.ownerLifecycle(this), OwnerLambda(this, 188),
                argumentsAcceptor, ScopeReceiverProducer(this, false), ScopeHolderProducer(this, false),
                ScopeParentProducer(this, false)
            )
        }
    }

    /**
     * Its value is cast to Boolean in onViewCreated and decides whether the first assem block is
     * loaded.
     */
    @JvmField
    val hasNoticeFlag: LazyValue<*> = LazyFactory.lazy(AwS538S0100000_35_I1(this, 845))
    /**
     * Its value is cast to a nullable ListPresenter5, and every caller skips the presenter call
     * when it is null.
     */
    @JvmField
    val listPresenterLazy: LazyValue<*> = LazyFactory.lazy(AwS538S0100000_35_I1(this, 844))
    @JvmField
    val noticeHelperLazy: LazyValue<*> = LazyFactory.lazy(AwS538S0100000_35_I1(this, 843))

    // Legacy tab when the flag is negative, otherwise the Assem or Jedi tab view model, cached once resolved.
    val currentRelationTab: RelationTabPresenter
        get() {
            // Legacy path, taken only while debugScoreView is negative. It bypasses
            // cachedListViewModel entirely.
            if (debugScoreView < 0) {
                return legacyTabLazy!!.value as RelationTabPresenter
            }
            var model = cachedListViewModel
            // On the first call the choice follows RelationDisplayConfig: when enabled, the
            // RelationTabViewModel held by the activity scope is used, otherwise the lazily built
            // FollowRelationTabViewModel. Later calls return the cached model even if the config
            // changes.
            if (model == null) {
                model = if (RelationDisplayConfig.isEnabled()) {
                    followRelationTabAssemViewModel
                } else {
                    followRelationTabViewModel.value as FollowRelationTabViewModel
                }
                cachedListViewModel = model
            }
            return model as RelationTabPresenter
        }

    override fun getTitleResId(): Int {
        isFansList()
        return 2131835656
    }

    /**
     * Tells the presenter, if there is one, that the page lost selection. It then pauses the
     * LiveConfigManager session at its current position, and skips the pause when the session is
     * already paused.
     */
    override fun onPageUnselected() {
        (listPresenterLazy.value as ListPresenter5?)?.onUnselected()
        val session = LiveConfigManager.get()
        if (!session.isPaused) {
            session.pause(null, null, null, session.getPosition(), false)
        }
    }

    /**
     * Fills the notice text with a linked message built from two strings, with the
     * AwS538S0100000_35_I1 callback passed to TextLinkBuilder. It launches the icon action and
     * then reveals the container. noticeTextView()!! throws if the fragment has no view, so
     * callers must run this while the view exists, as onViewCreated does.
     */
    fun showNoticeView() {
        val title = getString(2131835636)
        val action = getString(2131835637)
        noticeTextView()!!.text = TextLinkBuilder.build(
            R.attr.a2k,
            requireContext(),
            title,
            action,
            AwS538S0100000_35_I1(this, 842)
        )
        noticeTextView()!!.movementMethod = LinkMovementHelper.INSTANCE
        // The icon is looked up once and cached in noticeIcon, and it may still be null when
        // passed to the launch action.
        var icon: View? = noticeIcon
        if (icon == null) {
            icon = getView()?.findViewById<View>(R.id.e_p)
            noticeIcon = icon as TuxIconView?
        }
        InlineNoticeLaunchAction.launch(icon, null, NoticeIconAction(this, null), 3)
        ViewUtils.setVisibility(View.VISIBLE, inlineNoticeContainer())
    }

    override fun refreshList() {
        // Also used by onAntiCrawlerEvent to reload the list once a matching event has been handed
        // on.
        followerRelationViewModel.manualListRefresh()
    }

    /**
     * Returns null while the fragment has no view, and in that case caches nothing, so a later
     * call tries the lookup again.
     */
    fun noticeTextView(): TuxTextView? {
        var view: View? = noticeText
        if (view == null) {
            view = getView()?.findViewById<View>(R.id.ixn)
            noticeText = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    /**
     * Same lazy lookup as noticeTextView, keyed by a numeric id. The result may be null and is
     * passed to ViewUtils.setVisibility as it is.
     */
    fun inlineNoticeContainer(): ConstraintLayout? {
        var view: View? = inlineNoticeLayout
        if (view == null) {
            view = getView()?.findViewById<View>(2131402503)
            inlineNoticeLayout = view as ConstraintLayout?
        }
        return view as ConstraintLayout?
    }

    /**
     * logNoticeClick always reports "fans" as enter_from, whatever this method returns.
     */
    override fun getEnterFrom(): String = if (isFansList()) {
        "fans"
    } else {
        "other_fans"
    }

    /**
     * Only when DisposeLifecycleConfig.getMode() returns 3 is the disposable stored under
     * subscriptionKey looked up and disposed. A missing entry gives null and nothing happens, and
     * in other modes the entry is left untouched.
     */
    override fun onDestroy() {
        super.onDestroy()
        val key = subscriptionKey
        if (DisposeLifecycleConfig.getMode() == 3) {
            val disposable = (DisposableCache.disposables.value as Map<*, *>)[key] as Disposable2?
            disposable?.dispose()
        }
    }

    /**
     * Dropping every cached view reference makes the next accessor or onViewCreated look it up in
     * the new view instead of holding one from the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bulletinView = null
        inlineNoticeLayout = null
        noticeText = null
        noticeIcon = null
        searchInput = null
    }

    /**
     * Unlike onPageUnselected, this resumes without checking state and seeks to 0, so playback
     * restarts from the beginning instead of the paused position.
     */
    override fun onPageSelected() {
        (listPresenterLazy.value as ListPresenter5?)?.onSelected()
        LiveConfigManager.get().resume()
        LiveConfigManager.get().seekTo(0L)
    }

    /**
     * Hides the cursor, clears focus and hides the keyboard for the search field's edit text when
     * the fragment pauses. It does nothing if the input or its edit text is missing.
     */
    override fun onPause() {
        super.onPause()
        var view: View? = searchInput
        if (view == null) {
            view = getView()?.findViewById<View>(R.id.v_y)
            searchInput = view as EditTextHolder2?
        }
        val input = view as EditTextHolder2?
        if (input != null) {
            val editTextView = input.editTextView
            if (editTextView != null) {
                editTextView.setCursorVisible(false)
                editTextView.clearFocus()
                KeyboardUtils3.hideKeyboard(activity, editTextView)
            }
        }
    }

    /**
     * Fans and other lists show different empty-state strings.
     */
    override fun getEmptyHintResId(): Int = if (isFansList()) {
        2131835657
    } else {
        2131835658
    }

    override fun getLayoutId(): Int = R.layout.eki

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun isRegisterEventBus(): Boolean = true

    @Subscribe
    fun onAntiCrawlerEvent(event: AntiCrawlerEvent) {
        val url = event.url
        if (url != null && (b0.LJJIJIIJI(url, "/aweme/v1/user/follower/list/?", false) ||
                    b0.LJJIJIIJI(url, "/aweme/v1/user/following/list/?", false))
        ) {
            EventBus.getDefault().LIZIZ(event)
            refreshList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockUserEvent(event: BlockUserEvent) {
        event.user?.uid?.let {
            val model = this.followerRelationViewModel
            model.runWithState(AwS131S1100000_35_I1(model, it, 7))
        }
    }

    override fun onLoadError(statusView: StatusView, e: Exception) {
        // When isFansList() is true or context is null, the base error view is replaced by a
        // custom status: layout variant 0, a top margin of 150 dp converted to pixels, a drawable
        // icon, a title, a subtitle and a retry-style click action. In every other case the base
        // handler runs.
        if (isFansList() || context == null) {
            statusView.setLayoutVariant(0)
            statusView.setTopMargin(DensityUtils4.dp2px(150))
            statusView.setStatus(StatusModel().apply {
                val drawable = DrawableBuilder().apply {
                    iconRes = R.drawable.ns
                }.build(requireContext())
                status = 2
                icon = drawable
                title = getString(R.string.mvp)
                subtitle = getString(R.string.fgw)
                clickAction = AwS564S0100000_30_I1(this@FollowerRelationFragment, 342)
            })
        } else super.onLoadError(statusView, e)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // MethodIDManager.exit runs only when enter returned true, so tracing stays paired for
        // this method.
        val traced = MethodIDManager.enter(202232)
        super.onViewCreated(view, savedInstanceState)
        // The first assem block loads only when hasNoticeFlag is true, and the second always
        // loads.
        if (this.hasNoticeFlag.value as Boolean) {
            AssemLoader.load(this, false, null, AwS558S0100000_24_I1(this, 946), 3)
        }
        AssemLoader.load(this, false, null, AwS564S0100000_30_I1(this, 734), 3)

        // Decides the inline notice. The container starts hidden in every branch, and only the two
        // notice paths make it visible again.
        if (hasInlineNoticeSpace()) {
            val noticeType = RelationNoticeType.noticeType
            val user = infoUser
            // Requires a positive notice type and an infoUser with at least one follower. For
            // example, followerCount 0 hides the notice whatever the type.
            if ((noticeType.value as Number).toInt() > 0 && user != null && user.followerCount > 0) {
                val settings = ServiceManager.get().getService(IPrivacyService::class.java).getPrivacyUserSettings()
                // When the privacy setting for "following" equals 2, the private notice is shown
                // only if the "inline_notice_has_seen" preference is still false. Otherwise the
                // type-based notices below are used.
                if (settings?.getSetting("following") == 2) {
                    ViewUtils.setVisibility(View.GONE, inlineNoticeContainer())
                    if (!InlineNoticeHelper.getPrefs().getBoolean("inline_notice_has_seen", false)) {
                        val title = getString(2131835638)
                        val action = getString(2131835639)
                        noticeTextView()!!.text = TextLinkBuilder.build(
                            R.attr.a2a,
                            requireContext(),
                            title,
                            action,
                            AwS533S0100000_30_I1(this, 1113)
                        )
                        noticeTextView()!!.movementMethod = LinkMovementHelper.INSTANCE
                        var icon: View? = noticeIcon
                        if (icon == null) {
                            icon = getView()?.findViewById<View>(R.id.e_p)
                            noticeIcon = icon as TuxIconView?
                        }
                        InlineNoticeLaunchAction.launch(icon, null, PrivateNoticeIconAction(this, null), 3)
                        ViewUtils.setVisibility(View.VISIBLE, inlineNoticeContainer())
                    }
                } else {
                    ViewUtils.setVisibility(View.GONE, inlineNoticeContainer())
                    // NOTICE_ALL shows the notice whenever InlineNoticeHelper.shouldShow() agrees.
                    // NOTICE_FEW_FOLLOWERS also needs followerCount below maxFollowerCount: with a
                    // maximum of 100, a count of 10 can show it and a count of 150 cannot. Any
                    // other type leaves the container hidden.
                    when ((noticeType.value as Number).toInt()) {
                        RelationNoticeType.NOTICE_ALL -> {
                            if (InlineNoticeHelper.shouldShow()) {
                                showNoticeView()
                            }
                        }
                        RelationNoticeType.NOTICE_FEW_FOLLOWERS -> {
                            val profileUser = infoUser
                            if (profileUser != null &&
                                profileUser.followerCount < (FollowerCountConfig.maxFollowerCount.value as Number).toInt()
                            ) {
                                if (InlineNoticeHelper.shouldShow()) {
                                    showNoticeView()
                                }
                            }
                        }
                    }
                }
            } else {
                ViewUtils.setVisibility(View.GONE, inlineNoticeContainer())
            }
        } else {
            ViewUtils.setVisibility(View.GONE, inlineNoticeContainer())
        }

        // The info model's state is set with the page name, current tab, uid, follow ids and fans
        // flag, and only then is the subscription below made.
        val isFans = isFansList()
        val tab = currentRelationTab.currentTab
        val uid = currentUid
        val followIds = currentRelationTab.followIds
        followRelationInfoViewModel.setState(AwS0S3110000_35_I1("follower_relation", tab, uid, followIds, isFans, 0))
        SubscribeHelper.selectSubscribeWithDefaults(
            this, followRelationInfoViewModel, ListStateHandler.INSTANCE, null, AwS600S0100000_35_I1(this, 110), 6
        )

        val model = followerRelationViewModel
        // Falls back to -1 when infoUser or its history count is null.
        val historyMaxFollowerCount = infoUser?.historyMaxFollowerCount ?: -1
        val nid = arguments?.getString("nid")
        val noticeUids = arguments?.getString("notice_uids")
        val enterTab = currentRelationTab.currentTab
        // merge_count arrives as a string argument and is parsed only when present, so an absent
        // argument leaves 0. For example, "3" becomes 3.
        var mergeCount = 0
        val mergeCountText = arguments?.getString("merge_count")
        if (mergeCountText != null) {
            mergeCount = CastIntegerProtector.parseInt(mergeCountText)
        }
        val hostContext = getContext()
        // The model's fields are filled before withState so that the state handlers and later list
        // loads can read them.
        model.historyMaxFollowerCount = historyMaxFollowerCount
        model.nid = nid
        model.noticeUids = noticeUids
        model.enterTab = enterTab
        model.hostContext = hostContext
        // The "push" entry tab uses a handler that takes only the history count, the model and the
        // notice uids. Every other tab uses FollowerStateHandler, which also gets nid and
        // mergeCount.
        if (enterTab == "push") {
            model.withState(AwS26S1101000_35_I1(historyMaxFollowerCount, model, noticeUids, 2))
        } else {
            model.withState(FollowerStateHandler(nid, model, historyMaxFollowerCount, noticeUids, mergeCount))
        }

        // An explicit refresh happens only when this is not the initial load.
        if (!isInitialLoad) {
            followerRelationViewModel.manualListRefresh()
        }
        // Only the fans list observes the notice LiveData. Passing this as the owner ties the
        // observation to the fragment's lifecycle.
        if (isFansList()) {
            FansNoticeRepository.Companion.get().noticeLiveData().observe(this, LiveDataObserver(this, 107))
        }
        // The presenter is attached only when both it and the list view exist. The list view
        // lookup is cached in bulletinView.
        val presenter = listPresenterLazy.value as ListPresenter5?
        var listView: View? = bulletinView
        if (listView == null) {
            val found = getView()?.findViewById<View>(R.id.uzs)
            bulletinView = found as BulletinRecyclerView?
            listView = found
        }
        val recyclerView = listView as RecyclerView?
        if (presenter != null && recyclerView != null) {
            presenter.attach(recyclerView)
        }
        // Resumes and rewinds the same way onPageSelected does.
        LiveConfigManager.get().resume()
        LiveConfigManager.get().seekTo(0L)
        // Uses the same RelationDisplayConfig check as currentRelationTab, so the subscription
        // goes to the same kind of tab model that the getter chose.
        if (RelationDisplayConfig.isEnabled()) {
            SubscribeHelper.selectSubscribeWithDefaults(
                this, followRelationTabAssemViewModel, RelationStateHandler.INSTANCE, null,
                AwS600S0100000_35_I1(this, 111), 6
            )
        } else {
            JediSubscribeHelper.selectSubscribe(
                this, followRelationTabViewModel.value as JediViewModel<*>, JediStateHandler.INSTANCE,
                AwS600S0100000_35_I1(this, 104)
            )
        }
        // Search state changes reach this fragment through the StateHandlerRefresh selector.
        SubscribeHelper.selectSubscribeWithDefaults(
            this, searchVM, StateHandlerRefresh.INSTANCE, null, AwS600S0100000_35_I1(this, 109), 6
        )
        if (traced) {
            MethodIDManager.exit()
        }
    }

    /**
     * Every subscribe overload forwards to SubscribeHelper with this fragment as receiver. The
     * two-property variant passes the model before this, and the others pass this first.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        onChanged: ActualReceiver.(S) -> Unit
    ): SubscriptionHandle = SubscribeHelper.subscribe(this, model, config, onError, onChanged)

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscribeConfig<AsyncValue<A>>,
        onError: ((Throwable) -> Unit)?,
        onChanged: ActualReceiver.(A) -> Unit
    ): SubscriptionHandle = SubscribeHelper.selectSubscribe(this, model, prop, config, onError, onChanged)

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscribeConfig<AsyncValue<A>>,
        onError: ((Throwable) -> Unit)?,
        onChanged: ActualReceiver.(A) -> Unit
    ): SubscriptionHandle {
        // This is the only overload wrapped in MethodIDManager tracing, and exit runs only if
        // enter returned true.
        val traced = MethodIDManager.enter(72035)
        val handle = SubscribeHelper.selectSubscribeOnAsync(this, model, prop, config, onError, onChanged)
        if (traced) {
            MethodIDManager.exit()
        }
        return handle
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        onChanged: Callback3<in ActualReceiver, in A, in B, Unit>
    ): SubscriptionHandle = SubscribeHelper.selectSubscribe(model, this, config, onError, onChanged, prop1, prop2)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        onChanged: Callback4<in ActualReceiver, in A, in B, in C, Unit>
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, onChanged)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        onChanged: Callback5<in ActualReceiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, onChanged)

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        onChanged: Callback6<in ActualReceiver, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, onChanged)

    override fun getSecondaryTitleResId(): Int = 2131846838

    /**
     * This fragment serves as its own lifecycle owner, receiver and holder of both.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    /**
     * There is no host lifecycle owner and no receiver for a host view model, so subscriptions
     * bind only to this fragment.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9PTdiHELIOSLyA/JCo7ICE0ZjAlZwk8JCkjPiohGiAgKDs6JysKOy40JSAiPQ=="

        /**
         * Logs "click_following_fans_list_setting_notice" with enter_from fixed to "fans", the
         * click value, and the is_private_notice integer added through putInt.
         */
        @JvmStatic
        fun logNoticeClick(isPrivateNotice: Int, click: String) {
            val params = ParamBuilder()
            params.put("enter_from", "fans")
            params.put("click", click)
            params.putInt(isPrivateNotice, "is_private_notice")
            EventLogger2.logNoticeClick("click_following_fans_list_setting_notice", params.values)
        }
    }

}
