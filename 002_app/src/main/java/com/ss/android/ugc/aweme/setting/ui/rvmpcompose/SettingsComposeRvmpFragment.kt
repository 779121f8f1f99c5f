/*
 * Runs the settings page as a Fragment whose whole view is a Compose tree, backed by one host view
 * model and one view model per settings group. Each model comes from an AssemVMLazy delegate that
 * uses this fragment as store owner, lifecycle owner and receiver. onCreate reads the group states
 * once to register their items and, depending on the login flags, builds the switch-account and
 * logout delegates. onCreateView builds the ComposeView and wires its view-tree owners.
 * onViewCreated subscribes the host model, loads settings, applies intent extras and attaches the
 * models to the view lifecycle, which onDestroyView undoes. renderSettingsContent merges the
 * collected group states into one priority-sorted list for SettingsScreen.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose

import common.ActivityHost
import common.ActivityHostBinder
import common.AssemReceiver
import common.AssemReceiverHolder
import common.AssemUIReceiver
import common.AssemVMProviders
import common.ContentMode
import common.DefaultVMFactory
import common.EventLogger
import common.EventMapBuilder
import common.EventReporter
import common.ExperimentManager
import common.FragmentArgumentsProvider
import common.FragmentHostProvider
import common.FragmentLifecycleOwnerProvider
import common.FragmentReceiverProvider
import common.FragmentStoreOwnerProvider
import app.ui.LifecycleOwnerHolder
import common.LocalSettingsViewModel
import common.PageEventSelector
import common.PendingActionSelector
import common.PrivacySettingGate
import common.SettingItemRegistry
import common.SettingsItemMerger
import common.SettingsStatusLoader
import common.SharedVMScope
import common.SubscribeConfigs
import common.collectAssemState
import common.setupContent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.global.config.settings.SettingsManagerProxy
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.AccountGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.banner.SettingsBannerVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.CacheGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.ContentGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login.LoginGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login.cell.LogoutVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login.cell.SwitchAccountVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.InteractionsGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.VisibilityGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.SupportGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.top.TopGroupVM
import com.ss.android.ugc.aweme.ug.IUgCommonService
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

class SettingsComposeRvmpFragment : BaseFragment(), AssemUIReceiver {

    /**
     * Host model for the page as a whole: onViewCreated hands its subscriber, watcher and status
     * listener to the global services, intent extras are written into its state, and it is
     * provided to the Compose tree through LocalSettingsViewModel. The final lambda passes the
     * state through unchanged, as in every delegate in this class.
     */
    val hostVM: SettingsRvmpComposeViewModel by AssemVMLazy(
        AssemVMProviders.viewModelClassProvider(this, SettingsRvmpComposeViewModel::class),
        { SettingsRvmpComposeViewModel::class.java.name },
        DefaultVMFactory(),
        AssemVMProviders.viewModelStoreOwnerProvider(this),
        AssemVMProviders.lifecycleOwnerProvider(this),
        { this },
        { state, _ -> state }
    )

    /**
     * Its items are placed ahead of the top group's items when renderSettingsContent starts the
     * merge. It is not read in onCreate, so it does not take part in item registration.
     */
    private val bannerVM: SettingsBannerVM by AssemVMLazy(
        AssemVMProviders.viewModelClassProvider(this, SettingsBannerVM::class),
        { SettingsBannerVM::class.java.name },
        DefaultVMFactory(),
        AssemVMProviders.viewModelStoreOwnerProvider(this),
        AssemVMProviders.lifecycleOwnerProvider(this),
        { this },
        { state, _ -> state }
    )

    /**
     * Read in onCreate and in renderSettingsContent, but it is not in either observer array of
     * onViewCreated or onDestroyView, so this fragment never attaches it to the view lifecycle.
     */
    private val topGroupVM: TopGroupVM by AssemVMLazy(
        AssemVMProviders.viewModelClassProvider(this, TopGroupVM::class),
        { TopGroupVM::class.java.name },
        DefaultVMFactory(),
        AssemVMProviders.viewModelStoreOwnerProvider(this),
        AssemVMProviders.lifecycleOwnerProvider(this),
        { this },
        { state, _ -> state }
    )

    /**
     * This group model and the ones below it are built with the same provider arguments. Each one
     * is merged into the item list both in onCreate and in renderSettingsContent, and each is
     * added and removed as a view-lifecycle observer.
     */
    val accountGroupVM: AccountGroupVM by AssemVMLazy(
        AssemVMProviders.viewModelClassProvider(this, AccountGroupVM::class),
        { AccountGroupVM::class.java.name },
        DefaultVMFactory(),
        AssemVMProviders.viewModelStoreOwnerProvider(this),
        AssemVMProviders.lifecycleOwnerProvider(this),
        { this },
        { state, _ -> state }
    )

    val visibilityGroupVM: VisibilityGroupVM by AssemVMLazy(
        AssemVMProviders.viewModelClassProvider(this, VisibilityGroupVM::class),
        { VisibilityGroupVM::class.java.name },
        DefaultVMFactory(),
        AssemVMProviders.viewModelStoreOwnerProvider(this),
        AssemVMProviders.lifecycleOwnerProvider(this),
        { this },
        { state, _ -> state }
    )

    val interactionsGroupVM: InteractionsGroupVM by AssemVMLazy(
        AssemVMProviders.viewModelClassProvider(this, InteractionsGroupVM::class),
        { InteractionsGroupVM::class.java.name },
        DefaultVMFactory(),
        AssemVMProviders.viewModelStoreOwnerProvider(this),
        AssemVMProviders.lifecycleOwnerProvider(this),
        { this },
        { state, _ -> state }
    )

    val cacheGroupVM: CacheGroupVM by AssemVMLazy(
        AssemVMProviders.viewModelClassProvider(this, CacheGroupVM::class),
        { CacheGroupVM::class.java.name },
        DefaultVMFactory(),
        AssemVMProviders.viewModelStoreOwnerProvider(this),
        AssemVMProviders.lifecycleOwnerProvider(this),
        { this },
        { state, _ -> state }
    )

    val contentGroupVM: ContentGroupVM by AssemVMLazy(
        AssemVMProviders.viewModelClassProvider(this, ContentGroupVM::class),
        { ContentGroupVM::class.java.name },
        DefaultVMFactory(),
        AssemVMProviders.viewModelStoreOwnerProvider(this),
        AssemVMProviders.lifecycleOwnerProvider(this),
        { this },
        { state, _ -> state }
    )

    val supportGroupVM: SupportGroupVM by AssemVMLazy(
        AssemVMProviders.viewModelClassProvider(this, SupportGroupVM::class),
        { SupportGroupVM::class.java.name },
        DefaultVMFactory(),
        AssemVMProviders.viewModelStoreOwnerProvider(this),
        AssemVMProviders.lifecycleOwnerProvider(this),
        { this },
        { state, _ -> state }
    )

    /**
     * Only its showSwitchAccount and showLogout flags are read, in onCreate. It is observed on the
     * view lifecycle but is not passed to renderSettingsContent, so its state does not feed the
     * rendered item list.
     */
    private val loginGroupVM: LoginGroupVM by AssemVMLazy(
        AssemVMProviders.viewModelClassProvider(this, LoginGroupVM::class),
        { LoginGroupVM::class.java.name },
        DefaultVMFactory(),
        AssemVMProviders.viewModelStoreOwnerProvider(this),
        AssemVMProviders.lifecycleOwnerProvider(this),
        { this },
        { state, _ -> state }
    )

    init {
        activity?.intent?.let { intent ->
            try {
                intent.getStringExtra("enter_from")
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Removes the same nine observers that onViewCreated adds, so models are not left attached to
     * a view lifecycle that has ended. The array lists them in a different order than
     * onViewCreated does, but removal is per object, so the order has no effect.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val allViewModels = arrayOf<LifecycleEventObserver>(hostVM, bannerVM, visibilityGroupVM, interactionsGroupVM,
            accountGroupVM, cacheGroupVM,
            contentGroupVM, supportGroupVM, loginGroupVM)
        allViewModels.forEach { observer ->
            viewLifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    /**
     * activityConfiguration and pageConfiguration run before super.onCreate, with empty
     * configuration blocks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activityConfiguration { }
        pageConfiguration { }
        super.onCreate(savedInstanceState)
        // Register every item of the content groups with this page
        var items = topGroupVM.state.items + accountGroupVM.state.items
        // The first read of each delegated group property happens in this chain, so those models
        // already exist during onCreate. The order here is top, account, visibility, interactions,
        // content, cache, support. This differs from renderSettingsContent, which puts cache
        // before content and also includes the banner. For example, with 2 top items and 3 account
        // items the merge starts from a list of 5.
        items = SettingsItemMerger.merge(items, visibilityGroupVM.state)
        items = SettingsItemMerger.merge(items, interactionsGroupVM.state)
        items = SettingsItemMerger.merge(items, contentGroupVM.state)
        items = SettingsItemMerger.merge(items, cacheGroupVM.state)
        items = SettingsItemMerger.merge(items, supportGroupVM.state)
        for (item in items) {
            // Registration is keyed to this fragment, and every merged item is registered once per
            // onCreate.
            SettingItemRegistry.register(this, item)
        }
        val loginState = loginGroupVM.state
        // The switch-account delegate is only built when the login group asks for that cell. A
        // null SharedVMScope.DEFAULT selects the Fragment-level store, lifecycle, argument, host
        // and receiver providers with the flag true. Otherwise the AssemVMProviders store and
        // lifecycle providers are used together with Fragment providers flagged false.
        if (loginState.showSwitchAccount) {
            val switchAccountClass = SwitchAccountVM::class
            if (SharedVMScope.DEFAULT == null) {
                AssemVMLazy(
                    AssemVMProviders.viewModelClassProvider(this, switchAccountClass),
                    { switchAccountClass.java.name },
                    DefaultVMFactory(),
                    FragmentStoreOwnerProvider(this, true),
                    FragmentLifecycleOwnerProvider(this, true),
                    { this },
                    { state, _ -> state },
                    FragmentArgumentsProvider(this, true),
                    FragmentHostProvider(this, true),
                    FragmentReceiverProvider(this, true)
                )
            } else {
                AssemVMLazy(
                    AssemVMProviders.viewModelClassProvider(this, switchAccountClass),
                    { switchAccountClass.java.name },
                    DefaultVMFactory(),
                    AssemVMProviders.viewModelStoreOwnerProvider(this),
                    AssemVMProviders.lifecycleOwnerProvider(this),
                    { this },
                    { state, _ -> state },
                    FragmentArgumentsProvider(this, false),
                    FragmentHostProvider(this, false),
                    FragmentReceiverProvider(this, false)
                )
            }
        }
        // Uses the same provider choice on SharedVMScope.DEFAULT as the switch-account branch
        // above, but for the logout cell and gated on showLogout. Both flags may be true, in which
        // case both delegates are built.
        if (loginState.showLogout) {
            val logoutClass = LogoutVM::class
            if (SharedVMScope.DEFAULT == null) {
                AssemVMLazy(
                    AssemVMProviders.viewModelClassProvider(this, logoutClass),
                    { logoutClass.java.name },
                    DefaultVMFactory(),
                    FragmentStoreOwnerProvider(this, true),
                    FragmentLifecycleOwnerProvider(this, true),
                    { this },
                    { state, _ -> state },
                    FragmentArgumentsProvider(this, true),
                    FragmentHostProvider(this, true),
                    FragmentReceiverProvider(this, true)
                )
            } else {
                AssemVMLazy(
                    AssemVMProviders.viewModelClassProvider(this, logoutClass),
                    { logoutClass.java.name },
                    DefaultVMFactory(),
                    AssemVMProviders.viewModelStoreOwnerProvider(this),
                    AssemVMProviders.lifecycleOwnerProvider(this),
                    { this },
                    { state, _ -> state },
                    FragmentArgumentsProvider(this, false),
                    FragmentHostProvider(this, false),
                    FragmentReceiverProvider(this, false)
                )
            }
        }
        // The page is registered with BtmSDK under a fixed page id, after the item registration
        // above, with null as the final argument.
        BtmSDK.registerBtmPageOnCreate(this, "a2270.b4907", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = hostVM
        // Both subscriptions use the default config and pass empty callbacks. The calls still tie
        // the two selectors to this fragment as the receiver.
        selectSubscribe(model, PendingActionSelector, SubscribeConfigs.defaultConfig()) { _, _ -> }
        selectSubscribe(model, PageEventSelector, SubscribeConfigs.defaultConfig()) { _, _ -> }
        val intent = activity?.intent
        EventBus.getDefault().LJIJJ(model.eventSubscriber)
        // The settings watcher and the event subscriber are registered on global singletons.
        // Neither is released in onDestroyView, which only removes lifecycle observers.
        SettingsManagerProxy.inst().registerSettingsWatcher(model.settingsWatcher, false)
        // The static listener of SettingsStatusLoader is cleared first, and the host model's
        // statusListener is then passed directly to load with the flag true.
        SettingsStatusLoader.listener = null
        SettingsStatusLoader.load(null, model.statusListener, true)
        model.loadSettings()
        if (intent != null) {
            // A missing extra reads as 0, so both tag-info flags are set only when the caller
            // passes exactly 1. The two flags are applied as two separate setState calls.
            if (intent.getIntExtra("show_tag_info", 0) == 1) {
                model.setState { copy(showTagInfo = true) }
                model.setState { copy(showTagInfoGuide = true) }
            }
            // Any exception while reading the extra is turned into null, which leaves
            // highlightItemKey unchanged. When a key is present it is stored as-is, without any
            // check that it matches an item.
            val highlightKey = try {
                intent.getStringExtra("scroll_to_item_and_highlight")
            } catch (e: Exception) {
                null
            }
            if (highlightKey != null) {
                model.setState { copy(highlightItemKey = highlightKey) }
            }
        }
        // Log the pro-account experiment flags on entering the page
        val serverExp = ExperimentManager.getInstance().getBooleanValue(31744, "verify_proaccount_server_exp", true, false)
        // All three flags are read with the same numeric id and the same two trailing arguments.
        // Only the key string changes between the calls.
        val preciseExp = ExperimentManager.getInstance().getBooleanValue(31744, "verify_proaccount_precise_exp", true, false)
        val preciseDidExp = ExperimentManager.getInstance().getBooleanValue(31744, "verify_proaccount_precise_did_exp", true, false)
        val params = EventMapBuilder()
        // Each boolean is logged as the text "true" or "false".
        params.appendParam("verify_proaccount_server_exp", serverExp.toString())
        params.appendParam("verify_proaccount_precise_exp", preciseExp.toString())
        params.appendParam("verify_proaccount_precise_did_exp", preciseDidExp.toString())
        EventLogger.onEventV3("proaccount_enter_for_experiment", params.params)
        // Observers are added only after the subscriptions, the settings load and the intent state
        // are set up. They attach to viewLifecycleOwner, so they follow the view's lifetime rather
        // than the fragment's.
        val allViewModels = arrayOf<LifecycleEventObserver>(hostVM, bannerVM, accountGroupVM, visibilityGroupVM,
            interactionsGroupVM, cacheGroupVM, contentGroupVM,
            supportGroupVM, loginGroupVM)
        allViewModels.forEach { observer ->
            viewLifecycleOwner.lifecycle.addObserver(observer)
        }
        // The privacy service is attached only when the gate is enabled and pluggableSpi returns a
        // non-null implementation. If either check fails, the page runs without it.
        if (PrivacySettingGate.isEnabled()) {
            pluggableSpi(IPrivacySettingAPIService::class.java)?.let { service ->
                service.attachSettingsPage(view.context, this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 19 with RESULT_OK triggers the update handling and the click event.
        // Any other code or result is left to super.onActivityResult alone.
        when (requestCode) {
            19 -> if (resultCode == Activity.RESULT_OK) {
                ServiceManager.get().getService(IUgCommonService::class.java).handleAppUpdate()
                EventReporter.reportCommonEvent("app_update_click")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            fitsSystemWindows = true
            // The content lambda reads the delegated fields directly, so the same model instances
            // held by the fragment are passed into the Compose tree.
            setupContent(this, ContentMode.Auto) {
                renderSettingsContent(
                    model = hostVM,
                    bannerVM = bannerVM,
                    topGroupVM = topGroupVM,
                    accountGroupVM = accountGroupVM,
                    visibilityGroupVM = visibilityGroupVM,
                    interactionsGroupVM = interactionsGroupVM,
                    cacheGroupVM = cacheGroupVM,
                    contentGroupVM = contentGroupVM,
                    supportGroupVM = supportGroupVM
                )
            }
        }
        // Any exception from the owner wiring or the host binding is caught and dropped. The
        // ComposeView is returned either way, possibly without some of these owners set.
        Result.runCatching {
            composeView.setViewTreeLifecycleOwner(viewLifecycleOwner)
            composeView.setViewTreeViewModelStoreOwner(this)
            // The saved-state registry owner is attached as a view tag under that resource id,
            // with this fragment as the value.
            composeView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            // The activity is passed through a safe cast, so a host activity that is not an
            // ActivityHost is bound as null.
            ActivityHostBinder.bind(activity as? ActivityHost)
        }
        return composeView
    }

    /**
     * Builds the screen from the models it is given. The fragment passes its own fields, so the
     * collected states belong to the same instances the fragment observes.
     */
    @Composable
    fun renderSettingsContent(
        model: SettingsRvmpComposeViewModel,
        bannerVM: SettingsBannerVM,
        topGroupVM: TopGroupVM,
        accountGroupVM: AccountGroupVM,
        visibilityGroupVM: VisibilityGroupVM,
        interactionsGroupVM: InteractionsGroupVM,
        cacheGroupVM: CacheGroupVM,
        contentGroupVM: ContentGroupVM,
        supportGroupVM: SupportGroupVM
    ) {
        // Each call yields a state holder whose value is read below. Reading .value makes this
        // composable recompose when that model's state changes.
        val hostState = collectAssemState(model)
        val bannerState = collectAssemState(bannerVM)
        val topState = collectAssemState(topGroupVM)
        val accountState = collectAssemState(accountGroupVM)
        val visibilityState = collectAssemState(visibilityGroupVM)
        val interactionsState = collectAssemState(interactionsGroupVM)
        val cacheState = collectAssemState(cacheGroupVM)
        val contentState = collectAssemState(contentGroupVM)
        val supportState = collectAssemState(supportGroupVM)

        // The keys are the eight group state values but not the host state, so the merge and sort
        // run again only when a group state changes. Changes to the host state alone reuse the
        // cached list.
        val mergedItems = remember(
            bannerState.value, topState.value, accountState.value, visibilityState.value,
            interactionsState.value, cacheState.value, contentState.value, supportState.value
        ) {
            var items = bannerState.value.items + topState.value.items
            items = SettingsItemMerger.merge(items, accountState.value)
            items = SettingsItemMerger.merge(items, visibilityState.value)
            items = SettingsItemMerger.merge(items, interactionsState.value)
            items = SettingsItemMerger.merge(items, cacheState.value)
            items = SettingsItemMerger.merge(items, contentState.value)
            items = SettingsItemMerger.merge(items, supportState.value)
            // sortedBy is stable, so items with equal priority keep their merge order. For
            // example, a banner item and a top item that both have priority 0 stay with the banner
            // item first.
            items.sortedBy { it.priority }
        }

        // Exposes the host model to every composable under SettingsScreen without passing it as a
        // parameter. The host state itself is passed explicitly alongside the merged items.
        CompositionLocalProvider(LocalSettingsViewModel provides model) {
            SettingsScreen(items = mergedItems, hostState = hostState)
        }
    }

    /**
     * The fragment reports itself as its own actual lifecycle owner, holder, receiver and receiver
     * holder.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): AssemReceiver = this

    override fun getActualReceiverHolder(): AssemReceiverHolder<AssemReceiver> = this

    /**
     * No host lifecycle owner and no receiver for a host view model are reported, so the fragment
     * itself serves as the owner and receiver for the page's models.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): AssemReceiver? = null

    /**
     * Reports true for getUniqueOnlyDefault.
     */
    override fun getUniqueOnlyDefault(): Boolean = true

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpPTs6JiJiPCZ9OjHELIOSMhOSw8JTUjOip9GyA4PSY9LzYPJiIjJzYpGzk+OAM+KCg+LSs4"
    }
}
