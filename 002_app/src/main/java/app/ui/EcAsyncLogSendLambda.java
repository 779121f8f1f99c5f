/*
 * Sends one analytics event from a coroutine body, with a flag captured at construction choosing
 * one of two reporting paths. create copies the event name, the parameter map and the flag into a
 * new instance for the given completion. invoke runs that copy with Unit, and invokeSuspend sends
 * the event between two matching trace calls.
 */
package app.ui;

import X._02rB;
import X._02rE;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import coroutines.BaseContinuation;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@_0ACI(
   c = "com.ss.android.ugc.aweme.ecommerce.base.osp.helper.ECAsyncLogger$sendLog$1",
   f = "ECAsyncLogger.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EcAsyncLogSendLambda extends _03X7 implements Function2 {
   public final boolean async;
   public final String eventName;
   public final Map<String, Object> params;

   public EcAsyncLogSendLambda(String eventName, Map params, _03X3 completion, boolean async) {
      this.async = async;
      this.eventName = eventName;
      this.params = params;
      super(2, completion);
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> completion) {
      boolean async = this.async;
      return (_03X3<Unit>) (_03X3) new EcAsyncLogSendLambda(this.eventName, this.params, completion, async);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BaseContinuation) (Object) this.create(p1, (_03X3) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.beginTrace("ECAsyncLogger@e314.sendLog$1");
      _03Y4.LJFF();
      _03aS.LIZIZ($result);
      boolean async = this.async;
      String eventName = this.eventName;
      Map<String, Object> params = this.params;
      try {
         // When async is true, the map is turned into a JSONObject and passed to reportEvent; when
         // it is false, the raw map goes to track, so only one reporter sees each event.
         if (async) {
            JSONObject json = EcJsonConverter.toJson(params);
            EventReporter.reportEvent(eventName, json);
         } else {
            EventTracker.track(eventName, params);
         }
         _02rB.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
         _02rB.constructor_impl(new _02rE(e));
      }
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("ECAsyncLogger@e314.sendLog$1");
      return unit;
   }
}
