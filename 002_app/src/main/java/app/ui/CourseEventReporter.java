/*
 * Posts a pcs_course_published event marked as successful, with is_confirm_audio set to 1 when
 * audio was confirmed and 0 otherwise.
 */
package app.ui;

import org.json.JSONObject;

public final class CourseEventReporter {
   public static void reportPublishSuccess(boolean confirmAudio) {
      EventPayload3 payload = null;

      JSONObject params;
      label40: {
         try {
            params = new JSONObject();
            params.put("is_success", 1);
            params.put("is_confirm_audio", confirmAudio ? 1 : 0);
         } catch (Exception e) {
            // If building the JSON fails, payload stays null and the event is still posted without
            // it.
            break label40;
         }

         payload = new EventPayload3(params);
      }

      long currentTimeMillis = System.currentTimeMillis();
      EventBus5.post(new EventRecord(currentTimeMillis, payload, "pcs_course_published"));
   }
}
