/*
 * Zero-argument function that captures a message and builds its WsMsgDescriber description only
 * when invoked, so the string is made on demand.
 */
package app.ui;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import kotlin.jvm.functions.Function0;

public final class ReceiveMsgDescriptionLambda extends LambdaBase implements Function0 {
   public final WsChannelMsg msg;

   public ReceiveMsgDescriptionLambda(WsChannelMsg msg) {
      super(0);
      this.msg = msg;
   }

   @Override
   public final Object invoke() {
      return WsMsgDescriber.describeMsg(this.msg);
   }
}
