/*
 * Reads a set of toggle and identifier arguments, copies them into BulletinSettingsChildViewModel
 * once the view exists, and sets up a nav bar whose title comes from the arguments and whose back
 * icon finishes the activity. When the host activity finishes, the current view model values are
 * written into a RESULT_OK intent, so the caller gets back what the page changed. Each argument
 * getter reads either through a lazy holder or through a nullable cache field, depending on the
 * sign of pageFlag. The fragment is its own lifecycle owner and receiver, and it hands every
 * subscription overload to SubscribeHelper. It also binds BulletinProfileViewModel as a
 * BulletinProfileAbility on the enclosing BulletinFragmentScope host.
 */
package com.ss.android.ugc.aweme.inbox.bulletin

import app.ui.AbilityHost
import app.ui.AbilityHost3
import app.ui.ActivityBinder
import app.ui.ActivityCallbackDispatcher
import app.ui.ActivityHelper
import app.ui.ActivityHost
import app.ui.ActivityOwnerProducer
import app.ui.ActivityStoreProducer
import app.ui.ActualReceiver
import app.ui.ApiCert
import app.ui.ArgumentsProducer
import app.ui.AssemVMUtils
import app.ui.AttrResolver
import app.ui.AutoSharePromptInfo
import app.ui.BooleanParser
import app.ui.BulletinAutoShareDataManager
import app.ui.BulletinProfileAbility
import app.ui.BulletinUtils
import app.ui.FactoryProducer
import app.ui.FragmentHost
import app.ui.HostViewModelLazy
import app.ui.LayoutInflaterHook
import app.ui.LifecycleOwnerHolder
import app.ui.LifecycleOwnerProducer
import app.ui.MainScheduler
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageAnnotation
import app.ui.PageArgsConfig
import app.ui.ParentScopeVMLazy
import app.ui.ReceiverHolder
import app.ui.ReceiverProducer
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.StateSelector
import app.ui.SubscribeHelper
import app.ui.Subscription
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.VMActivityScope
import app.ui.VMFragmentScope
import app.ui.VMInitializers
import app.ui.VMParentScope
import app.ui.ViewModelArgsProducer
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelFactoryHolder
import app.ui.ViewModelHost
import app.ui.ViewState
import app.ui.registerFragmentCallback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinSettingsChildViewModel

import online.lihon.tiktok.R

/**
 * The fragment implements the host, ability and scope interfaces itself, so it is the receiver and
 * owner that the view model helpers get back from the properties below.
 */
@PageAnnotation
class BulletinSettingsChildFragment : BaseFragment(), ViewModelHost, FragmentHost, AbilityHost3, ScopeProvider {
    companion object {
        /**
         * JvmField makes the identifier a plain static field for Java callers instead of a getter
         * on the companion.
         */
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZic5JSHELIOSM2PCwiZw0mJCkpPSY9GyA4PSY9LzYPISY/LAM+KCg+LSs4"
    }

    /**
     * With no host lifecycle owner and no host receiver, the host-view-model plumbing has nothing
     * outside this fragment to attach to.
     */
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null
    override val ownLifecycleOwner: LifecycleOwner
        get() = this
    override val receiverForHostVM: ActualReceiver?
        get() = null
    /**
     * Returned as a constant true for every read.
     */
    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * All four actual* properties return this fragment, so the holder, receiver and lifecycle
     * owner that subscriptions use are the same object.
     */
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this
    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this
    override val actualLifecycleOwner: LifecycleOwner
        get() = this
    override val actualReceiver: ActualReceiver
        get() = this

    // Argument values cached on first read when the lazy mode is off
    var commentNeedHighlightCache: Boolean? = null
    var receivePatsEnableCache: Boolean? = null
    var mobIdentityTypeCache: String? = null
    var commentEnableCache: Boolean? = null
    var entranceIdCache: Int? = null
    var liveEventAutoShareEnableCache: Boolean? = null
    var postAutoShareNeedHighlightCache: Boolean? = null
    var hasPostAutoShareCache: Boolean? = null
    var downloadEnableCache: Boolean? = null
    var titleCache: String? = null
    var entranceKeyCache: String? = null
    var bulletinBoardIdCache: String? = null
    var liveManagementEnableCache: Boolean? = null
    var liveRoomAutoShareEnableCache: Boolean? = null
    /**
     * Built once by getDefaultViewModelProviderFactory and reused after that. It stays null until
     * the first call.
     */
    var viewModelFactory: ViewModelFactoryCache? = null

