/*
 * Shows a push message from a coroutine body after writing a storage marker keyed by its
 * timestamp. The constructor captures a timestamp, a context, a message id and a type. create
 * copies them into a fresh instance for each completion, and invoke runs it with Unit.
 * invokeSuspend writes the marker and then calls MessageShowHandler.showMessage with the last
 * argument true.
 */
package app.ui;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;

import android.content.Context;

import com.ss.android.ugc.awemepushlib.manager.MessageShowHandler;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(
   c = "com.ss.android.ugc.awemepushlib.interaction.IntelligencePushHelper$doShowAllMessageFromDB$1$1$2$2",
   f = "IntelligencePushHelper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ShowAllMessagesFromDbLambda extends _03X7 implements Function2 {
   public final long ts;
   public final Context context;
   public final String id;
   public final int type;

   public ShowAllMessagesFromDbLambda(long ts, Context context, String id, int type, _03X3<? super ShowAllMessagesFromDbLambda> $completion) {
      this.ts = ts;
      this.context = context;
      this.id = id;
      this.type = type;
      super(2, (_03X3) $completion);
   }

   @Override
   public final _03X3<Unit> create(Object value, _03X3<?> completion) {
      return (_03X3<Unit>) (_03X3) new ShowAllMessagesFromDbLambda(this.ts, this.context, this.id, this.type, (_03X3) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((BaseContinuation) (Object) this.create(p1, (_03X3) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.beginTrace("IntelligencePushHelper@722a.doShowAllMessageFromDB$1$1$2$2");
      _03Y4.LJFF();
      _03aS.LIZIZ($result);
      // The key is the timestamp in decimal, so ts 42 stores "1" under "42"; it is written before
      // showMessage, so the marker exists even if showing fails.
      PushRuntime.getStorage().storeString(String.valueOf(this.ts), "1");
      MessageShowHandler.showMessage(this.context, this.id, this.type, true);
      Unit unit = Unit.INSTANCE;
      TraceLogger.endTrace("IntelligencePushHelper@722a.doShowAllMessageFromDB$1$1$2$2");
      return unit;
   }
}
