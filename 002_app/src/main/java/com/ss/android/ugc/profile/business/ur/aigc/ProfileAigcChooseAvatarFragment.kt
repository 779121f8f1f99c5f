/*
 * Runs the screen where a user picks from generated avatars. onCreate reads the entry data from
 * the typed route argument, or from the fragment bundle when there is none, and builds an
 * AvatarSession from it. It then fills ProfileAigcAvatarViewModel with the initial avatars, task
 * id, path mode and remaining quotas, and picks the footer state from those quotas. onCreateView
 * inflates the layout and attaches the view-tree owners. onViewCreated sizes the header to the
 * status bar, binds the avatar list and redraws it when the selection changes. Back either
 * finishes the activity or, in the tools creation flow, asks for confirmation first.
 */
package com.ss.android.ugc.profile.business.ur.aigc

import app.ui.ActivityBinder
import common.ActivityHost
import common.ActivityScope
import common.AppContextHolder
import app.ui.AssemVMFactory
import common.AssemVMHelpers
import app.ui.AvatarLogger
import common.AvatarResult
import common.AvatarSelectionProperty
import app.ui.AvatarSession
import common.AvatarStateAcceptor
import common.BackCallback
import common.CustomScope
import common.DialogBuilder
import common.DialogHelper
import app.ui.DialogShower
import common.DisposableBag
import common.FooterStatus
import common.FragmentArgsProducer
import common.FragmentHierarchyProducer
import common.FragmentHostProducer
import common.FragmentLifecycleOwnerProducer
import common.FragmentStoreOwnerProducer
import app.ui.IoScheduler
import common.LayoutDefaults
import common.LayoutMode
import common.LocaleConfig
import common.MainScheduler
import common.ObservableFactory
import app.ui.PageAnnotation
import common.PageType
import common.PathMode
import app.ui.PowerListView
import common.RemainingQuotaCallable
import common.RemainingQuotaConsumer
import common.RxSubscribers
import common.ScopedVMLazyFactory
import common.ScreenUtils
import common.SelfScope
import common.SingleFactory
import common.StringBuilderUtils
import common.ViewUtils
import common.insetsEvent

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.aigc.AIGCQuota
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.aigc.IProfileAIGCService
import com.ss.android.ugc.aweme.profile.aigc.ProfileAIGCMainArg
import com.tiktok.ef.i18n.service.manager.I18nServiceApi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import online.lihon.tiktok.R

@PageAnnotation
class ProfileAigcChooseAvatarFragment : BaseFragment() {
    var aigcService: IProfileAIGCService? = null

    var avatarList: PowerListView? = null
    var navBar: TuxNavBar? = null
    var containerView: View? = null

    /**
     * Set in onCreate from the entrance; it chooses both the single layout mode and the confirming
     * back behaviour.
     */
    var isToolsCreationFlow = false

    var session: AvatarSession? = null

    /**
     * Comes from the route argument or the bundle's avatar_result entry. When it is null, no
     * initial avatars, quotas or path mode are applied, and the footer is hidden.
     */
    var avatarResult: AvatarResult? = null

    val layoutId: Int = LayoutDefaults.DEFAULT_ID

    val mainArg: ProfileAIGCMainArg? by RouteArgExtension.navArg(this)

    /**
     * The scope is fixed to SelfScope, so the else branch is taken, backed by the fragment's own
     * store and lifecycle owners. The view model is keyed by its class name, and arguments reach
     * it through AvatarStateAcceptor.
     */
    val vm: ProfileAigcAvatarViewModel by run {
        val scope: Any = SelfScope
        val vmClass = ProfileAigcAvatarViewModel::class
        val keyFactory = { vmClass.java.name }
        if (scope == ActivityScope) {
            AssemVMLazy(
                AssemVMHelpers.viewModelClass(this, vmClass),
                keyFactory,
                AssemVMFactory(),
                FragmentStoreOwnerProducer(this, true),
                FragmentLifecycleOwnerProducer(this, true),
                { arguments },
                AvatarStateAcceptor,
                FragmentArgsProducer(this, true),
                FragmentHostProducer(this, true),
                FragmentHierarchyProducer(this, true),
            )
        } else if (scope is CustomScope) {
            ScopedVMLazyFactory.create(
                this,
                scope,
                AssemVMHelpers.viewModelClass(this, vmClass),
                keyFactory,
                { arguments },
                AvatarStateAcceptor,
                null,
                null,
                null,
            )
        } else {
            // Any scope that is not ActivityScope, a CustomScope or SelfScope makes the first
            // access of vm throw.
            if (scope != SelfScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMHelpers.viewModelClass(this, vmClass),
                keyFactory,
                AssemVMFactory(),
                AssemVMHelpers.storeOwnerProducer(this),
                AssemVMHelpers.lifecycleOwnerProducer(this),
                { arguments },
                AvatarStateAcceptor,
                FragmentArgsProducer(this, false),
                FragmentHostProducer(this, false),
                FragmentHierarchyProducer(this, false),
            )
        }
    }

