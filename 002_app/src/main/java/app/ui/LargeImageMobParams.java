/*
 * Builds analytics extras for the large-image dialog. Five values come from a captured map and the
 * message id comes from the dialog fragment itself; each falls back to an empty string when
 * absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoViewLargeImageDialogFragment;

import java.util.Map;

import kotlin.Pair;

public final class LargeImageMobParams extends MobParamsBase {
   public final TakoViewLargeImageDialogFragment fragment;
   public final Map<String, String> params;

   public LargeImageMobParams(Map<String, String> params, TakoViewLargeImageDialogFragment fragment) {
      super();
      this.params = params;
      this.fragment = fragment;
   }

   @Override
   public final Map<String, String> mobExtraParams() {
      Pair[] pairs = new Pair[6];
      String enterFrom = this.params.get("enter_from");
      pairs[0] = new Pair<>("enter_from", enterFrom == null ? "" : enterFrom);
      String enterMethod = this.params.get("enter_method");
      pairs[1] = new Pair<>("enter_method", enterMethod == null ? "" : enterMethod);
      String processId = this.params.get("process_id");
      pairs[2] = new Pair<>("process_id", processId == null ? "" : processId);
      String sessionId = this.params.get("tako_session_id");
      pairs[3] = new Pair<>("tako_session_id", sessionId == null ? "" : sessionId);
      String chatId = this.params.get("tako_chat_id");
      pairs[4] = new Pair<>("tako_chat_id", chatId == null ? "" : chatId);
      // message_id is read from the fragment's msgId each time this runs, not from the map. It
      // therefore reflects the fragment's current value even if the map also carries a message_id.
      String msgId = this.fragment.msgId;
      String messageId = msgId;
      if (msgId == null) {
         messageId = "";
      }

      pairs[5] = new Pair<>("message_id", messageId);
      return MapUtils2.mapOfPairs(pairs);
   }
}
