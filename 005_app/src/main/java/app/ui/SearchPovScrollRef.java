/*
 * Wraps the assem's scrollHostListBy as a two-argument function taking a distance and a duration
 * and returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchPovScrollRef extends FunctionReferenceBase implements Function2<Integer, Long, Unit> {
   public SearchPovScrollRef(Object assem) {
      super(2, assem, SearchPovCardAssem.class, "scrollHostListBy", "scrollHostListBy(IJ)V", 0);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // Arguments arrive boxed, so each is read as a Number and unboxed to the int and long the
      // scroll method takes.
      int distance = ((Number)o).intValue();
      long duration = ((Number)o1).longValue();
      ((SearchPovCardAssem)this.receiver).scrollHostListBy(distance, duration);
      return Unit.INSTANCE;
   }
}