    // Only resolved lazily when no layout id was supplied.
    val layoutIdLazy: Lazy<Int>? = if (layoutId < 0) lazy { View.NO_ID } else null

    val disposables = DisposableBag()

    /**
     * Logs a back event tagged with the page key and the session's source. In the tools creation
     * flow, a dialog's action finishes the activity; without a context no dialog appears and the
     * screen stays open.
     */
    fun onBackPressed() {
        AvatarLogger.log(
            vm.state.pageKey.value.toString(),
            "back",
            session?.enterFrom,
            session?.enterMethod,
        )

        if (isToolsCreationFlow) {
            context?.let { ctx ->
                val dialog = DialogBuilder(ctx)
                dialog.setMessage(resources.getString(R.string.aigc_back_pop_up_detail_mobile))
                DialogHelper.addActions(dialog) { activity?.finish() }
                DialogShower(dialog).show()
            }
        } else {
            activity?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so view references are dropped here; onViewCreated
        // finds the list again while avatarList is null.
        avatarList = null
        navBar = null
        containerView = null
    }

    override fun onResume() {
        super.onResume()

        activity?.onBackPressedDispatcher?.addCallback(BackCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zS { }

        // The typed route argument wins, and the raw bundle keys entrance, enter_from,
        // enter_method and avatar_result are read only without it. With neither, every value stays
        // null.
        var entrance: PageType? = null
        val eventFrom: String?
        val eventMethod: String?
        val arg = mainArg
        if (arg != null) {
            // PageType.valueOf throws IllegalArgumentException when the string names no PageType
            // constant.
            entrance = arg.aigcEntrance?.let { PageType.valueOf(it) }
            eventFrom = arg.enterFrom
            eventMethod = arg.enterMethod
            avatarResult = arg.avatarResult
        } else {
            val bundle = arguments
            if (bundle != null) {
                entrance = bundle.getString("entrance")?.let { PageType.valueOf(it) }
                eventFrom = bundle.getString("enter_from")
                eventMethod = bundle.getString("enter_method")
                // A stored value that is not an AvatarResult becomes null through the safe cast
                // instead of throwing.
                avatarResult = bundle.getSerializable("avatar_result") as? AvatarResult
            } else {
                eventFrom = null
                eventMethod = null
            }
        }

        isToolsCreationFlow = entrance == PageType.TOOLS_CREATION_FLOW

        // For other entrances the locale tag decides the layout. For example, a default locale
        // en_US becomes en-US after the underscore is replaced, and that tag is then looked up in
        // LocaleConfig.verticalLocales.
        val layoutMode = if (isToolsCreationFlow) {
            LayoutMode.SINGLE
        } else {
            // Falls back to the system locale when the i18n service gives none.
            val userRegion = pluggableSpi(I18nServiceApi::class.java)
                ?.LIZ()
                ?.LJIIJJI(AppContextHolder.getContext())
                ?.getLocaleTag()
                ?: Locale.getDefault().toString().replace("_", "-", false)

            if (LocaleConfig.verticalLocales.contains(userRegion)) {
                LayoutMode.MULTIPLE_VERTICAL
            } else {
                LayoutMode.MULTIPLE_HORIZONTAL
            }
        }

        // The session's callback finishes the activity. The same session object is handed to the
        // view model, so both read one entrance and one event source.
        session = AvatarSession(entrance, eventFrom, eventMethod, layoutMode, activity) { activity?.finish() }

        vm.session = session

        val model = vm
        val result = avatarResult
        result?.avatarUris?.let { avatarUris ->
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("load initial avatars: ").append(avatarUris))
            model.setInitialAvatars(avatarUris)
        }
        // Assigned even when result is null, which clears any earlier task id.
        model.taskId = result?.taskId
        result?.pathMode?.let { pathMode ->
            model.setState { copy(pathMode = pathMode) }
        }

        StringBuilderUtils.release(StringBuilderUtils.obtain().append("initial remain quota: ").append(result?.remainingQuota))
        // Only the first entry of type fast and of type slow is used. A missing type leaves its
        // remain null, which triggers the quota lookup below.
        result?.remainingQuota?.let { remainingQuota ->
            model.fastQuotaRemain = remainingQuota.firstOrNull { it.quotaType == "fast" }?.quotaRemain
            model.slowQuotaRemain = remainingQuota.firstOrNull { it.quotaType == "slow" }?.quotaRemain
        }

        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("entrance: ").append(model.session?.entrance)
                .append(", path mode: ").append(result?.pathMode),
        )

        // The footer shows only for a fast-path tools creation flow. Fast quota 2 gives
        // GENERATE_MORE with 2; fast 0 and slow 1 gives SELECT_PHOTOS_SLOW with 1; with neither it
        // is DISABLE with 3. Every other entrance or path hides it.
        if (model.session?.entrance == PageType.TOOLS_CREATION_FLOW && result?.pathMode == PathMode.FAST) {
            val fastRemain = model.fastQuotaRemain
            if (fastRemain != null && fastRemain > 0) {
                model.setFooterState(FooterStatus.GENERATE_MORE, fastRemain)
            } else {
                val slowRemain = model.slowQuotaRemain
                if (slowRemain != null && slowRemain > 0) {
                    model.setFooterState(FooterStatus.SELECT_PHOTOS_SLOW, slowRemain)
                } else {
                    model.setFooterState(FooterStatus.DISABLE, 3)
                }
            }
        } else {
            model.setFooterState(FooterStatus.HIDE, 0)
        }

        // When either remain is still unknown, quotas already cached on the view model are applied
        // at once. Otherwise the request runs on the IO scheduler and delivers to
        // RemainingQuotaConsumer on the main scheduler. Each later emission of quotaSubject is
        // passed to setQuotas.
        if (model.fastQuotaRemain == null || model.slowQuotaRemain == null) {
            val onQuotas: (List<AIGCQuota>) -> Unit = { model.setQuotas(it) }
            val cachedQuotas = model.quotas
            if (cachedQuotas != null) {
                onQuotas(cachedQuotas)
            } else {
                // Starts the remaining quota request once, then waits for its result.
                if (model.quotaDisposable == null) {
                    model.quotaDisposable = ObservableFactory.fromCallable(RemainingQuotaCallable)
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.main())
                        .subscribe(RemainingQuotaConsumer(model))
                }
                model.quotaSubject.subscribe { onQuotas(it) }
            }
        }

