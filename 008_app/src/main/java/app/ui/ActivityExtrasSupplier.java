/*
 * Supplies view-model creation extras for a fragment. The caller's optional function is tried
 * first; when that function is absent or returns null, the default creation extras of the hosting
 * activity are used instead.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ActivityExtrasSupplier extends LambdaBase implements Function0<ViewModelExtras> {
   public final Function0 function;
   public final Fragment fragment;

   @Override
   public ViewModelExtras invoke() {
      Function0 function = this.function;
      if (function != null) {
         ViewModelExtras produced = (ViewModelExtras)function.invoke();
         if (produced != null) {
            return produced;
         }
      }

      // requireActivity throws if the fragment is not attached, and the cast fails if the host is
      // not a ComponentActivity, so this fallback only works while such an activity hosts the
      // fragment.
      ViewModelExtras activityExtras = ((ComponentActivity)this.fragment.requireActivity()).getDefaultViewModelCreationExtras();
      return activityExtras;
   }

   public ActivityExtrasSupplier(Function0 function, Fragment fragment) {
      super(0);
      this.function = function;
      this.fragment = fragment;
   }
}
