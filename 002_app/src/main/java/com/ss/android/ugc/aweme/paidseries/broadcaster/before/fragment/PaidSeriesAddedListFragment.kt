/*
 * Shows the list of paid series attached to a live room and keeps it in sync with a ViewModel
 * created for this fragment's own scope. onCreateView inflates the layout and caches its views;
 * onViewCreated sets the title, guidance image and retry click, then subscribes to ViewModel
 * states. Select and remove events edit the ViewModel's data, while add and refresh events trigger
 * a server reload through loadPaidSeriesList. List results switch between the content container
 * and the empty container. Loading starts in onResume, so every return to the page fetches again.
 */
package com.ss.android.ugc.aweme.paidseries.broadcaster.before.fragment

import app.ActivityHostBinder
import app.ActivityScope
import app.AddedSeriesAddState
import app.AddedSeriesRemoveState
import app.AddedSeriesSelectState
import app.AssemVMLazyHelper
import app.AssemViewModelFactory
import app.ButtonView
import app.ui.CollectionAdapter
import app.ComputationScheduler
import app.FragmentScope
import app.HostActivity
import app.HostScope
import app.ImageLoader
import app.KtDarkModeUtil
import app.LifecycleHolder
import app.LifecycleHolderProvider
import app.LifecycleOwnerProvider
import app.ListEmptyState
import app.ListErrorState
import app.ListLoadedState
import app.ListRefreshState
import app.LoadingView
import app.NavActions
import app.NavBarItemModel
import app.ReceiverHolder
import app.ReceiverHolderProvider
import app.ReceiverProvider
import app.SchedulerProvider
import app.StatusView
import app.StoreOwnerProvider
import app.SubscriptionConfigs
import app.SubscriptionReceiver
import app.ViewModelLazyFactory
import app.ViewModelSubscriber
import app.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.experiment.PaidContentImageSettings
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.net.ui.INetworkStandardUIService
import com.ss.android.ugc.aweme.paidseries.broadcaster.before.viewmodel.PaidSeriesAddedSeriesViewModel

import online.lihon.tiktok.R

/**
 * 已添加的付费系列列表页
 */
class PaidSeriesAddedListFragment : Fragment(), ViewModelSubscriber {

    /**
     * View references are nullable and filled in onCreateView; every later use goes through a safe
     * call, so code that runs while a view is null simply skips it.
     */
    var navBar: TuxNavBar? = null
    var linkTextView: TuxTextView? = null
    var contentContainer: ViewGroup? = null
    var emptyContainer: ViewGroup? = null
    var emptyLoadingView: StatusView? = null
    var emptyImageView: SmartImageView? = null
    var emptyTextView: TuxTextView? = null
    var seriesRecyclerView: RecyclerView? = null
    var refreshLayout: ButtonView? = null
    var loadingView: LoadingView? = null

    val networkService: INetworkStandardUIService by lazy {
        ServiceManager.get().getService(INetworkStandardUIService::class.java)
    }

    /**
     * A fragment built without an arguments bundle falls back to room 0, and that id is what
     * loadPaidSeriesList requests.
     */
    val roomId: Long by lazy {
        arguments?.getLong("room_id") ?: 0L
    }

    /**
     * The true default applies only when the arguments bundle is null; a bundle lacking the key
     * makes Bundle.getBoolean return false.
     */
    val isBeforeLive: Boolean by lazy {
        arguments?.getBoolean("is_before_live") ?: true
    }

