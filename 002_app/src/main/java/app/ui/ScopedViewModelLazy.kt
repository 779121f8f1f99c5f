/*
 * Resolves a view model for a fragment by choosing a scope and building the matching lazy. Whether
 * SAF applies depends on the host activity and a setting. The nearest SafFragment feeds the scope
 * check, which picks a ready scope or the activity scope.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.findActivity

class ScopedViewModelLazy(
    fragment: Fragment,
    component: AssemComponent,
    initializer: () -> Any?,
    transform: (Any?) -> Any?,
    defaultFactory: (() -> Any?)?
) : () -> Any? {

  private val fragment: Fragment
  private val component: AssemComponent
  private val initializer: () -> Any?
  private val transform: (Any?) -> Any?
  private val defaultFactory: (() -> Any?)?

  init {
    this.fragment = fragment
    this.component = component
    this.initializer = initializer
    this.transform = transform
    this.defaultFactory = defaultFactory
  }

  /**
   * Each call builds a new lazy and reads it at once, so this class keeps no lazy between calls.
   */
  override fun invoke(): Any? {
    val host: Activity? = fragment.context?.findActivity()
    var useSaf = false;
    // With this setting on, any SafActivity host qualifies; otherwise the host must also have
    // enableSAF set. A fragment without a context gives a null host and no SAF.
    if (UseSafScopeSettings.isEnabledUsePageInitScope()) {
      if (host is SafActivity) {
        useSaf = true
      }
    } else {
      if (host is SafActivity && host.enableSAF) {
        useSaf = true
      }
    }
    var safFragment: SafFragment? = null
    if (useSaf) {
      // Nearest SAF fragment, starting at this fragment and walking up its parents.
      var current: Fragment? = fragment
      while (current != null) {
        if (current is SafFragment) {
          safFragment = current
          break
        }
        current = current.parentFragment
      }
    }
    // safFragment stays null when SAF is off or no ancestor is a SafFragment; enableScope's answer
    // alone picks ScopeReady or ActivityScope.
    val scope: Any = if (SafFragmentScope.enableScope(safFragment, false, true)) ScopeReady else ActivityScope
    val lazy: Lazy<Any?> = when (scope) {
      ActivityScope -> {
        // Activity scope passes true to every producer and predicate and falls back to the host
        // activity's default factory.
        AssemVMLazy(
          AssemViewModelFactory.create(fragment, component),
          initializer,
          EmptyCallback(),
          ScopeStoreProducer(fragment, true),
          ScopeOwnerProducer(fragment, true),
          defaultFactory ?: { fragment.requireActivity().defaultViewModelProviderFactory },
          transform,
          ScopeMatchPredicate(fragment, true),
          ParentMatchPredicate(fragment, true),
          ScopeHostProvider(fragment, true)
        )
      }
      is ReadyScope -> {
        // A ready scope is passed through, with the fragment's own default factory as the
        // fallback.
        ViewModelLazyFactory.create(
          fragment,
          scope,
          AssemViewModelFactory.create(fragment, component),
          initializer,
          defaultFactory ?: { fragment.defaultViewModelProviderFactory },
          transform,
          null,
          null,
          null
        )
      }
      // Store and owner come from AssemViewModelFactory, the predicates get false, and the
      // fragment's default factory is the fallback.
      FragmentScope -> {
        AssemVMLazy(
          AssemViewModelFactory.create(fragment, component),
          initializer,
          EmptyCallback(),
          AssemViewModelFactory.storeProducer(fragment),
          AssemViewModelFactory.ownerProducer(fragment),
          defaultFactory ?: { fragment.defaultViewModelProviderFactory },
          transform,
          ScopeMatchPredicate(fragment, false),
          ParentMatchPredicate(fragment, false),
          ScopeHostProvider(fragment, false)
        )
      }
      else -> throw IllegalArgumentException("Do not support this scope here.")
    }
    return lazy.value
  }
}
