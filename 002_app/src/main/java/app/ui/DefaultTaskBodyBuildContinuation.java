/*
 * Suspension state for DefaultGenerateTaskBodyInputBuilder.build. Four saved fields keep its
 * working values between calls, and invokeSuspend re-enters build with this object.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
  c = "com.ss.android.ugc.aweme.aigc.graph.nodes.node.DefaultGenerateTaskBodyInputBuilder", f = "AIGCWorkflowServerNode.kt", l = {185, 189, 193, 197, 205}, m = "build"
)
public final class DefaultTaskBodyBuildContinuation extends _03X5 {
  public int continuationFlags;

  public Object result;

  public Object savedUploads;

  public Object savedPayload;

  public Object savedInput;

  public Object savedSlots;

  // The builder whose build method invokeSuspend calls again, fixed at construction next to the
  // caller continuation passed to super.
  public final DefaultGenerateTaskBodyInputBuilder outerBuilder;

  public DefaultTaskBodyBuildContinuation(DefaultGenerateTaskBodyInputBuilder this$0,
      _03X3<? super DefaultTaskBodyBuildContinuation> input) {
    super((_03X3) input);
    outerBuilder = this$0;
  }

  @Override
  public final Object invokeSuspend(Object input) {
    TraceLogger.begin("DefaultGenerateTaskBodyInputBuilder@d77.build$1");
    result = input;
    // Flag the call as a resumption of this continuation.
    continuationFlags |= Integer.MIN_VALUE;
    // The input argument is null on re-entry, and whatever build returns is passed back unchanged.
    Object result = outerBuilder.build(null, this);
    TraceLogger.end("DefaultGenerateTaskBodyInputBuilder@d77.build$1");
    return result;
  }
}
