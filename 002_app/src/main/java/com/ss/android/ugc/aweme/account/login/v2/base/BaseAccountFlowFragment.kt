/*
 * Gives a family of flow fragments one place to read their launch arguments, build helper objects
 * and reach their view models. Each getter takes one of two paths, fixed at construction by
 * initMode: it reads a LazyValue delegate, or it fills a nullable cache field on first call, so
 * each value is computed at most once per fragment. Interface overrides such as getEnterFromParam
 * or scene simply forward to these getters. Callbacks registered with addPendingTask are held
 * until onDestroyView cancels and removes them. Results leave the fragment as bundles posted to an
 * activity-scoped ActionResultModel.
 */
package com.ss.android.ugc.aweme.account.login.v2.base

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.AccountConfig
import app.ui.AccountConfigFactory
import app.ui.AccountFlowHost
import app.ui.AccountFlowViewHost
import app.ui.BindPageSource
import app.ui.DataHelper
import app.ui.DataHelperFactory
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.NextPageType
import app.ui.OneTapLoginCallback
import app.ui.SharedHelper
import app.ui.SharedHelperImpl
import app.ui.TaskResult
import app.ui.UnknownStateException
import app.ui.ViewHelper
import app.ui.ViewHelperFactory
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.account.model.AccountSelectionOption
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment

/**
 * Subclasses supply only onBackPressed. The rest of the AccountFlowViewHost and AccountFlowHost
 * contract is met here by forwarding to the getters below.
 */
abstract class BaseAccountFlowFragment : AmeBaseFragment(), AccountFlowViewHost, AccountFlowHost {

    /**
     * The nullable cache fields below are used only when initMode is zero or positive, and null
     * means not yet computed. Once an empty string or false is stored, it is returned without the
     * arguments being read again.
     */
    @JvmField
    var viewHelperCache: ViewHelper? = null

    @JvmField
    var selectionParamsCache: Map<String, String>? = null

    @JvmField
    var dataHelperCache: DataHelper? = null

    @JvmField
    var sharedHelperCache: SharedHelper? = null

    @JvmField
    var isOrgAccountCache: Boolean? = null

    @JvmField
    var previousPageCache: NextPageType? = null

    @JvmField
    var accountSelectionOptionCache: AccountSelectionOption? = null

    @JvmField
    var profileBindFromCache: String? = null

    @JvmField
    var channelCache: String? = null

    @JvmField
    var enterMethodCache: String? = null

    @JvmField
    var configCache: AccountConfig? = null

    @JvmField
    var currentSceneCache: BindPageSource? = null

    @JvmField
    var sendMethodCache: String? = null

    @JvmField
    var enterFromCache: String? = null

    @JvmField
    var currentPageCache: NextPageType? = null

    @JvmField
    var pageCache: String? = null

    @JvmField
    var loginPanelTypeCache: String? = null

    /**
     * Allocated by the first addPendingTask call, and emptied but kept by cancelPendingTasks.
     */
    @JvmField
    var pendingTasks: ArrayList<OneTapLoginCallback<out TaskResult>>? = null

    // A negative mode reads every value through the lazy delegates below;
    // otherwise values are read from the arguments on first use and cached in the fields above.
    @JvmField
    val initMode: Int = FeatureFlags52.lazyInitMode

    /**
     * Scoped to the activity's store, creation extras and factory, so every fragment of the same
     * activity that resolves AccountFlowSharedViewModel this way gets the same instance. The
     * producers call requireActivity(), which throws when the fragment is not attached, so the
     * value must only be read while attached.
     */
    @JvmField
    val sharedViewModelLazy: ViewModelLazy<AccountFlowSharedViewModel> = OwnerResolver.resolve(
        this,
        AccountFlowSharedViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Scoped to this fragment rather than the activity, so each fragment instance gets its own
     * AccountFlowFragmentViewModel.
     */
    @JvmField
    val panelViewModelLazy: ViewModelLazy<AccountFlowFragmentViewModel> = run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = LazyFactory.createWithMode(LazyMode.NONE) { ownerProducer() }
        // If the owner does not implement HasDefaultViewModelProviderFactory, empty creation
        // extras and this fragment's own default factory are used instead.
        OwnerResolver.resolve(
            this,
            AccountFlowFragmentViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        )
    }

