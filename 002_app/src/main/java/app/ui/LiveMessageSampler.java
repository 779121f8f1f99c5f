/*
 * Decides whether a decoded live chat message is sampled and, on a hit, sends a
 * livesdk_msg_after_decode event. reportDecoded reads the current user id and the receive-sampling
 * setting, asks shouldSample, and only then gathers network quality from TTNet plus message fields
 * into a Reporter. shouldSample honours the server flag first, then tests the message, device and
 * user ids against ratios from the setting's default outlive ratio.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.message.LiveMessageReceiveSamplingConfig;
import com.bytedance.android.livesdk.livesetting.message.LiveMessageSampleRatio;
import com.bytedance.android.livesdk.livesetting.message.LiveMessageServerSample;
import com.bytedance.ttnet.TTNetInit;

import kotlin.Unit;

public final class LiveMessageSampler {
   public static final LiveMessageSampler INSTANCE = new LiveMessageSampler();

   public static boolean shouldSample(LiveChatMessage msg, long selfUid, LiveMessageServerSample setting) {
      long msgId = msg.getOuterMessageId();
      // The server may force the decision: 1 = always sample, 2 = never sample
      int sampleFlag = msg.sampleFlag;
      if (sampleFlag == 1) {
         return true;
      }
      if (sampleFlag == 2) {
         return false;
      }
      // A device id that does not parse as a number becomes 0, which turns sampling off below.
      Long parsedDeviceId = IntParser.parseOrNull(ByteArrayFormatter.deviceId());
      long deviceId;
      if (parsedDeviceId != null) {
         deviceId = parsedDeviceId;
      } else {
         deviceId = 0L;
      }
      // All three ids must be nonzero; otherwise the message is never sampled.
      if (msgId != 0L && deviceId != 0L && selfUid != 0L) {
         LiveMessageSampleRatio ratio = setting.getOutliveRatio().getDefaultRatio();
         long base = ratio.getBaseRatio();
         // A non-positive base disables sampling and also keeps the modulo tests from dividing by
         // zero.
         if (base <= 0L) {
            return false;
         } else {
            boolean hitMsg = msgId % base < ratio.getMsgRatio();
            boolean hitDevice = deviceId % base < ratio.getDeviceRatio();
            boolean hitUser = selfUid % base < ratio.getUserRatio();
            // The message id must hit, and then a hit on either the device or the user id is
            // enough. Example: base 10000, msgRatio 100, deviceRatio 0, userRatio 500, msgId
            // 20050, selfUid 30400: 50 < 100 hits, the device never hits, 400 < 500 hits, so the
            // message is sampled.
            return !hitMsg ? false : hitDevice || hitUser;
         }
      } else {
         return false;
      }
   }

   public static void reportDecoded(LiveChatMessage msg) {
      long selfUid = ByteArrayFormatter.currentUserId();
      LiveMessageServerSample setting = LiveMessageReceiveSamplingConfig.INSTANCE.getValue();
      if (!shouldSample(msg, selfUid, setting)) {
         return;
      }
      Object result;
      try {
         NetworkQualityInfo qInfo = TTNetInit.getNetworkQuality();
         int effectiveConnectionType = TTNetInit.getEffectiveConnectionType();
         int httpRtt = qInfo.httpRtt;
         int transRtt = qInfo.transRtt;
         Reporter reporter = EventFactory2.create("livesdk_msg_after_decode");
         reporter.addParam(msg.methodId, "method_id");
         reporter.addParam(msg.groupKey, "group_key");
         reporter.addParam(ByteArrayFormatter.deviceId(), "device_id");
         reporter.addParam(selfUid, "user_id");
         reporter.addParam(msg.getOuterMessageId(), "msg_id");
         reporter.addParam(msg.getMethodName(), "method");
         reporter.addParam(msg.getMessageFrom(), "msg_from");
         reporter.addParam(msg.getGeneralMessageType(), "msg_type");
         reporter.addParam(msg.receiveTime, "sdk_recv_time");
         reporter.addParam(Clock.now(), "sdk_deliver_time");
         reporter.addParam(1, "report_type");
         reporter.addParam(effectiveConnectionType, "nqe_score");
         reporter.addParam(httpRtt, "http_rtt");
         reporter.addParam(transRtt, "trans_rtt");
         reporter.send();
         result = Unit.INSTANCE;
         ResultWrapper.constructor_impl(result);
      } catch (Throwable e) {
         result = new ResultFailure(e);
         ResultWrapper.constructor_impl(result);
      }
      Throwable error = ResultWrapper.exceptionOrNull_impl(result);
      // Failures are only logged under the OutLiveMessage tag with the method name and message id;
      // the caller never sees them.
      if (error != null) {
         StringBuilder sb = StringBuilderUtils.obtain();
         sb.append("onDecodeSuccess report error, method=");
         sb.append(msg.getMethodName());
         sb.append(", msgId=");
         sb.append(msg.getOuterMessageId());
         Logger7.error("OutLiveMessage", StringBuilderUtils.build(sb), error);
      }
   }
}
