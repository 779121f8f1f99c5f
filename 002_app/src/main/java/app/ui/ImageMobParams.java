/*
 * Builds the extra analytics parameters for an image screen by copying six known keys out of a
 * captured map. A missing key becomes an empty string, so all six keys are always present in the
 * result.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public final class ImageMobParams extends MobParamsBase {
   public final HashMap<String, String> params;

   public ImageMobParams(HashMap<String, String> params) {
      super();
      this.params = params;
   }

   @Override
   public final Map<String, String> mobExtraParams() {
      // For example, a map holding only enter_from=chat yields enter_from=chat, with the other
      // five keys mapped to "".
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
      String messageId = this.params.get("message_id");
      pairs[5] = new Pair<>("message_id", messageId != null ? messageId : "");
      return MapUtils2.mapOfPairs(pairs);
   }
}
