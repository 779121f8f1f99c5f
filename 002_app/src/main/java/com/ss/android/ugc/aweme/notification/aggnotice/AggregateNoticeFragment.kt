/*
 * Shows an aggregated notice list page. The view model comes from an Assem lazy chosen by scope,
 * and the inflated layout is registered as owner of the view tree. onViewCreated then sets up the
 * nav bar from the title argument and copies the string arguments into the view model. With no
 * title the nav bar is left unconfigured. A lifecycle binding mirrors its boolean state into
 * AggNotice.notificationEnabled.
 */
package com.ss.android.ugc.aweme.notification.aggnotice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityScope
import app.ui.AssemFragmentHelper
import app.ui.DefaultVmFactory
import app.ui.DefaultVmInitializer
import app.ui.FragmentArgumentsProvider
import app.ui.FragmentContextProvider
import app.ui.FragmentLifecycleProvider
import app.ui.FragmentOwnerProvider
import app.ui.FragmentScope
import app.ui.FragmentStoreProvider
import app.ui.LifecycleBinder
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavTitle
import app.ui.NoticeSpanListener
import app.ui.PageAnnotation
import app.ui.PageProvider
import app.ui.ParentScope
import app.ui.ParentScopeVmLazy
import app.ui.ThemeAttrResolver
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.notification.aggnotice.vm.AggregateListViewModel
import online.lihon.tiktok.R

@PageAnnotation
class AggregateNoticeFragment : BaseFragment(), PageProvider {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZisjPSY1ISYtPSY8HELIOSJmstLig9JzElKip9CSIrOyo0KTEpByAnISYpDz0yLygpJzs="
    }

    // The view model lazy depends on the scope it is resolved in; this page uses its own fragment scope.
    private val aggregateListViewModel: AggregateListViewModel by run {
        // The scope is fixed to FragmentScope, so only that branch runs. The other branches would
        // keep the same view model, keyed by its class name, in activity or parent-fragment
        // storage.
        val scope: Any = FragmentScope
        val vmClass = AggregateListViewModel::class
        val keyFactory = { vmClass.java.name }
        val initializer = DefaultVmInitializer
        when {
            scope == ActivityScope -> AssemVMLazy(
                AssemFragmentHelper.resolveVmClass(this, vmClass), keyFactory, DefaultVmFactory(),
                FragmentOwnerProvider(this, true), FragmentStoreProvider(this, true),
                { arguments }, initializer, FragmentLifecycleProvider(this, true),
                FragmentArgumentsProvider(this, true), FragmentContextProvider(this, true)
            )
            scope is ParentScope -> ParentScopeVmLazy.create(
                this, scope, AssemFragmentHelper.resolveVmClass(this, vmClass), keyFactory,
                { requireParentFragment() }, initializer, null, null, null
            )
            scope == FragmentScope -> AssemVMLazy(
                AssemFragmentHelper.resolveVmClass(this, vmClass), keyFactory, DefaultVmFactory(),
                AssemFragmentHelper.ownerProvider(this), AssemFragmentHelper.storeProvider(this),
                { arguments }, initializer, FragmentLifecycleProvider(this, false),
                FragmentArgumentsProvider(this, false), FragmentContextProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }
    /**
     * Looked up in the fragment's view on first access, then cached, including a null result.
     */
    private val navBarLazy = lazy { getView()?.findViewById<TuxNavBar>(R.id.alf) }


    override fun getPageType(): NoticeSpanListener = NoticeSpanListener.AGGREGATE_PAGE

    fun getListViewModel() = aggregateListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        setPageId { _pnsPageId }
        activityConfiguration { }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.a96, container, false)
        try {
            view?.run {
                // Registering the lifecycle, view-model store and saved-state owners on the root
                // lets views inside the layout find them by walking up the view tree.
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@AggregateNoticeFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@AggregateNoticeFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        } catch (t: Throwable) {
            // Binding failures are ignored; the inflated view is returned either way.
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("title")?.let { title ->
            navBarLazy.value?.run {
                val navAction = NavActions()
                val backIcon = NavBarIconConfig()
                backIcon.applyDefaults()
                backIcon.iconRes = R.raw.icon_arrow_left_ltr
                // Back is routed through the activity's back press, so the host decides what
                // leaves this page.
                backIcon.setOnClick {
                    activity?.onBackPressed()
                }
                navAction.setStartActions(backIcon)
                val navTitle = NavTitle()
                navTitle.text = title
                navAction.title = navTitle
                setNavBackground(ThemeAttrResolver.resolve(R.attr.a04))
                setNavActions(navAction)
            }
        }

        // Arguments arrive as strings, and missing or non-numeric values become null. For example
        // "42" gives 42, while "12a" or an absent key gives null.
        getListViewModel().noticeId = arguments?.getString("notice_id")?.toLongOrNull()
        getListViewModel().noticeType = arguments?.getString("notice_type")?.toLongOrNull()
        getListViewModel().accountType = arguments?.getString("account_type")
        getListViewModel().innerItemNum = arguments?.getString("inner_item_num")?.toIntOrNull()
        getListViewModel().fromInnerUserNum = arguments?.getString("from_inner_user_num")?.toIntOrNull()

        // Both branches post, so each state change reaches the shared LiveData asynchronously
        // through postValue.
        LifecycleBinder.bind(this) {
            if (it) {
                AggNotice.notificationEnabled.postValue(true)
            } else {
                AggNotice.notificationEnabled.postValue(false)
            }
        }
    }
}
