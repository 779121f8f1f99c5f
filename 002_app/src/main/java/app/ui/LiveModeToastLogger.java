/*
 * Sends livesdk_lite_mode_event analytics events tagged with a toast type and an action of show,
 * exit or ignore. The static shown flag is set by ActivityChangeObserver on content changes.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class LiveModeToastLogger {
   public static boolean shown;

   public static void showToast(String toastType) {
      EventBuilder3 event = EventFactory.create("livesdk_lite_mode_event");
      // LinkedHashMap keeps toast_type ahead of toast_action_type in the params.
      HashMap<String, String> eventParams = new LinkedHashMap<>();
      eventParams.put("toast_type", toastType);
      eventParams.put("toast_action_type", "show");
      event.addParams(eventParams);
      event.send();
   }

   public static void exitToast(String toastType) {
      EventBuilder3 event = EventFactory.create("livesdk_lite_mode_event");
      HashMap<String, String> eventParams = new LinkedHashMap<>();
      eventParams.put("toast_type", toastType);
      eventParams.put("toast_action_type", "exit");
      event.addParams(eventParams);
      // Exit and ignore events are marked non-interactive before sending; show events are sent
      // without this mark.
      event.markNonInteractive();
      event.send();
   }

   public static void ignoreToast(String toastType) {
      EventBuilder3 event = EventFactory.create("livesdk_lite_mode_event");
      HashMap<String, String> eventParams = new LinkedHashMap<>();
      eventParams.put("toast_type", toastType);
      eventParams.put("toast_action_type", "ignore");
      event.addParams(eventParams);
      event.markNonInteractive();
      event.send();
   }
}
