/*
 * Sets a boolean UI state for the restart points item from a coroutine body. The constructor
 * captures the item state, and create copies it into a fresh instance for each completion. invoke
 * runs that copy with Unit. invokeSuspend computes the flag from the shared AppContext and writes
 * it into the captured state's holder.
 */
package app.ui;

import X._01ZA;
import X._02I0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(
   c = "com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.v2.itemv2.RestartPointsItem$Content$1$1",
   f = "RestartPointsItem.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RestartPointsContentLambda extends _03X7 implements Function2 {
   public final RestartPointsItemState content;

   public RestartPointsContentLambda(RestartPointsItemState content, _03X3<? super RestartPointsContentLambda> completion) {
      this.content = content;
      super(2, (_03X3) completion);
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> completion) {
      return (_03X3<Unit>) (_03X3) new RestartPointsContentLambda(this.content, (_03X3) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BaseContinuation) (Object) this.create(p1, (_03X3) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.beginTrace("RestartPointsItem@50e3.Content$1$1");
      _03Y4.LJFF();
      _03aS.LIZIZ($result);
      RestartPointsItemState content = this.content;
      AppContext appContext = AppContext.getInstance();
      // True only when an AppContext instance exists and its liveType is 3; a null instance gives
      // false, and so does a liveType of 2.
      boolean isLiveTypeThree = appContext != null && appContext.liveType == 3;
      _01ZA state = content.state;
      // The flag is boxed here and then written through a cast of the state field; a state object
      // that is not of that type fails the cast with ClassCastException.
      Boolean value = isLiveTypeThree;
      ((_02I0) state).setValue(value);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("RestartPointsItem@50e3.Content$1$1");
      return unit;
   }
}
