/*
 * Wraps Top1AnswerAIGCCardAssem.scrollHostListBy as a two-argument function; the boxed distance
 * and duration are unboxed to int and long before the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AnswerAIGCCardAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Top1AnswerScrollRef extends FunctionReferenceBase implements Function2<Integer, Long, Unit> {
   public Top1AnswerScrollRef(Object assem) {
      super(2, assem, Top1AnswerAIGCCardAssem.class, "scrollHostListBy", "scrollHostListBy(IJ)V", 0);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int distance = ((Number)o).intValue();
      long duration = ((Number)o1).longValue();
      ((Top1AnswerAIGCCardAssem)this.receiver).scrollHostListBy(distance, duration);
      return Unit.INSTANCE;
   }
}
