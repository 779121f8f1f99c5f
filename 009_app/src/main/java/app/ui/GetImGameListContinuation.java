/*
 * Holds the resume state for the suspending GamesCenterFetchFlow.getIMGameList. When resumed, it
 * stores the incoming result, marks label and re-enters getIMGameList with itself as the
 * continuation. The re-entry is wrapped in matching trace begin and end calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.interactive.task.minigames.GamesCenterFetchFlow", f = "GamesCenterFetchFlow.kt", l = 15, m = "getIMGameList")
public final class GetImGameListContinuation extends _03X5 {
  public int label;
  public Object result;
  public final GamesCenterFetchFlow fetchFlow;
  public GetImGameListContinuation(GamesCenterFetchFlow fetchFlow, _03X3<? super GetImGameListContinuation> uCont) { super((_03X3) uCont); this.fetchFlow = fetchFlow; }
  @Override
  public final Object invokeSuspend(Object result) { TraceLogger.begin("GamesCenterFetchFlow@5136.getIMGameList$1");
    this.result = result;
    // In Kotlin suspend state machines this sign bit marks a resumed continuation, so the
    // re-entered function reuses this object rather than treating it as a fresh call.
    this.label |= Integer.MIN_VALUE;
    Object obj = fetchFlow.getIMGameList(null, this);
    TraceLogger.end("GamesCenterFetchFlow@5136.getIMGameList$1");
    return obj; }
}
