/*
 * Factory lambda that builds a new BoxRefinementTarsServiceImpl each time it is invoked; it keeps
 * no state, so nothing is cached between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.tars.refinement.BoxRefinementTarsServiceImpl;

import kotlin.jvm.functions.Function0;

public final class BoxRefinementServiceProvider extends Lambda implements Function0<BoxRefinementTarsServiceImpl> {
   public BoxRefinementServiceProvider() {
      super(0);
   }

   @Override
   public final BoxRefinementTarsServiceImpl invoke() {
      return new BoxRefinementTarsServiceImpl();
   }
}