    /**
     * Every LazyValue field is created only when initMode is negative and is null otherwise.
     * Getters dereference them with !! only behind the same initMode < 0 check, and initMode is a
     * val, so the two cannot disagree. Property initializers run in declaration order, so initMode
     * must stay above these fields. A missing current_page key passes NextPageType.NONE.value to
     * NextPageType.from.
     */
    @JvmField
    val currentPageLazy: LazyValue<NextPageType>? = if (initMode < 0) LazyFactory.createValue {
        NextPageType.from(arguments?.getInt("current_page", NextPageType.NONE.value) ?: NextPageType.NONE.value)
    } else null

    @JvmField
    val enterTypeLazy: LazyValue<String>? = if (initMode < 0) LazyFactory.createValue {
        arguments?.getString("enter_type") ?: ""
    } else null

    @JvmField
    val profileBindFromLazy: LazyValue<String>? = if (initMode < 0) LazyFactory.createValue {
        arguments?.getString("profile_bind_from") ?: ""
    } else null

    @JvmField
    val enterFromLazy: LazyValue<String>? = if (initMode < 0) LazyFactory.createValue {
        arguments?.getString("enter_from") ?: ""
    } else null

    @JvmField
    val enterMethodLazy: LazyValue<String>? = if (initMode < 0) LazyFactory.createValue {
        arguments?.getString("enter_method") ?: ""
    } else null

    @JvmField
    val sendMethodLazy: LazyValue<String>? = if (initMode < 0) LazyFactory.createValue {
        arguments?.getString("send_method") ?: ""
    } else null

    @JvmField
    val pageLazy: LazyValue<String>? = if (initMode < 0) LazyFactory.createValue {
        arguments?.getString("page") ?: ""
    } else null

    /**
     * Read once while the fragment is being constructed, regardless of initMode. It holds whatever
     * arguments contains at that moment and is never read again.
     */
    @JvmField
    val enterType: String = arguments?.getString("enter_type") ?: ""

    @JvmField
    val loginPanelTypeLazy: LazyValue<String>? = if (initMode < 0) LazyFactory.createValue {
        arguments?.getString("login_panel_type") ?: ""
    } else null

    @JvmField
    val channelLazy: LazyValue<String>? = if (initMode < 0) LazyFactory.createValue {
        arguments?.getString("channel") ?: ""
    } else null

    @JvmField
    val previousPageLazy: LazyValue<NextPageType>? = if (initMode < 0) LazyFactory.createValue {
        NextPageType.from(arguments?.getInt("previous_page", NextPageType.NONE.value) ?: NextPageType.NONE.value)
    } else null

    @JvmField
    val configLazy: LazyValue<AccountConfig>? = if (initMode < 0) LazyFactory.createValue {
        AccountConfigFactory.create()
    } else null

    @JvmField
    val viewHelperLazy: LazyValue<ViewHelper>? = if (initMode < 0) LazyFactory.createValue {
        ViewHelperFactory.create()
    } else null

    @JvmField
    val dataHelperLazy: LazyValue<DataHelper>? = if (initMode < 0) LazyFactory.createValue {
        DataHelperFactory.create()
    } else null

    /**
     * Uses the same double-checked creation as getSharedHelper, locking on the SharedHelperImpl
     * class in both places, so both modes share one SharedHelperImpl.instance.
     */
    @JvmField
    val sharedHelperLazy: LazyValue<SharedHelper>? = if (initMode < 0) LazyFactory.createValue {
        SharedHelperImpl.instance ?: synchronized(SharedHelperImpl::class.java) {
            SharedHelperImpl.instance ?: SharedHelperImpl().also { SharedHelperImpl.instance = it }
        }
    } else null

