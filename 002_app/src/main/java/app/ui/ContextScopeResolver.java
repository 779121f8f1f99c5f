/*
 * Finds the activity behind the owner's context through ScopeUtils and returns what that
 * activity's AssemblerProvider gives for the activity itself, so the result is scoped to the
 * activity.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class ContextScopeResolver extends AbstractLambda implements Function0 {
   public final ComponentOwner owner;

   public ContextScopeResolver(ComponentOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      HostActivity activity = ScopeUtils.activityOf(this.owner.getContext());
      return AssemblerProvider.of(activity).assemFor(activity);
   }
}
