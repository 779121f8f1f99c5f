/*
 * Turns the current lifecycle owner into a fragment, then has the ActivityScopes entry for that
 * fragment's activity resolve the fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityScopeSupplierTwo extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public FragmentActivityScopeSupplierTwo(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   public Object invoke() {
      Fragment fragment = HostResolver.fragmentOf(this.scopeOwner.getCurrentLifeCycleOwner());
      // If the fragment is not attached to an activity, null is returned and no scope lookup
      // happens.
      HostActivity activity = fragment.getActivity();
      return activity == null ? null : ActivityScopes.of(activity).resolve(fragment);
   }
}
