/*
 * Shows a full-width status panel for the map mode page when loading fails or finds nothing, with
 * one title and one button chosen by the routed error type. The required "error_type" argument
 * picks the title, the button label, the click action and the status artwork. Each button click
 * sends a RETRY, EXIT or RETURN_TO_CITY action to a page view model held in the activity's store,
 * so the hosting page can react to it. onCreateView builds the StatusView and keeps it in a field,
 * and onViewCreated then fills it in.
 */
package com.ss.android.ugc.aweme.poi.mapmode

import X.ActivityBinder
import X.ActivityScope
import X.AssemVMHelper
import X.DimenUtils
import X.EmptyVMExtras
import X.ErrorType
import X.FragmentActivities
import X.FragmentScope
import X.FragmentUtils
import X.HostActivity
import X.MathUtils
import X.OwnerScope
import X.OwnerScopeVMLazy
import X.SourceRegistry
import X.StatusBinder
import X.StatusButton
import X.StatusContentType
import X.StatusModel
import X.StatusView
import X.StringResolver
import X.StringUtils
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

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeDataParams
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM

import online.lihon.tiktok.R

class PoiMapModeErrorFragment : BaseFragment() {
  /**
   * Required argument read from the fragment's arguments; it is accessed through .value only in
   * onViewCreated.
   */
  private val errorType = RouteArgExtension.requiredArg(
    this,
    { fragment: Fragment -> fragment.arguments },
    "error_type",
    ErrorType::class.java
  )

  // The view model owner is picked by the scope.
  private val pageVM: PoiMapModePageVM by run {
    // The scope is fixed to ActivityScope, so only the first branch runs, and the view model is
    // keyed by its class name in the activity's store rather than this fragment's.
    val scope: Any = ActivityScope
    val vmClass = PoiMapModePageVM::class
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

      // Reached only if the scope value above is changed.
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
   * Set only when onCreateView had a context; while it is null, onViewCreated builds the status
   * but has no view to show it on.
   */
  private var emptyStateView: StatusView? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    registerPageConfig { }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val context = context
    val stateView: StatusView?
    if (context == null) {
      stateView = null
    } else {
      stateView = StatusView(context)
      // Width fills the parent and height is 219 dp rounded to whole pixels.
      ViewHooks.setLayoutParams(
        stateView,
        ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          MathUtils.roundToInt(DimenUtils.dp(219))
        )
      )
      stateView.setLayoutVariant(1)
      emptyStateView = stateView
    }
    val rootView = stateView as? View
    // Any failure while wiring the view-tree owners is swallowed, so the status view is still
    // returned.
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
    // The Triple holds the title, the button label and the click handler; the when covers every
    // ErrorType with no else.
    val triple = when (errorType.value) {
      // NO_NETWORK and EXCEPTION share the button label and the retry action and differ only in
      // title.
      ErrorType.NO_NETWORK -> {
        Triple(
          StringResolver.getString(2131829789),
          StringResolver.getString(2131829798),
          { callback: View ->
            pageVM.setAction(PoiMapModePageAction.RETRY)
          }
        )
      }

      ErrorType.EXCEPTION -> {
        Triple(
          StringResolver.getString(2131823283),
          StringResolver.getString(2131829798),
          { callback: View ->
            pageVM.setAction(PoiMapModePageAction.RETRY)
          }
        )
      }

      // The only case whose button leaves the page instead of retrying or moving the map.
      ErrorType.NO_CITY_RESULT -> {
        Triple(
          StringResolver.getString(2131846146),
          StringResolver.getString(2131841860),
          { callback: View ->
            pageVM.setAction(PoiMapModePageAction.EXIT)
          }
        )
      }

      ErrorType.NO_RESULT -> {
        // Null when no activity is found, when nothing is registered under "source_default_key"
        // for it, or when the params carry no region name.
        val regionName = FragmentActivities.find(this)
          ?.let { activity ->
            SourceRegistry.getSource(
              FragmentUtils.ofActivity(activity, null),
              "source_default_key",
              PoiMapModeDataParams::class.java,
              null
            )
          }
          ?.let { it.source as PoiMapModeDataParams? }
          ?.regionName
        // A null or blank name falls back to the literal "Return to city"; for example, an empty
        // regionName gives that fallback, while a non-blank one is formatted into a string
        // resource.
        val displayRegionName = regionName
          ?.takeIf { StringUtils.hasText(it) }
          ?.let { StringResolver.getContext().getString(2131841859, it) }
          ?: "Return to city"

        Triple(
          StringResolver.getString(2131846146),
          displayRegionName,
          { callback: View ->
            pageVM.setAction(PoiMapModePageAction.RETURN_TO_CITY)
          }
        )
      }
    }

    // The status is applied only while the fragment still has a context.
    if (context != null) {
      emptyStateView?.let { stateView ->
        val status = StatusModel()
        status.title = triple.first
        // The button is supplied as a lambda, so StatusButton is built only when the status model
        // asks for it.
        status.supportButton = {
          StatusButton(text = triple.second, onClick = triple.third)
        }
        stateView.setStatus(status)
      }
      // Both no-result cases map to the same NO_CONTENT artwork.
      val contentType = when (errorType.value) {
        ErrorType.NO_NETWORK -> StatusContentType.NO_NETWORK
        ErrorType.EXCEPTION -> StatusContentType.SOMETHING_WRONG
        ErrorType.NO_CITY_RESULT, ErrorType.NO_RESULT -> StatusContentType.NO_CONTENT
      }

      // emptyStateView is passed as it stands and may be null if onCreateView had no context.
      StatusBinder.bind(contentType, emptyStateView)
    }
  }

  companion object {
    const val _pnsPageId: String =
      "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGE+HELIOSKTUhJis2ZhUjIAIyOAgjLSoWOjcjOwkhKSIhLCEn"
  }
}