    @JvmField
    val accountSelectionOptionLazy: LazyValue<AccountSelectionOption>? = if (initMode < 0) LazyFactory.createValue {
        arguments?.getParcelable<AccountSelectionOption>("account_selections_option")
            ?: AccountSelectionOption.IncludeOrgAccounts
    } else null

    /**
     * Goes through getAccountSelectionOption, which in this mode reads accountSelectionOptionLazy,
     * so the parcelable is unpacked once for both values. Only a TargetAccount option can yield
     * true.
     */
    @JvmField
    val isOrgAccountLazy: LazyValue<Boolean>? = if (initMode < 0) LazyFactory.createValue {
        (getAccountSelectionOption() as? AccountSelectionOption.TargetAccount)?.isOrgAccount ?: false
    } else null

    /**
     * Unlike isOrgAccountLazy, this reads the parcelable from arguments itself. Example: a
     * TargetAccount with uid "42" gives user_id=42 followed by enable_account_selection=1, in that
     * insertion order. IncludeOrgAccounts, a missing key or any other option gives only
     * enable_account_selection=1.
     */
    @JvmField
    val selectionParamsLazy: LazyValue<Map<String, String>>? = if (initMode < 0) LazyFactory.createValue {
        val params = LinkedHashMap<String, String>()
        val option = arguments?.getParcelable<AccountSelectionOption>("account_selections_option")
            ?: AccountSelectionOption.IncludeOrgAccounts
        if (option is AccountSelectionOption.TargetAccount) {
            params["user_id"] = option.uid
        }
        params["enable_account_selection"] = "1"
        params
    } else null

    @JvmField
    val currentSceneLazy: LazyValue<BindPageSource>? = if (initMode < 0) LazyFactory.createValue {
        BindPageSource.from(arguments?.getInt("current_scene", BindPageSource.NONE.value) ?: BindPageSource.NONE.value)
    } else null

    fun getSharedViewModel(): AccountFlowSharedViewModel {
        return sharedViewModelLazy.value
    }

    /**
     * The factory runs at most once per fragment in either mode; later calls return the stored
     * AccountConfig.
     */
    final override fun getConfig(): AccountConfig {
        if (initMode < 0) {
            return configLazy!!.value
        }
        return configCache ?: AccountConfigFactory.create().also { configCache = it }
    }

    final override fun getEnterFromParam(): String {
        return getEnterFrom()
    }

    final override fun getEnterMethodParam(): String {
        return getEnterMethod()
    }

    override fun getCurrentPageInfo(): NextPageType {
        return getCurrentPage()
    }

    /**
     * In cache mode, false is stored as a non-null Boolean, so a non-target option is not examined
     * again on later calls.
     */
    fun isOrgAccount(): Boolean {
        if (initMode < 0) {
            return isOrgAccountLazy!!.value
        }
        return isOrgAccountCache ?: run {
            val option = getAccountSelectionOption()
            if (option is AccountSelectionOption.TargetAccount) option.isOrgAccount else false
        }.also {
            isOrgAccountCache = it
        }
    }

    final override fun getPageName(): String {
        return getPage()
    }

    final override fun channel(): String {
        return getChannelArg()
    }

    final override fun db(): DataHelper {
        if (initMode < 0) {
            return dataHelperLazy!!.value
        }
        return dataHelperCache ?: DataHelperFactory.create().also { dataHelperCache = it }
    }

    /**
     * Returns the raw arguments, which is null when the fragment was created without any.
     */
    final override fun getExtras(): Bundle? {
        return arguments
    }

    final override fun getPanelType(): String {
        return getLoginPanelType()
    }

    final override fun getEnterType(): String {
        return enterType
    }

