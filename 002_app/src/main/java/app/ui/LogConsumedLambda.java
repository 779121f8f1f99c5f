/*
 * Writes a notification-consumed log entry from a coroutine body. The constructor captures a data
 * channel, the event, its consume context, a log key, a key set and a string extras map. create
 * copies all six into a fresh instance for the given completion, and invoke runs that copy with
 * Unit. invokeSuspend forwards them unchanged, in the same order, to LiveNotifyLogger.log.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import coroutines.BaseContinuation;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(
   c = "com.bytedance.android.livesdk.notify.LiveNotifyLogManager$logConsumed$1",
   f = "LiveNotifyLogManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LogConsumedLambda extends _03X7 implements Function2 {
   public final DataChannel channel;
   public final LiveNotifyEvent event;
   public final NotifyConsumeContext consumeInfo;
   public final String logKey;
   public final Set<String> keys;
   public final Map<String, String> extras;

   public LogConsumedLambda(DataChannel channel, LiveNotifyEvent event, NotifyConsumeContext consumeInfo, String logKey, Set<String> keys, Map<String, String> extras, _03X3<? super LogConsumedLambda> completion) {
      this.channel = channel;
      this.event = event;
      this.consumeInfo = consumeInfo;
      this.logKey = logKey;
      this.keys = keys;
      this.extras = extras;
      super(2, (_03X3) completion);
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> completion) {
      // Only the completion changes in the copy; the first argument is ignored, and the set and
      // map references are shared with this instance rather than duplicated.
      return (_03X3<Unit>) (_03X3) new LogConsumedLambda(this.channel, this.event, this.consumeInfo, this.logKey, this.keys, this.extras, (_03X3) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BaseContinuation) (Object) this.create(p1, (_03X3) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // This tag must match the one passed to endTrace below, or the trace section stays open.
      TraceLogger.beginTrace("LiveNotifyLogManager@58f4.logConsumed$1");
      _03Y4.LJFF();
      _03aS.LIZIZ($result);
      LiveNotifyLogger.log(this.channel, this.event, this.consumeInfo, this.logKey, this.keys, this.extras);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("LiveNotifyLogManager@58f4.logConsumed$1");
      return unit;
   }
}
