/*
 * Returns the fragment captured at construction on every call, so it can be passed wherever a
 * supplier of a fragment is expected.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier4 extends LambdaBase implements Function0<Fragment> {
   public final Fragment fragment;

   @Override
   public Fragment invoke() {
      return this.fragment;
   }

   public FragmentSupplier4(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
