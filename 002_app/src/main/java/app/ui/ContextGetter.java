/*
 * Returns the activity that ScopeUtils resolves from the owner's context, looking it up again on
 * every call.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class ContextGetter extends AbstractLambda implements Function0 {
   public final ComponentOwner owner;

   public ContextGetter(ComponentOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ScopeUtils.activityOf(this.owner.getContext());
   }
}
