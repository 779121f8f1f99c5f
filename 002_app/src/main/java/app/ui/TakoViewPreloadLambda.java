/*
 * Preloads views for a context from a coroutine body. The constructor captures the context and a
 * list of view ids, and create copies both into a fresh instance for each completion. invoke runs
 * the copy with Unit, and invokeSuspend hands both values to LayoutInflaterUtils.preload between
 * matching trace calls.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import android.content.Context;

import coroutines.BaseContinuation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(
   c = "com.ss.android.ugc.aweme.tako.preload.TakoViewPreload$preload$2",
   f = "TakoViewPreload.kt",
   l = {},
   m = "invokeSuspend"
)
public final class TakoViewPreloadLambda extends _03X7 implements Function2 {
   public final Context context;
   public final List<Integer> viewIds;

   public TakoViewPreloadLambda(Context context, List<Integer> viewIds, _03X3<? super TakoViewPreloadLambda> $completion) {
      this.context = context;
      this.viewIds = viewIds;
      super(2, (_03X3) $completion);
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> completion) {
      return (_03X3<Unit>) (_03X3) new TakoViewPreloadLambda(this.context, this.viewIds, (_03X3) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BaseContinuation) (Object) this.create(p1, (_03X3) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.beginTrace("TakoViewPreload@2e88.preload$2");
      _03Y4.LJFF();
      _03aS.LIZIZ($result);
      // The captured list reference is passed on directly, so any changes made to the list before
      // this body runs are what preload sees.
      LayoutInflaterUtils.preload(this.context, this.viewIds);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("TakoViewPreload@2e88.preload$2");
      return unit;
   }
}
