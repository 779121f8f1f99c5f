/*
 * Shows recommended songs in a three-column grid backed by ForYouListViewModel. It listens to the
 * activity-scoped main-page view model for status, loading and avatar events, and to its own list
 * view model for response and view-state events. When the items are null or empty it hides the
 * grid and shows the empty text, plus a status view with a retry action; otherwise it does the
 * reverse. The view references are found in onViewCreated, and until then the empty-state methods
 * change nothing on screen.
 */
package com.ss.android.ugc.aweme.music.mymusic.tab.foryou

import android.view.View
import app.ui.ActivityScope
import app.ui.AssemViewModelFactory as AssemVMFactory
import app.ui.AvatarEvent
import app.ui.AvatarHandler
import app.ui.DispatcherProvider
import app.ui.EmptyAction
import app.ui.ErrorHandler
import app.ui.FailureHandler
import app.ui.ForYouVMDefaults
import app.ui.ForYouVMKeyProvider
import app.ui.ForYouVMOwnerProvider
import app.ui.ListConfig
import app.ui.ListContent
import app.ui.ListContentCallback
import app.ui.ListContentOwner
import app.ui.ListItem2
import app.ui.ListLoadEvent
import app.ui.ListRefreshHandler
import app.ui.ListSupportFactory
import app.ui.LoadingHandler
import app.ui.MainPageEvent
import app.ui.MainPageVMDefaults
import app.ui.MainPageVMKeyProvider
import app.ui.NullListener
import app.ui.ParentScopeLookup
import app.ui.PowerListView
import app.ui.ResponseEvent
import app.ui.RetryAction
import app.ui.StatusHandler
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SuccessHandler
import app.ui.VMScopes
import app.ui.ViewModelFactoryLookup
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelStoreFactory
import app.ui.ViewStateEvent
import app.ui.gone
import app.ui.invisible
import app.ui.subscribe
import app.ui.visible
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.dsp.common.footer.MusicDspFooterCell
import com.ss.android.ugc.aweme.music.mymusic.main.MyMusicMainPageViewModel
import online.lihon.tiktok.R

class ForYouListAssem : UIListContentAssem<ForYouListViewModel>(),
    ListContentOwner {

    /**
     * Created lazily under ActivityScope through the factory key, so its lifetime follows the
     * activity rather than this assem.
     */
    private val mainPageVM: MyMusicMainPageViewModel by run {
        val vmClass = MyMusicMainPageViewModel::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.keyFactory(this, vmClass),
            ActivityScope,
            VMScopes.DEFAULT,
            MainPageVMKeyProvider(vmClass),
            MainPageVMDefaults,
            null,
            true
        )
    }

    /**
     * Built lazily and registered with the factory under the same key before it is returned, so
     * lookups through that key reach this instance.
     */
    override val vm: ForYouListViewModel by run {
        val vmClass = ForYouListViewModel::class
        val keyFactory = AssemVMFactory.keyFactory(this, vmClass)
        val vmLazy = AssemVMLazy(
            keyFactory,
            ForYouVMKeyProvider(vmClass),
            ViewModelStoreFactory(),
            AssemVMFactory.ownerSupplier(this),
            AssemVMFactory.slugSupplier(this),
            ForYouVMOwnerProvider(this),
            ForYouVMDefaults,
            ViewModelOwnerFactory(this),
            ViewModelFactoryLookup(this),
            ParentScopeLookup(this)
        )
        AssemVMFactory.register(this, keyFactory, vmLazy)
        vmLazy
    }

    /**
     * Built on first access; getListAssem and createListContent both hand out this one instance.
     */
    private val listSupport: PowerListView by lazy(ListSupportFactory(this))

    /**
     * Null until onViewCreated finds them, and every later use goes through a safe call, so calls
     * made earlier do nothing to these views.
     */
    private var statusView: StatusView? = null
    private var emptyView: View? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        statusView = rootView.findViewById(R.id.sv_for_you_status)
        emptyView = rootView.findViewById(R.id.tv_for_you_empty)

        mainPageVM.asyncSubscribe(MainPageEvent, this, onSuccess = StatusHandler(this))

        subscribe(mainPageVM, ListLoadEvent, action = LoadingHandler(this))

        // Avatar events are handled on the main dispatcher, while the other plain subscriptions
        // use the default.
        subscribe(mainPageVM, AvatarEvent, DispatcherProvider.mainDispatcher(), action = AvatarHandler(this))

        vm.asyncSubscribe(
            ResponseEvent,
            this,
            onError = FailureHandler(this),
            onLoading = SuccessHandler(this),
            onSuccess = ErrorHandler(this)
        )

        // View-state changes of the list view model are passed to the refresh handler tied to this
        // assem.
        subscribe(vm, ViewStateEvent, action = ListRefreshHandler(this))
    }

    /**
     * The grid is made invisible, not gone, so it keeps its space while the empty text and status
     * view are shown.
     */
    fun showEmptyState() {
        getListAssem().invisible()
        emptyView?.visible()

        statusView?.let { sv ->
            sv.setStatus(StatusModel().apply {
                title = sv.context.getString(R.string.dsp_for_you_empty)
                listener = NullListener
                emptyAction = EmptyAction()
                retryAction = RetryAction(this@ForYouListAssem)
            })
        }
    }

    override fun createListContent(): ListContent {
        return ListContent(getListAssem(), ListContentCallback(this))
    }

    override fun getListAssem(): PowerListView {
        return listSupport
    }

    /**
     * Layout settings for the grid: three columns with a footer cell and no pull-to-refresh.
     */
    fun getListConfig(): ListConfig {
        return ListConfig().apply {
            showFooter = true
            refreshEnabled = false
            columnCount = 3
            footerClass = MusicDspFooterCell::class.java
        }
    }

    /**
     * Null and empty lists both count as empty. For example, an empty list shows the empty state,
     * while a list with one item takes the empty text out of the layout (gone) and shows the grid
     * again.
     */
    fun updateEmptyVisibility(items: List<ListItem2>?) {
        if (items.isNullOrEmpty()) {
            showEmptyState()
        } else {
            emptyView?.gone()
            getListAssem().visible()
        }
    }
}
