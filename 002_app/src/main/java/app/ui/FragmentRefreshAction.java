/*
 * Reacts to an integer state by asking the fragment's list refresher to refresh that fragment with
 * the captured flag, unless the state is 3.
 */
package app.ui;

import com.ss.android.ugc.profile.business.effect.EffectProfileListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentRefreshAction extends LambdaBase implements Function1 {
   public final EffectProfileListFragment fragment;
   public final boolean refresh;

   public FragmentRefreshAction(EffectProfileListFragment fragment, boolean refresh) {
      super(1);
      this.fragment = fragment;
      this.refresh = refresh;
   }

   @Override
   public final Object invoke(Object value) {
      int state = ((Number)value).intValue();
      // Any value other than 3 triggers the refresh, for example 0 or 2; an argument that is not a
      // Number fails the cast.
      if(state != 3) {
         EffectProfileListFragment target = this.fragment;
         target.listRefresher.refresh(target, this.refresh);
      }

      return Unit.INSTANCE;
   }
}