    // A negative value switches argument reads to the lazy holders below
    val pageFlag: Int = PageArgsConfig.mode

    /**
     * The holder exists only when pageFlag is negative. The getters dereference it with !! on that
     * same branch, so the two checks must stay in step. The value is read from arguments once and
     * kept, even if it is null.
     */
    val titleLazy: Lazy<String?>? =
        if (pageFlag < 0) lazy { arguments?.getString("title") } else null
    val liveManagementEnableLazy: Lazy<Boolean?>? =
        if (pageFlag < 0) lazy { arguments?.getString("live_management_enable")?.toBoolean() } else null
    val liveRoomAutoShareEnableLazy: Lazy<Boolean?>? =
        if (pageFlag < 0) lazy { arguments?.getString("live_room_auto_share_enable")?.toBoolean() } else null
    val liveEventAutoShareEnableLazy: Lazy<Boolean?>? =
        if (pageFlag < 0) lazy { arguments?.getString("live_event_auto_share_enable")?.toBoolean() } else null
    val hasPostAutoShareLazy: Lazy<Boolean?>? =
        if (pageFlag < 0) lazy { arguments?.getString("has_post_auto_share")?.toBoolean() } else null
    val postAutoShareNeedHighlightLazy: Lazy<Boolean?>? =
        if (pageFlag < 0) lazy { arguments?.getString("post_auto_share_need_highlight")?.toBoolean() } else null
    val commentEnableLazy: Lazy<Boolean?>? =
        if (pageFlag < 0) lazy { arguments?.getString("comment_enable")?.let { BooleanParser.parseOrNull(it) } } else null
    val commentNeedHighlightLazy: Lazy<Boolean?>? =
        if (pageFlag < 0) lazy { arguments?.getString("comment_need_highlight")?.toBoolean() } else null
    val downloadEnableLazy: Lazy<Boolean?>? =
        if (pageFlag < 0) lazy { arguments?.getString("download_enable")?.toBoolean() } else null
    val receivePatsEnableLazy: Lazy<Boolean?>? =
        if (pageFlag < 0) lazy { arguments?.getString("receive_pats_enable")?.let { BooleanParser.parseOrNull(it) } } else null
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when arguments itself is
     * null.
     */
    val entranceIdLazy: Lazy<Int?>? =
        if (pageFlag < 0) lazy { arguments?.getInt("entrance_id") } else null
    val entranceKeyLazy: Lazy<String?>? =
        if (pageFlag < 0) lazy { arguments?.getString("entrance_key") } else null
    /**
     * Unlike the other string arguments, the board id is read through BulletinUtils.getStringArg
     * and not through getString.
     */
    val bulletinBoardIdLazy: Lazy<String?>? =
        if (pageFlag < 0) lazy { BulletinUtils.getStringArg(arguments, "bulletin_board_id") } else null
    val mobIdentityTypeLazy: Lazy<String?>? =
        if (pageFlag < 0) lazy { arguments?.getString("mob_identity_type") } else null

    /**
     * Resolved on first access. In this code the first access is bindAbilities, which binds the
     * resulting BulletinProfileViewModel as an ability.
     */
    val profileViewModelLazy = HostViewModelLazy(
            BulletinProfileViewModel::class,
            { BulletinProfileViewModel::class.java.name },
            ViewModelFactoryHolder(),
            AssemVMUtils.storeProducer(this),
            FactoryProducer.of(this),
            { it },
            ReceiverProducer(this, false),
            LifecycleOwnerProducer(this, true),
            ViewModelArgsProducer(this)
    )