    // 按作用域创建 ViewModel 的延迟实例
    val vm: PaidSeriesAddedSeriesViewModel by run {
        // The scope is fixed to FragmentScope, so the when below takes its FragmentScope branch.
        val scope: Any = FragmentScope
        val vmClass = PaidSeriesAddedSeriesViewModel::class
        val keyFactory = { vmClass.java.name }
        when {
            scope == ActivityScope -> AssemVMLazy(
                AssemVMLazyHelper.viewModelClass(this, vmClass), keyFactory, AssemViewModelFactory(),
                StoreOwnerProvider(this, true), LifecycleOwnerProvider(this, true),
                { requireActivity().intent?.extras }, { this },
                ReceiverProvider(this, true), ReceiverHolderProvider(this, true),
                LifecycleHolderProvider(this, true)
            )
            scope is HostScope -> ViewModelLazyFactory.create(
                this, scope, AssemVMLazyHelper.viewModelClass(this, vmClass), keyFactory,
                { arguments }, { this }, null, null, null
            )
            // This branch uses the fragment's own store and lifecycle owners and the fragment
            // arguments, and passes false to the receiver and holder providers where the
            // ActivityScope branch passes true.
            scope == FragmentScope -> AssemVMLazy(
                AssemVMLazyHelper.viewModelClass(this, vmClass), keyFactory, AssemViewModelFactory(),
                AssemVMLazyHelper.storeOwnerProvider(this), AssemVMLazyHelper.lifecycleOwnerProvider(this),
                { arguments }, { this },
                ReceiverProvider(this, false), ReceiverHolderProvider(this, false),
                LifecycleHolderProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * The adapter is built on first access, normally the first list result; requireContext throws
     * if the fragment is detached at that moment.
     */
    val adapter: CollectionAdapter by lazy {
        CollectionAdapter(
            vm, roomId, isBeforeLive,
            this, requireContext()
        )
    }

    /**
     * The fragment itself serves as lifecycle owner, holder, receiver and receiver holder for the
     * subscriptions made in onViewCreated.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleHolder
        get() = this

    override val actualReceiver: SubscriptionReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<SubscriptionReceiver>
        get() = this

    /**
     * No host lifecycle or host receiver is supplied, matching a ViewModel that is not host
     * scoped.
     */
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: SubscriptionReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated unattached; the fragment manager adds it to the container.
        val view = ViewUtils.inflate(
            inflater,
            R.layout.bib,
            container,
            false
        )
        navBar = view.findViewById(R.id.qs5)
        linkTextView = view.findViewById(R.id.qs7)
        contentContainer = view.findViewById(R.id.qs6)
        emptyContainer = view.findViewById(R.id.qs3)
        emptyLoadingView = view.findViewById(R.id.qs9)
        emptyImageView = view.findViewById(R.id.qs4)
        emptyTextView = view.findViewById(R.id.qs2)
        seriesRecyclerView = view.findViewById(R.id.qsa)
        refreshLayout = view.findViewById(R.id.qs1)
        loadingView = view.findViewById(R.id.qs_)
        // 为视图树绑定生命周期与 ViewModel 所有者
        runCatching {
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            // activity is cast with as?, so bind receives null when the host activity is not a
            // HostActivity.
            ActivityHostBinder.bind(activity as? HostActivity)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Title and link text are set only when the status view was found and has a context; the
        // title starts at a count of 0 until a list arrives.
        emptyLoadingView?.context?.let { context ->
            updateNavTitle(0)
            linkTextView?.text = context.getString(
                R.string.elk,
                "tiktok.com/series"
            )
        }

        // A null context yields false here, so the light image is chosen.
        val isDarkMode = context?.let { KtDarkModeUtil.isDarkMode(it) } == true
        val request = ImageLoader.load(
            if (isDarkMode) PaidContentImageSettings.get().sellingSeriesGuidanceImage.dark
            else PaidContentImageSettings.get().sellingSeriesGuidanceImage.light
        )
        request.into(emptyImageView)
        ViewUtils.display(request)

        // 显示空白加载
        emptyLoadingView?.showLoading()
        // The retry button repeats the server fetch and does not reuse cached data.
        refreshLayout?.let {
            ViewUtils.setOnClick(it) {
                loadPaidSeriesList()
            }
        }

        // Selecting a series adds it in the ViewModel, and removing one deletes it there; neither
        // contacts the server from this fragment.
        selectSubscribe(vm, AddedSeriesSelectState, SubscriptionConfigs.create()) {
            vm.addSeries(it)
        }

        selectSubscribe(vm, AddedSeriesRemoveState, SubscriptionConfigs.create()) {
            vm.removeSeries(it)
        }

        // An add event reloads the whole list from the server, not just the added item.
        selectSubscribe(vm, AddedSeriesAddState, SubscriptionConfigs.create()) {
            loadPaidSeriesList()
        }

        // On success the content view replaces the empty view and the title shows the count; for
        // example, a list of 3 series formats R.string.eld with 3.
        vm.asyncSubscribe(ListLoadedState, onError = {
            loadingView?.visibility = View.GONE
        }, onLoading = {
            loadingView?.visibility = View.VISIBLE
        }, onSuccess = { list ->
            contentContainer?.visibility = View.VISIBLE
            emptyContainer?.visibility = View.GONE
            adapter.setItems(list)
            updateNavTitle(list.size)
            loadingView?.visibility = View.GONE
        })

        // An error shows the same empty screen as an empty result and resets the title count to 0.
        vm.asyncSubscribe(ListErrorState, onError = {
            loadingView?.visibility = View.GONE
        }, onLoading = {
            loadingView?.visibility = View.VISIBLE
        }, onSuccess = {
            contentContainer?.visibility = View.GONE
            emptyContainer?.visibility = View.VISIBLE
            adapter.setItems(emptyList())
            updateNavTitle(0)
            loadingView?.visibility = View.GONE
        })

        // A refresh success only starts another server fetch; the visible list changes only when
        // that fetch reports loaded or error.
        vm.asyncSubscribe(ListRefreshState, onError = {
            loadingView?.visibility = View.GONE
        }, onLoading = {
            loadingView?.visibility = View.VISIBLE
        }, onSuccess = {
            loadingView?.visibility = View.GONE
            loadPaidSeriesList()
        })

        vm.asyncSubscribe(ListEmptyState, onError = {
            loadingView?.visibility = View.GONE
        }, onLoading = {
            loadingView?.visibility = View.VISIBLE
        }, onSuccess = {
            contentContainer?.visibility = View.GONE
            emptyContainer?.visibility = View.VISIBLE
            adapter.setItems(emptyList())
            updateNavTitle(0)
            loadingView?.visibility = View.GONE
        })
    }

    /**
     * Each call replaces the whole nav action set with a single end button, and it does nothing
     * when the fragment has no context or no nav bar.
     */
    fun updateNavTitle(seriesNum: Int) {
        val context = context ?: return
        val bar = navBar ?: return
        bar.setNavActions(NavActions().apply {
            endBtn = NavBarItemModel().apply {
                text = context.getString(
                    R.string.eld,
                    seriesNum
                )
            }
        })
    }

    /**
     * The request for this room's series is given ComputationScheduler and SchedulerProvider in
     * turn, then success and failure callbacks; the resulting subscription is registered with the
     * ViewModel's disposeOnClear.
     */
    fun loadPaidSeriesList() {
        val model = vm
        model.disposeOnClear(
            model.repository().api()
                .getLivePaidSeriesList(roomId)
                .LJJIJIIJI(ComputationScheduler.get())
                .LJJ(SchedulerProvider.get())
                .LJJIIZI({
                    // Results go to onListLoaded and failures to onListError, which feed the
                    // states observed in onViewCreated.
                    model.onListLoaded(it)
                }, {
                    model.onListError(it)
                })
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display, since onViewCreated starts no fetch
        // itself.
        loadPaidSeriesList()
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUtICsgLTclLDx9KjcjKCswKTY4LDHELIOS19KiAqJj02ZiM+KCg+LSs4Zx8yISEfLD06LTYNLSs2LAklOjsVOiQrJCo9PA=="

        /**
         * The factory writes the two keys read by the roomId and isBeforeLive lazy properties, so
         * instances created here never use their fallback values.
         */
        fun newInstance(roomId: Long, isBeforeLive: Boolean): PaidSeriesAddedListFragment {
            return PaidSeriesAddedListFragment().apply {
                arguments = Bundle().apply {
                    putLong("room_id", roomId)
                    putBoolean("is_before_live", isBeforeLive)
                }
            }
        }
    }

}