        context?.let {
            vm.disposables.add(
                RxSubscribers.subscribeSafely(
                    SingleFactory.fromCallable { it.applicationContext }.subscribeOn(IoScheduler.io()),
                ) { },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header is a status-bar spacer; its height matches the status bar, and the whole view
        // is laid out again on every insets change.
        val headerView = view.findViewById<View>(R.id.x5o)
        headerView.context?.let {
            headerView.layoutParams.height = ScreenUtils.getStatusBarHeight(it)
        }

        insetsEvent {
            this.view?.requestLayout()
        }

        // The found list is stored in avatarList so the selection observer below can reach it.
        val listView = avatarList ?: this.view?.findViewById<PowerListView>(R.id.f64).also { avatarList = it }
        (listView as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {})

        // Each selection change invalidates the list so it redraws. avatarList is read when the
        // change arrives, so after onDestroyView the call does nothing.
        ProfileAigcAvatarViewModel.observeSelection(vm, AvatarSelectionProperty, this) {
            avatarList?.invalidate()
        }

        // avatarCount is the number of initial avatar URIs, or null when none were passed in.
        AvatarLogger.log(
            vm.state.pageKey.value.toString(),
            "show",
            session?.enterFrom,
            session?.enterMethod,
            avatarCount = avatarResult?.avatarUris?.size,
        )
    }

    /**
     * Inflates without attaching to the container. The view tree gets the view lifecycle owner,
     * this fragment as view model store owner and the saved-state owner tag so children can look
     * them up. runCatching absorbs any failure in that wiring, and the view is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.eim, container, false)
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9PTHELIOSdiKCY0K2scOyA1ISkpCCY0KwYkJiAgLQQ6KDsyOgM+KCg+LSs4"
    }
}
