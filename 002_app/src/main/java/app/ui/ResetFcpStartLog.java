/*
 * Builds, only when invoked, the start-of-doResetFcpStore timing line with the captured timestamp
 * and session label. The thread name is read at invoke time, so it names whichever thread formats
 * the message.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResetFcpStartLog extends LambdaBase implements Function0 {
   public final long timestamp;
   public final FeedSession session;

   public ResetFcpStartLog(long timestamp, FeedSession session) {
      super(0);
      this.timestamp = timestamp;
      this.session = session;
   }

   @Override
   public String invoke() {
      return StringBuilderPool.release(StringBuilderPool.obtain().append("timing: ").append(this.timestamp).append(" --- ").append(this.session.label).append(" --- doResetFcpStore start --- ").append(ThreadUtils.currentThread().getName()));
   }
}
