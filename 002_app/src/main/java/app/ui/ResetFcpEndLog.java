/*
 * Builds, only when invoked, a timing line for the end of doResetFcpStore with the end timestamp,
 * the session label and the duration, computed as timestamp minus startTimestamp. For example, a
 * start of 1000 and an end of 1250 print "duration: 250".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResetFcpEndLog extends LambdaBase implements Function0 {
   public final long timestamp;
   public final FeedSession session;
   public final long startTimestamp;

   public ResetFcpEndLog(long timestamp, FeedSession session, long startTimestamp) {
      super(0);
      this.timestamp = timestamp;
      this.session = session;
      this.startTimestamp = startTimestamp;
   }

   @Override
   public String invoke() {
      return StringBuilderPool.release(StringBuilderPool.obtain().append("timing: ").append(this.timestamp).append(" --- ").append(this.session.label).append(" --- doResetFcpStore end, duration: ").append(this.timestamp - this.startTimestamp));
   }
}