    /**
     * Pending callbacks are cancelled before the superclass tears the view down.
     */
    override fun onDestroyView() {
        cancelPendingTasks()
        super.onDestroyView()
    }

    final override fun getViewHelper(): ViewHelper {
        if (initMode < 0) {
            return viewHelperLazy!!.value
        }
        return viewHelperCache ?: ViewHelperFactory.create().also { viewHelperCache = it }
    }

    final override fun scene(): BindPageSource {
        return getCurrentScene()
    }

    final override fun getSharedHelper(): SharedHelper {
        if (initMode < 0) {
            return sharedHelperLazy!!.value
        }
        sharedHelperCache?.let { return it }
        // The unsynchronized null test skips the lock once an instance exists. The second test
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (SharedHelperImpl.instance == null) {
            synchronized(SharedHelperImpl::class.java) {
                if (SharedHelperImpl.instance == null) {
                    SharedHelperImpl.instance = SharedHelperImpl()
                }
            }
        }
        return SharedHelperImpl.instance.also { sharedHelperCache = it }
    }

    /**
     * Walks from the last index down to 0 so that removing the current element never shifts one
     * still to be visited; with three tasks the indices run 2, 1, 0 and the list ends empty. Tasks
     * already marked cancel are removed without cancel() being called again. This is a no-op if
     * nothing was ever added.
     */
    fun cancelPendingTasks() {
        val list = pendingTasks ?: return
        for (index in list.size - 1 downTo 0) {
            val task = ListProtector.get(list, index) as OneTapLoginCallback<*>
            if (!task.cancel) {
                task.cancel()
            }
            ListProtector.remove(list, index)
        }
    }

    final override fun getProfileBindFrom(): String {
        return getProfileBindFromArg()
    }

    fun getSelectionParams(): Map<String, String> {
        if (initMode < 0) {
            return selectionParamsLazy!!.value
        }
        // In cache mode, any option other than IncludeOrgAccounts or TargetAccount throws
        // UnknownStateException, whereas the lazy path simply omits user_id for it. The map is
        // cached only when it is built without throwing.
        return selectionParamsCache ?: run {
            val params = LinkedHashMap<String, String>()
            when (val option = arguments?.getParcelable<AccountSelectionOption>(
                "account_selections_option"
            ) ?: AccountSelectionOption.IncludeOrgAccounts) {
                is AccountSelectionOption.IncludeOrgAccounts -> {}
                is AccountSelectionOption.TargetAccount -> {
                    params["user_id"] = option.uid
                }
                else -> throw UnknownStateException()
            }
            params["enable_account_selection"] = "1"
            params
        }.also {
            selectionParamsCache = it
        }
    }

    /**
     * The list is created on first use, so pendingTasks stays null for fragments that never
     * register a task. Duplicate registrations are not filtered.
     */
    final override fun <T : TaskResult> addPendingTask(task: OneTapLoginCallback<T>) {
        if (pendingTasks == null) {
            pendingTasks = ArrayList()
        }
        pendingTasks?.add(task)
    }

    /**
     * Posts to actionResult on the activity-scoped ActionResultModel so that other fragments of
     * the same activity can observe it. postValue delivers the bundle on the main thread, and
     * nothing is posted when the fragment has no activity.
     */
    fun postActionResult(extras: Bundle) {
        activity?.let {
            ViewModelProviders.of(it).get(ActionResultModel::class.java).actionResult.postValue(extras)
        }
    }

    /**
     * Same path as postActionResult, but through secondaryResult.
     */
    final override fun postSecondaryResult(extras: Bundle) {
        activity?.let {
            ViewModelProviders.of(it).get(ActionResultModel::class.java).secondaryResult.postValue(extras)
        }
    }

    /**
     * Like the other string getters, a missing key or missing arguments gives "", and that empty
     * string is cached like any other value.
     */
    fun getChannelArg(): String {
        if (initMode < 0) {
            return channelLazy!!.value
        }
        return channelCache ?: run {
            arguments?.getString("channel") ?: ""
        }.also {
            channelCache = it
        }
    }

