/*
 * Returns the ViewModelStore of the activity that ScopeUtils finds from the owner's context,
 * resolving the activity again on every call.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreGetter extends AbstractLambda implements Function0 {
   public final ComponentOwner owner;

   public ContextViewModelStoreGetter(ComponentOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return ScopeUtils.activityOf(this.owner.getContext()).getViewModelStore();
   }
}