    /**
     * scope is fixed to VMFragmentScope, so the view model is stored against this fragment's own
     * store and owner, and the other branches are never taken here.
     */
    val childViewModel: BulletinSettingsChildViewModel by run {
        val scope: Any = VMFragmentScope
        val viewModelClass = BulletinSettingsChildViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val initializer = VMInitializers.DEFAULT
        when {
            scope == VMActivityScope -> AssemVMLazy(
                    AssemVMUtils.resolveClass(this, viewModelClass), keyFactory, ViewModelFactoryHolder(),
                    ActivityStoreProducer(this, true), ActivityOwnerProducer(this, true), { this },
                    initializer, ReceiverProducer(this, true), LifecycleOwnerProducer(this, true),
                    ArgumentsProducer(this, true)
            )
            scope is VMParentScope -> ParentScopeVMLazy.create(
                    this, scope, AssemVMUtils.resolveClass(this, viewModelClass), keyFactory, { this },
                    initializer, null, null, null
            )
            // The producers are given false here, while the activity branch gives them true.
            scope == VMFragmentScope -> AssemVMLazy(
                    AssemVMUtils.resolveClass(this, viewModelClass), keyFactory, ViewModelFactoryHolder(),
                    AssemVMUtils.storeProducer(this), AssemVMUtils.ownerProducer(this), { this },
                    initializer, ReceiverProducer(this, false), LifecycleOwnerProducer(this, false),
                    ArgumentsProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * The lazy caches its first result. If navBar were read before onCreateView returned a view,
     * it would stay null for the rest of the fragment's life. onViewCreated reads it only after
     * the view exists.
     */
    val navBar: TuxNavBar? by lazy { view?.findViewById<TuxNavBar>(R.id.nav_bar) }

    /**
     * When pageFlag is not negative, a null result is not remembered, so every read tries
     * arguments again until a non-null value turns up. The other getters below follow the same
     * pattern.
     */
    val title: String?
        get() = if (pageFlag < 0) {
            titleLazy!!.value
        } else {
            if (titleCache == null) {
                titleCache = arguments?.getString("title")
            }
            titleCache
        }

    val entranceId: Int?
        get() = if (pageFlag < 0) {
            entranceIdLazy!!.value
        } else {
            if (entranceIdCache == null) {
                // The cached value becomes 0 when the key is missing but arguments exist, and it
                // is not re-read after that.
                entranceIdCache = arguments?.getInt("entrance_id")
            }
            entranceIdCache
        }

    val entranceKey: String?
        get() = if (pageFlag < 0) {
            entranceKeyLazy!!.value
        } else {
            if (entranceKeyCache == null) {
                entranceKeyCache = arguments?.getString("entrance_key")
            }
            entranceKeyCache
        }

    val mobIdentityType: String?
        get() = if (pageFlag < 0) {
            mobIdentityTypeLazy!!.value
        } else {
            if (mobIdentityTypeCache == null) {
                mobIdentityTypeCache = arguments?.getString("mob_identity_type")
            }
            mobIdentityTypeCache
        }

    val commentEnable: Boolean?
        get() = if (pageFlag < 0) {
            commentEnableLazy!!.value
        } else {
            if (commentEnableCache == null) {
                // comment_enable and receive_pats_enable go through BooleanParser.parseOrNull. The
                // other flags use Kotlin's String.toBoolean, which gives true only for "true" in
                // any letter case and false for any other text.
                commentEnableCache = arguments?.getString("comment_enable")?.let { BooleanParser.parseOrNull(it) }
            }
            commentEnableCache
        }

    val receivePatsEnable: Boolean?
        get() = if (pageFlag < 0) {
            receivePatsEnableLazy!!.value
        } else {
            if (receivePatsEnableCache == null) {
                receivePatsEnableCache = arguments?.getString("receive_pats_enable")?.let { BooleanParser.parseOrNull(it) }
            }
            receivePatsEnableCache
        }

    /**
     * A missing download_enable gives null here. onViewCreated turns that null into true, not
     * false.
     */
    val downloadEnable: Boolean?
        get() = if (pageFlag < 0) {
            downloadEnableLazy!!.value
        } else {
            if (downloadEnableCache == null) {
                downloadEnableCache = arguments?.getString("download_enable")?.toBoolean()
            }
            downloadEnableCache
        }

    val commentNeedHighlight: Boolean?
        get() = if (pageFlag < 0) {
            commentNeedHighlightLazy!!.value
        } else {
            if (commentNeedHighlightCache == null) {
                commentNeedHighlightCache = arguments?.getString("comment_need_highlight")?.toBoolean()
            }
            commentNeedHighlightCache
        }

    val liveManagementEnable: Boolean?
        get() = if (pageFlag < 0) {
            liveManagementEnableLazy!!.value
        } else {
            if (liveManagementEnableCache == null) {
                liveManagementEnableCache = arguments?.getString("live_management_enable")?.toBoolean()
            }
            liveManagementEnableCache
        }

    val liveRoomAutoShareEnable: Boolean?
        get() = if (pageFlag < 0) {
            liveRoomAutoShareEnableLazy!!.value
        } else {
            if (liveRoomAutoShareEnableCache == null) {
                liveRoomAutoShareEnableCache = arguments?.getString("live_room_auto_share_enable")?.toBoolean()
            }
            liveRoomAutoShareEnableCache
        }

    val liveEventAutoShareEnable: Boolean?
        get() = if (pageFlag < 0) {
            liveEventAutoShareEnableLazy!!.value
        } else {
            if (liveEventAutoShareEnableCache == null) {
                liveEventAutoShareEnableCache = arguments?.getString("live_event_auto_share_enable")?.toBoolean()
            }
            liveEventAutoShareEnableCache
        }

    val bulletinBoardId: String?
        get() = if (pageFlag < 0) {
            bulletinBoardIdLazy!!.value
        } else {
            if (bulletinBoardIdCache == null) {
                bulletinBoardIdCache = BulletinUtils.getStringArg(arguments, "bulletin_board_id")
            }
            bulletinBoardIdCache
        }

    val hasPostAutoShare: Boolean?
        get() = if (pageFlag < 0) {
            hasPostAutoShareLazy!!.value
        } else {
            if (hasPostAutoShareCache == null) {
                hasPostAutoShareCache = arguments?.getString("has_post_auto_share")?.toBoolean()
            }
            hasPostAutoShareCache
        }

    val postAutoShareNeedHighlight: Boolean?
        get() = if (pageFlag < 0) {
            postAutoShareNeedHighlightLazy!!.value
        } else {
            if (postAutoShareNeedHighlightCache == null) {
                postAutoShareNeedHighlightCache = arguments?.getString("post_auto_share_need_highlight")?.toBoolean()
            }
            postAutoShareNeedHighlightCache
        }

    /**
     * Most activity callbacks are empty. Only resume and activity results are passed on to
     * ActivityCallbackDispatcher.
     */
    override fun onActivityWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun onActivitySaveInstanceState(outState: Bundle?) {
    }

    override fun onActivityAttached(activity: Activity) {
    }

    override fun onActivityResume() {
        ActivityCallbackDispatcher.dispatchResume(this)
    }

    override fun onActivityPause() {
    }

    override fun onNewIntent(intent: Intent) {
    }

    /**
     * The request code, result code and data are forwarded to the dispatcher with this fragment as
     * the target.
     */
    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ActivityCallbackDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * All three key handlers return null, whatever the key code or event.
     */
    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    /**
     * super's factory is fetched on every call, including calls that then return the cached
     * factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        // Checking once before the lock and again inside it means the lock is taken only while no
        // factory is cached. If two threads get here together, the second one reuses the factory
        // the first one built.
        viewModelFactory?.let { return it }
        synchronized(this) {
            viewModelFactory?.let { return it }
            // The entries pair the view model class with a constructor lambda. The cache wraps
            // them together with the default factory.
            val entries = arrayOf<Any>(BulletinSettingsChildViewModel::class.java, { BulletinSettingsChildViewModel() })
            return ViewModelFactoryCache(entries, defaultFactory).also { viewModelFactory = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so whatever setInputArgs sets up is in place before the base
        // fragment's own creation steps.
        setInputArgs { }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The safe cast gives null when the inflated result is not a View. In that case the owner
        // setup is skipped and null is returned.
        val view = LayoutInflaterHook.inflate(inflater, R.layout.a8n, container, false) as? View
        // runCatching swallows any exception from the owner setup or the activity binding, and the
        // view is still returned.
        runCatching {
            if (view != null) {
                // Registering the view lifecycle and this fragment as the store owner lets code
                // that starts from a view in this tree find them.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                // The saved-state registry owner is stored as a view tag under the framework's own
                // id, not through a setter.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // If the activity is not an ActivityHost, the cast yields null and that null is
                // passed to bind.
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments get defaults here: strings become "", most flags false, and download
        // true. Comment and pats flags stay nullable. For example, with no download_enable and no
        // comment_enable, channelDownloadEnabled is true and channelCommentEnabled is null.
        childViewModel.settingsData = AutoSharePromptInfo(
            entranceId = entranceId,
            entranceKey = entranceKey ?: "",
            bulletinBoardId = bulletinBoardId ?: "",
            mobIdentityType = mobIdentityType ?: "",
            liveManagementEnable = liveManagementEnable ?: false,
            liveRoomAutoShareEnable = liveRoomAutoShareEnable ?: false,
            liveEventAutoShareEnable = liveEventAutoShareEnable ?: false,
            hasPostAutoShare = hasPostAutoShare ?: false,
            postAutoShareHighlight = postAutoShareNeedHighlight ?: false,
            channelCommentEnabled = commentEnable,
            channelDownloadEnabled = downloadEnable ?: true,
            receivePatsEnabled = receivePatsEnable,
            guideCardNeedHighlight = commentNeedHighlight ?: false,
        )

        // The same argument values are also copied into separate view model fields with the same
        // defaults. onActivityFinish later reads some of these fields back into the result intent.
        childViewModel.autoShareLiveRoomEnable = liveRoomAutoShareEnable ?: false
        childViewModel.autoShareLiveEventEnable = liveEventAutoShareEnable ?: false
        // The pending flag comes from post_auto_share_need_highlight, and guideCardEnabled below
        // comes from comment_need_highlight.
        childViewModel.autoSharePostsPending = postAutoShareNeedHighlight ?: false
        childViewModel.channelCommentEnabled = commentEnable
        childViewModel.channelDownloadEnabled = downloadEnable ?: true
        childViewModel.receivePatsEnabled = receivePatsEnable
        childViewModel.guideCardEnabled = commentNeedHighlight ?: false

        // The enabled state for posts comes from BulletinAutoShareDataManager, not from the
        // arguments. It is logged together with the pending flag.
        childViewModel.autoSharePostsEnabled = BulletinAutoShareDataManager.autoSharePostEnabled()
        BulletinUtils.log("BulletinSettingsChildViewModel init autoSharePostEnable = ${childViewModel.autoSharePostsEnabled}, " +
                "autoSharePostNeedHighlight = ${childViewModel.autoSharePostsPending}")

        // Collapses the app bar scroll content and applies the nav background only when the theme
        // attribute resolves to a color and a context is available.
        navBar?.apply {
            collapseAppBarScrollContent(true)
            context?.let { ctx ->
                AttrResolver.resolveColor(R.attr.a06, ctx)?.let { setNavBackground(it) }
            }
            val actions = NavActionsBuilder()
            val navTitle = NavTitle()
            // The qualified this picks the fragment's title argument, not a title on the nav bar.
            // A missing argument shows as an empty title.
            navTitle.text = this@BulletinSettingsChildFragment.title ?: ""
            actions.title = navTitle
            val backAction = NavIconAction()
            backAction.applyDefaultStyle()
            backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
            // The back icon finishes the whole activity, so the result built in onActivityFinish
            // is what the caller receives.
            backAction.setOnClick {
                activity?.finish()
            }
            actions.setLeftActions(backAction)
            setNavActions(actions)
        }

        // The registered callback also finishes the activity rather than popping this fragment.
        registerFragmentCallback {
            activity?.finish()
        }
    }

    /**
     * The host is looked up by the BulletinFragmentScope class. Binding reads
     * profileViewModelLazy.value, so this is the point where the profile view model is created.
     */
    override fun bindAbilities(host: AbilityHost) {
        ScopeChecker.findHost(host, arrayOf<Class<*>>(BulletinFragmentScope::class.java)).bindAbility(
                profileViewModelLazy.value, BulletinProfileAbility::class.java
        )
    }

    /**
     * Unbinding must use the same view model value and ability class that bindAbilities used.
     */
    override fun unbindAbilities(host: AbilityHost) {
        ScopeChecker.findHost(host, arrayOf<Class<*>>(BulletinFragmentScope::class.java)).unbindAbility(
                profileViewModelLazy.value, BulletinProfileAbility::class.java
        )
    }

    /**
     * Builds the intent that the host activity returns when it finishes.
     */
    override fun onActivityFinish() {
        val intent = Intent()
        // The two live auto-share extras are added only when the view model values are non-null.
        // Otherwise the caller sees the keys as absent.
        childViewModel.autoShareLiveRoomEnable?.let {
            intent.putExtra("live_room_auto_share_enable", it)
        }
        childViewModel.autoShareLiveEventEnable?.let {
            intent.putExtra("live_event_auto_share_enable", it)
        }

        // comment_enable goes out as a string, matching how it is read back with getString. A null
        // value is sent as the text "null".
        intent.putExtra("comment_enable", childViewModel.channelCommentEnabled.toString())
        // download_enable goes out as a boolean extra, although the incoming argument is read as a
        // string.
        intent.putExtra("download_enable", childViewModel.channelDownloadEnabled)
        // With no attached activity, no result is set.
        activity?.let {
            ActivityHelper.setResult(
                    Activity.RESULT_OK, intent, it,
                    ApiCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmYZDWkjC89rEkgiUU1njMfqUAiY8ib0XAKfy341u09Izp1aK9KliTGerITiNi0QQKsYBh+/thJBW7lTkWi/M6", null)
            )
        }
    }

    /**
     * Checks that this fragment sits inside a BulletinFragmentScope, the same class listed in
     * parentScopes.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
    }

    /**
     * Every selectSubscribe overload passes its selectors, scheduler, error handler and delivery
     * block to the matching SubscribeHelper function, with this fragment as the receiver.
     */
    override fun <S : ViewState, A : Any, B : Any, C : Any, D : Any, E : Any> selectSubscribe(
            vm: AssemViewModel<S>,
            prop1: StateSelector<S, A>,
            prop2: StateSelector<S, B>,
            prop3: StateSelector<S, C>,
            prop4: StateSelector<S, D>,
            prop5: StateSelector<S, E>,
            mainThreadN: MainScheduler<Tuple5<A, B, C, D, E>>,
            onError: ((Throwable) -> Unit)?,
            deliver: ActualReceiver.(A, B, C, D, E) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribe5(
                this, vm, prop1, prop2, prop3, prop4, prop5, mainThreadN, onError, deliver
        )
    }

    override fun <S : ViewState, A : Any, B : Any, C : Any, D : Any> selectSubscribe(
            vm: AssemViewModel<S>,
            prop1: StateSelector<S, A>,
            prop2: StateSelector<S, B>,
            prop3: StateSelector<S, C>,
            prop4: StateSelector<S, D>,
            mainThreadN: MainScheduler<Tuple4<A, B, C, D>>,
            onError: ((Throwable) -> Unit)?,
            deliver: ActualReceiver.(A, B, C, D) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribe4(
                this, vm, prop1, prop2, prop3, prop4, mainThreadN, onError, deliver
        )
    }

    override fun <S : ViewState, A : Any, B : Any, C : Any> selectSubscribe(
            vm: AssemViewModel<S>,
            prop1: StateSelector<S, A>,
            prop2: StateSelector<S, B>,
            prop3: StateSelector<S, C>,
            mainThreadN: MainScheduler<Tuple3<A, B, C>>,
            onError: ((Throwable) -> Unit)?,
            deliver: ActualReceiver.(A, B, C) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribe3(
                this, vm, prop1, prop2, prop3, mainThreadN, onError, deliver
        )
    }

    override fun <S : ViewState, A : Any, B : Any> selectSubscribe(
            vm: AssemViewModel<S>,
            prop1: StateSelector<S, A>,
            prop2: StateSelector<S, B>,
            mainThreadN: MainScheduler<Tuple2<A, B>>,
            onError: ((Throwable) -> Unit)?,
            deliver: ActualReceiver.(A, B) -> Unit
    ): Subscription {
        // The two-selector helper takes the view model first and the selectors last, unlike the
        // other overloads.
        return SubscribeHelper.selectSubscribe2(
                vm, this, mainThreadN, onError, deliver, prop1, prop2
        )
    }

    override fun <S : ViewState, A : Any> selectSubscribe(
            vm: AssemViewModel<S>,
            prop1: StateSelector<S, A>,
            mainThreadN: MainScheduler<Tuple1<A>>,
            onError: ((Throwable) -> Unit)?,
            deliver: ActualReceiver.(A) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribe1(
                this, vm, prop1, mainThreadN, onError, deliver
        )
    }

    override fun <S : ViewState, A : Any> selectSubscribeOnAsync(
            vm: AssemViewModel<S>,
            prop1: StateSelector<S, A>,
            mainThreadN: MainScheduler<Tuple1<A>>,
            onError: ((Throwable) -> Unit)?,
            deliver: ActualReceiver.(A) -> Unit
    ): Subscription {
        return SubscribeHelper.selectSubscribeOnAsync(
                this, vm, prop1, mainThreadN, onError, deliver
        )
    }

    /**
     * Inside this extension, this is the view model, so the fragment is passed explicitly with a
     * qualified this.
     */
    override fun <S : ViewState> AssemViewModel<S>.subscribe(
            mainThreadN: MainScheduler<S>,
            onError: ((Throwable) -> Unit)?,
            deliver: ActualReceiver.(S) -> Unit
    ): Subscription {
        return SubscribeHelper.subscribe(
                this@BulletinSettingsChildFragment, this, mainThreadN, onError, deliver
        )
    }

    /**
     * A new list is built on every read.
     */
    override val parentScopes: List<Class<*>>
        get() = arrayListOf(BulletinFragmentScope::class.java)
}
