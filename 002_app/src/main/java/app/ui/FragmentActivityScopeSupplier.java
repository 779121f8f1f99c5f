/*
 * Resolves the current lifecycle owner to a fragment, then asks the ActivityScopes entry of that
 * fragment's activity to resolve the fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import hosts.HostResolver;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityScopeSupplier extends LambdaBase implements Function0 {
   public final ComponentOwner scopeOwner;

   public FragmentActivityScopeSupplier(ComponentOwner scopeOwner) {
      super(0);
      this.scopeOwner = scopeOwner;
   }

   @Override
   public Object invoke() {
      Fragment fragment = HostResolver.fragmentOf(this.scopeOwner.getCurrentLifeCycleOwner());
      // A fragment with no activity yields null here instead of a resolved scope.
      HostActivity activity = fragment.getActivity();
      return activity == null ? null : ActivityScopes.of(activity).resolve(fragment);
   }
}
