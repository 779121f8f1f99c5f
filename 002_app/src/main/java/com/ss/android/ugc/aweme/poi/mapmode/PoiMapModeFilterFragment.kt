/*
 * Hosts the map mode filter panel: it inflates the panel layout, publishes the routed filter
 * params, starts filter loading and supplies a nav bar with a close button. In onViewCreated, the
 * optional "map_mode_filter_data" argument is registered under "source_default_key" on this
 * fragment before loading starts, so code reading that source during the load can find it. The
 * filter view model is fragment-scoped, so the load call and the close button reach the same
 * instance, which is tied to this fragment. The close action only asks the view model to close the
 * panel.
 */
package com.ss.android.ugc.aweme.poi.mapmode

import X.ActivityBinder
import X.ActivityScope
import X.AssemVMHelper
import X.EmptyVMExtras
import X.FragmentLifecycles
import X.FragmentScope
import X.FragmentUtils
import X.HostActivity
import X.NavBarProvider
import X.NavBarViewConfig
import X.NavIconAction
import X.NavTitle
import X.OwnerScope
import X.OwnerScopeVMLazy
import X.PoiFilterParams
import X.SourceRegistry
import X.StringResolver
import X.VMExtrasProvider
import X.VMFactoryProvider
import X.VMHostProvider
import X.VMLifecycleProvider
import X.VMStoreOwnerProvider
import X.ViewHooks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.poi.BasePage
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModeFilterVM

import online.lihon.tiktok.R

class PoiMapModeFilterFragment : BasePage(), NavBarProvider {
  // The view model owner is picked by the scope.
  private val filteVM: PoiMapModeFilterVM by run {
    // The scope is fixed to FragmentScope, so only the third branch runs, and the view model is
    // stored through this fragment's own store and factory providers.
    val scope: Any = FragmentScope
    val vmClass = PoiMapModeFilterVM::class
    val keyFactory = { vmClass.java.name }
    when {
      scope == ActivityScope -> AssemVMLazy(
        AssemVMHelper.vmKeyOf(this, vmClass),
        keyFactory,
        EmptyVMExtras(),
        VMStoreOwnerProvider(this, true),
        VMFactoryProvider(this, true),
        { requireActivity() },
        { it },
        VMHostProvider(this, true),
        VMLifecycleProvider(this, true),
        VMExtrasProvider(this, true)
      )

      scope is OwnerScope -> OwnerScopeVMLazy.create(
        this,
        scope,
        AssemVMHelper.vmKeyOf(this, vmClass),
        keyFactory,
        { this },
        { it },
        null,
        null,
        null
      )

      scope == FragmentScope -> AssemVMLazy(
        AssemVMHelper.vmKeyOf(this, vmClass),
        keyFactory,
        EmptyVMExtras(),
        AssemVMHelper.storeOwnerProvider(this),
        AssemVMHelper.factoryProvider(this),
        { this },
        { it },
        VMHostProvider(this, false),
        VMLifecycleProvider(this, false),
        VMExtrasProvider(this, false)
      )

      else -> throw IllegalArgumentException("Do not support this scope here.")
    }
  }
  /**
   * Optional, so .value is null when the route passed no filter data, and nothing is then
   * registered.
   */
  private val filterDataArg = RouteArgExtension.optionalArg(
    this,
    { fragment: Fragment -> fragment.arguments },
    "map_mode_filter_data",
    PoiFilterParams::class.java
  )
  /**
   * Assigned in onViewCreated; null before that.
   */
  private var rootLayout: LinearLayout? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false, so the container adds the view itself; the safe cast lets a null
    // result flow through to the return.
    val rootView = ViewHooks.inflate(inflater, R.layout.ead, container, false) as? View
    // Wiring failures are swallowed so the inflated view is still returned.
    runCatching {
      if (rootView != null) {
        ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
        ViewTreeViewModelStoreOwner.set(rootView, this)
        rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        ActivityBinder.bind(activity as? HostActivity)
      }
    }
    return rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Registered against this fragment rather than the activity, under the same default key the
    // error fragment reads from its activity.
    filterDataArg.value?.let { filterData ->
      SourceRegistry.putSource(
        FragmentUtils.ofFragment(this, null),
        filterData,
        PoiFilterParams::class.java,
        "source_default_key"
      )
    }
    rootLayout = view.findViewById(R.id.icu)
    view.findViewById<View>(R.id.ide)
    // The load runs inside a block started through the fragment lifecycle helper, not directly in
    // onViewCreated.
    FragmentLifecycles.launch(this, false, null) {
      filteVM.loadFilters()
    }
  }

  /**
   * Builds a new config on each call, with a string-resource title and a single end action.
   */
  override fun createNavBarConfig(): NavBarViewConfig {
    val title = StringResolver.getString(2131847452)
    val config = NavBarViewConfig()
    val navTitle = NavTitle()
    navTitle.title = title
    config.title = navTitle
    config.enabled = true
    val closeAction = NavIconAction()
    // Defaults are applied first, so the icon and click handler set after them take precedence.
    closeAction.applyDefaults()
    closeAction.iconRes = R.raw.icon_x_mark_small
    closeAction.setOnClick {
      filteVM.closeFilterPanel()
    }
    config.setEndActions(closeAction)
    return config
  }

  companion object {
    const val _pnsPageId: String =
      "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGE+KTHELIOSUhJis2ZhUjIAIyOAgjLSoVISk4LD0VOiQrJCo9PA=="
  }
}
