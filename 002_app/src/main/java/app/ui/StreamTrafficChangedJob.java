/*
 * Coroutine body run when a stream's traffic changes: it maps the stream key to a traffic key,
 * then either traces a response already waiting under that key or notes that the traffic came
 * first. create copies streamKey into a new instance, invoke chains create and invokeSuspend, and
 * the body does not suspend.
 */
package app.ui;

import com.ss.android.ugc.aweme.localservice.network.LocalServiceTraceBystander;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.localservice.network.LocalServiceTraceBystander$handleStreamTrafficChanged$1$1", f = "LocalServiceTraceBystander.kt", l = {}, m = "invokeSuspend")
public final class StreamTrafficChangedJob extends SuspendLambdaBase implements Function2 {
    public final String streamKey;

    public StreamTrafficChangedJob(String streamKey, SuspendContinuation<? super StreamTrafficChangedJob> continuation) {
      super(2, (SuspendContinuation) continuation);
      this.streamKey = streamKey;
   }

  @Override
  public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
    return (SuspendContinuation<Unit>) (SuspendContinuation) new StreamTrafficChangedJob(streamKey, (SuspendContinuation) continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    return ((BaseContinuation) (Object) create(coroutineScope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("LocalServiceTraceBystander@eb5b.handleStreamTrafficChanged$1$1");
    SuspendIntrinsics.coroutineSuspended();
    ResultUtils.throwOnFailure(obj);
    LocalServiceTraceBystander bystander = LocalServiceTraceBystander.INSTANCE;
    // Both maps are keyed by the traffic key from toTrafficKey, not by the raw stream key, so
    // lookups here must go through the same conversion.
    String trafficKey = bystander.toTrafficKey(streamKey);
    // Removing the entry rather than reading it means this job traces a stored request and
    // response at most once for a given key.
    PendingRequest pendingRequest = LocalServiceTraceBystander.pendingResponseMap.remove(trafficKey);
    if (pendingRequest != null) {
      bystander.traceResponse(pendingRequest.request, pendingRequest.response, null);
    } else {
      // No pending response yet: remember that the traffic was already handled
      LocalServiceTraceBystander.hasTrafficHandledMap.put(trafficKey, Unit.INSTANCE);
    }
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("LocalServiceTraceBystander@eb5b.handleStreamTrafficChanged$1$1");
    return unit;
  }
}
