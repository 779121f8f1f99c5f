/*
 * Embeds a privacy-highlight child fragment, supplied by a pluggable service, in an account-flow
 * screen and starts its view model. onCreateView inflates the container layout and attaches
 * view-tree owners to it; onViewCreated then finds or creates the child, shows or adds it, and
 * hooks a step listener when the child supports one. The view model comes either from a lazy or
 * from a cached field, as chosen once by FeatureFlags52.lazyInitMode.
 */
package com.ss.android.ugc.aweme.account.login.v2.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.PhlStepFragment
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.privacy.api.phl.IPrivacyHighlightService
import com.ss.android.ugc.tiktok.privacy.api.phl.vm.PhlViewModel
import kotlin.jvm.internal.AwS533S0100000_30_I1
import online.lihon.tiktok.R

class PhlAccountFlowFragment: BaseAccountFlowFragment() {
  var phlViewModel: PhlViewModel? = null

  val lazyInitMode = FeatureFlags52.lazyInitMode

  // A negative mode resolves the view model through this lazy instead of the cached field
  val viewModelLazy = if (lazyInitMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 292)) else null

  override fun getDefaultString() = "PhlAccountFlowFragment"

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // With no tagged child and no fragment from the service, this returns early, so no listener is
    // set and the view model is never started.
    val realFragment = childFragmentManager.findFragmentByTag("phl_fragment") ?: pluggableSpi(IPrivacyHighlightService::class.java)?.createFragment() ?: return
    // Looking up the tag first avoids adding a second copy when the view is recreated while the
    // child still lives in childFragmentManager.
    if (realFragment.isAdded) {
      childFragmentManager.beginTransaction().apply {
        show(realFragment)
        commit()
      }
    } else {
      childFragmentManager.beginTransaction().apply {
        add(R.id.uu5, realFragment, "phl_fragment")
        commit()
      }
    }

    if (realFragment is PhlStepFragment) {
      realFragment.setStepListener(AwS533S0100000_30_I1(this, 291))
    }

    val value: PhlViewModel
    if (lazyInitMode < 0) {
      value = viewModelLazy!!.value as PhlViewModel
    } else {
      // Scoped to requireActivity(), so fragments of the same activity share one instance; caching
      // it in phlViewModel skips the provider on later views.
      value = phlViewModel ?: ViewModelProviders.of(
          requireActivity(),
          pluggableSpi(IPrivacyHighlightService::class.java)?.getViewModelFactory()
      ).get(PhlViewModel::class.java).also { phlViewModel = it }
    }
    value.start()
  }

  override fun onBackPressed() = false

  override fun onPhlStepChanged(step: Int) {}

  override fun onPhlError(step: Int, message: String?) {}

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val ui = ViewUtils.inflate(inflater, R.layout.y2, container, false) as? View
    // runCatching drops any failure while attaching owners, and the inflated view is still
    // returned.
    runCatching {
      if (ui != null) {
        ViewTreeLifecycleOwner.set(ui, viewLifecycleOwner)
        ViewTreeViewModelStoreOwner.set(ui, this)
        ui.setTag(R.id.view_tree_saved_state_registry_owner, this)
        ActivityBinder.bind(activity as? ActivityHost)
      }
    }
    return ui
  }

  companion object {
    const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0IStiHELIOSP319PSxiLz0yLygpJzsgZhUkJQ4wKyo5JzsVJCo7Dz0yLygpJzs="
  }
}