    /**
     * A missing previous_page key, or missing arguments, resolves through
     * NextPageType.from(NextPageType.NONE.value).
     */
    fun getPreviousPage(): NextPageType {
        if (initMode < 0) {
            return previousPageLazy!!.value
        }
        return previousPageCache ?: run {
            val value = arguments?.getInt("previous_page", NextPageType.NONE.value) ?: NextPageType.NONE.value
            NextPageType.from(value)
        }.also {
            previousPageCache = it
        }
    }

    fun getLoginPanelType(): String {
        if (initMode < 0) {
            return loginPanelTypeLazy!!.value
        }
        return loginPanelTypeCache ?: run {
            arguments?.getString("login_panel_type") ?: ""
        }.also {
            loginPanelTypeCache = it
        }
    }

    fun getAccountSelectionOption(): AccountSelectionOption {
        if (initMode < 0) {
            return accountSelectionOptionLazy!!.value
        }
        return accountSelectionOptionCache ?: run {
            arguments?.getParcelable<AccountSelectionOption>("account_selections_option")
                ?: AccountSelectionOption.IncludeOrgAccounts
        }.also {
            accountSelectionOptionCache = it
        }
    }

    /**
     * Open, so a subclass may return its own page name; getPageName goes through whichever
     * override is in effect.
     */
    open fun getPage(): String {
        if (initMode < 0) {
            return pageLazy!!.value
        }
        return pageCache ?: run {
            arguments?.getString("page") ?: ""
        }.also {
            pageCache = it
        }
    }

    fun getProfileBindFromArg(): String {
        if (initMode < 0) {
            return profileBindFromLazy!!.value
        }
        return profileBindFromCache ?: run {
            arguments?.getString("profile_bind_from") ?: ""
        }.also {
            profileBindFromCache = it
        }
    }

    /**
     * A missing current_scene key falls back to BindPageSource.NONE.value before conversion.
     */
    fun getCurrentScene(): BindPageSource {
        if (initMode < 0) {
            return currentSceneLazy!!.value
        }
        return currentSceneCache ?: run {
            val value = arguments?.getInt("current_scene", BindPageSource.NONE.value) ?: BindPageSource.NONE.value
            BindPageSource.from(value)
        }.also {
            currentSceneCache = it
        }
    }

    fun getSendMethod(): String {
        if (initMode < 0) {
            return sendMethodLazy!!.value
        }
        return sendMethodCache ?: run {
            arguments?.getString("send_method") ?: ""
        }.also {
            sendMethodCache = it
        }
    }

    fun getCurrentPage(): NextPageType {
        if (initMode < 0) {
            return currentPageLazy!!.value
        }
        return currentPageCache ?: run {
            val value = arguments?.getInt("current_page", NextPageType.NONE.value) ?: NextPageType.NONE.value
            NextPageType.from(value)
        }.also {
            currentPageCache = it
        }
    }

    /**
     * The base value is empty; subclasses may override it.
     */
    open fun getDefaultString(): String {
        return ""
    }

    fun getEnterFrom(): String {
        if (initMode < 0) {
            return enterFromLazy!!.value
        }
        return enterFromCache ?: run {
            arguments?.getString("enter_from") ?: ""
        }.also {
            enterFromCache = it
        }
    }

    fun getEnterMethod(): String {
        if (initMode < 0) {
            return enterMethodLazy!!.value
        }
        return enterMethodCache ?: run {
            arguments?.getString("enter_method") ?: ""
        }.also {
            enterMethodCache = it
        }
    }

    /**
     * The fragment itself serves as the parameter source, because it already exposes the
     * enter_from, enter_method and other getters.
     */
    final override fun getMobParams(): BaseAccountFlowFragment {
        return this
    }

    /**
     * Declared without a body, so every concrete subclass must implement it.
     */
    abstract fun onBackPressed(): Boolean
}
