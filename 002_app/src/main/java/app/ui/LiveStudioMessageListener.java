/*
 * Synchronous message listener for the live studio monitor fragment. Control messages with action
 * 3 or 4 end monitoring and make the fragment exit with "end_live". Toast messages are checked,
 * reported, rendered from a localized or default pattern, and shown at once or after their delay.
 * The two type checks are independent, so each message is tested against both.
 */
package app.ui;

import Y.ARunnableS34S0300000_17_I1;

import android.os.Looper;
import android.text.Spannable;
import android.text.TextUtils;

import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioMonitorFragment;
import com.bytedance.android.livesdk.model.message.ControlMessage;
import com.bytedance.android.livesdk.model.message.OperateToastMessage;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class LiveStudioMessageListener implements OnIMMessageListener {
   public final LiveStudioMonitorFragment monitorFragment;

   public LiveStudioMessageListener(LiveStudioMonitorFragment monitorFragment) {
      this.monitorFragment = monitorFragment;
   }

   @Override
   public String messageListenerBizTag() {
      return "LiveStudioMonitorFragment";
   }

   @Override
   public IMListenerType messageListenerType() {
      return IMListenerType.SYNC;
   }

   @Override
   public void onMessage(IMessage msg) {
      if (msg instanceof ControlMessage) {
         LiveStudioMonitorFragment fragment = this.monitorFragment;
         ControlMessage controlMessage = (ControlMessage) msg;
         // Other actions are ignored. endMonitoring runs before exitWithReason, so monitoring
         // stops before the fragment leaves.
         int action = controlMessage.action;
         if (action == 3 || action == 4) {
            fragment.endMonitoring();
            fragment.exitWithReason("end_live");
         }
      }

      if (msg instanceof OperateToastMessage) {
         LiveStudioMonitorFragment fragment = this.monitorFragment;
         OperateToastMessage toastMessage = (OperateToastMessage) msg;
         // A toast whose text can't be displayed is reported as a "characterParsingError" failure
         // and never shown. Only displayable ones are reported as received.
         if (!toastMessage.supportDisplayText()) {
            ToastMessageMonitor.reportFailure(toastMessage, "characterParsingError");
            return;
         }
         ToastMessageMonitor.reportReceived(toastMessage);
         Text displayText = toastMessage.baseMessage.displayText;
         String defaultPattern = displayText.defaultPattern;
         String key = displayText.key;
         String localized;
         // The lookup runs only for a non-empty key. Otherwise localized stays null and the
         // default pattern is used.
         if (!TextUtils.isEmpty(key)) {
            LocalizedStrings.getInstance();
            localized = LocalizedStrings.getString(key);
         } else {
            localized = null;
         }
         // Prefer the localized pattern and fall back to the message's default one.
         Spannable spannable = TextRenderer.parse(!TextUtils.isEmpty(localized) ? localized : defaultPattern, displayText, null);
         // A zero or negative delay shows the toast directly; a positive delay such as 1500 posts
         // the task instead.
         if (toastMessage.delayDuration <= 0L) {
            fragment.showToast(spannable, toastMessage);
            return;
         }
         // The handler is bound to the main looper, so the delayed showTask runs there with the
         // same fragment, Spannable and message.
         BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
         ARunnableS34S0300000_17_I1 showTask = new ARunnableS34S0300000_17_I1(fragment, spannable, toastMessage, 14);
         ViewUtils.postDelayed(toastMessage.delayDuration, handler, showTask);
      }

   }
}
