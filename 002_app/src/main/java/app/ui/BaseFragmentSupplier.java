/*
 * Wraps a fragment as a zero-argument function. Each time it is invoked, it returns the fragment's
 * current menu-window visibility.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment;

import kotlin.jvm.functions.Function0;

public final class BaseFragmentSupplier extends LambdaBase implements Function0 {
   public final TakoBaseFragment fragment;

   public BaseFragmentSupplier(TakoBaseFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.isMenuWindowVisible();
   }
}
