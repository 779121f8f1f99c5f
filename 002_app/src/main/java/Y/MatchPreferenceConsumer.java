/*
 * Dispatches one consumer callback to one of four handlers chosen by $id, and all four read the
 * single int field preferenceTag in their own way. Handler 0 uses it as the countdown seconds for
 * IGameAnchorService. Handlers 1 and 2 use it as the fallback tag and log value of a
 * match-preference request. Handler 3 passes it to a toast runnable posted to the main looper.
 * Values of $id outside 0–3 make accept do nothing.
 */
package Y;

import app.ui.Consumer2;
import app.ui.Logger13;
import app.ui.PiiSuccessToastRunnable;
import app.ui.ServiceLocator18;
import app.ui.ServiceLocator7;
import app.ui.SharedEmptyList;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ViewUtils;

import android.os.Looper;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.SetMatchPreferenceResp;
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.Collections;
import java.util.List;

public class MatchPreferenceConsumer implements Consumer2 {
   public final int $id;
   public int preferenceTag;
   /**
    * Handler 0 ignores the emitted value and only forwards the stored field.
    */
   public static final void storeNetworkDiagnose(MatchPreferenceConsumer self, Object value) {
      TraceLogger.begin("GameLiveNetSpeedMonitorWidget@dce1.storeGameLiveNetworkStatusTooFeedbackDiagnose$1");
      ServiceLocator7.getService(IGameAnchorService.class).setCountdownSeconds(self.preferenceTag);
      TraceLogger.end("GameLiveNetSpeedMonitorWidget@dce1.storeGameLiveNetworkStatusTooFeedbackDiagnose$1");
   }

   /**
    * Handler 1: prefers the tag returned in the response data, and falls back to the field when
    * the response or its data is null.
    */
   public static final void onSetMatchPreferenceSuccess(MatchPreferenceConsumer self, Object value) {
      TraceLogger.begin("PreferencePanelServiceImpl@2900.callSetMatchPreference$sub$1");
      BaseResponse response = (BaseResponse)value;
      SetMatchPreferenceResp.ResponseData data;
      int tag;
      if (response != null && (data = (SetMatchPreferenceResp.ResponseData)response.data) != null) {
         tag = data.preferenceTag;
      } else {
         tag = self.preferenceTag;
      }

      Integer preferenceTag = tag;
      List it;
      // A tag of 0 stores an empty list, and any other tag stores a one-element list. Example:
      // data tag 3 gives cache [3], while a null response with field 0 gives cache [].
      if (preferenceTag.intValue() == 0 || (it = Collections.singletonList(preferenceTag.intValue())) == null) {
         it = SharedEmptyList.INSTANCE;
      }

      ServiceLocator18.getInstance().getPreferences().setMatchPreferenceCache(it);
      // The logged tag is the one chosen above, so it may come from the field rather than from the
      // server.
      Logger13.logInfo("PreferencePanelServiceImpl", StringBuilderUtils.release(StringBuilderUtils.obtain().append("setMatchPreference success tag=").append(tag).append(" cache=").append(it)));
      TraceLogger.end("PreferencePanelServiceImpl@2900.callSetMatchPreference$sub$1");
   }

   /**
    * Handler 2: only logs the field's tag with the exception; the match-preference cache is left
    * unchanged.
    */
   public static final void onSetMatchPreferenceError(MatchPreferenceConsumer self, Object value) {
      TraceLogger.begin("PreferencePanelServiceImpl@2900.callSetMatchPreference$sub$2");
      Throwable e = (Throwable)value;
      Logger13.logException("PreferencePanelServiceImpl", StringBuilderUtils.release(StringBuilderUtils.obtain().append("setMatchPreference error tag=").append(self.preferenceTag)), e);
      TraceLogger.end("PreferencePanelServiceImpl@2900.callSetMatchPreference$sub$2");
   }

   public static final void showPiiSuccessToast(MatchPreferenceConsumer self, Object value) {
      TraceLogger.begin("PiiSuccessToast@a339.show$1");
      // Posting to a handler on the main looper runs the toast on the main thread, whatever thread
      // accept is called on.
      ViewUtils.postToHandler(new BPEAHandler(Looper.getMainLooper()), new PiiSuccessToastRunnable(self.preferenceTag));
      TraceLogger.end("PiiSuccessToast@a339.show$1");
   }

   public MatchPreferenceConsumer(int preferenceTag, int id) {
      this.$id = id;
      this.preferenceTag = preferenceTag;
   }

   @Override
   public final void accept(Object value) {
      switch (this.$id) {
         case 0:
            storeNetworkDiagnose(this, value);
            break;
         case 1:
            onSetMatchPreferenceSuccess(this, value);
            break;
         case 2:
            onSetMatchPreferenceError(this, value);
            break;
         case 3:
            showPiiSuccessToast(this, value);
      }

   }
}
