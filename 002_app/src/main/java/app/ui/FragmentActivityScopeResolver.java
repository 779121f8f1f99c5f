/*
 * Resolves the assem entry for the owner's current fragment: ScopeUtils maps the current lifecycle
 * owner to a fragment, and that fragment's activity's AssemblerProvider is asked for the
 * fragment's entry.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityScopeResolver extends AbstractLambda implements Function0 {
   public final ComponentOwner owner;

   public FragmentActivityScopeResolver(ComponentOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      Fragment fragment = ScopeUtils.fragmentOf(this.owner.getCurrentLifeCycleOwner());
      HostActivity activity = fragment.getActivity();
      // A fragment with no activity yields null instead of a lookup.
      return activity != null ? AssemblerProvider.of(activity).assemFor(fragment) : null;
   }
}
