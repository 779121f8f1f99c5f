/*
 * Defers explore event work to the main thread. Each method wraps the source and its JSON or
 * string payload in a task, wraps that task in IdleMessageHandler and adds it to the main looper's
 * message queue as an idle handler.
 */
package app.ui;

import android.os.Looper;
import android.os.MessageQueue;

import org.json.JSONObject;

public final class ExploreIdleEventDispatcher {
    public static void dispatchJsonEvent(ExploreEventSource exploreEventSource, JSONObject jSONObject) {
        JsonIdleTask task = new JsonIdleTask(exploreEventSource, jSONObject);
        MessageQueue queue = Looper.getMainLooper().getQueue();
        ViewUtils.addIdleHandler(new IdleMessageHandler(task), queue);
    }

    public static void dispatchStringEvent(ExploreEventSource exploreEventSource, String str) {
        StringIdleTask task = new StringIdleTask(exploreEventSource, str);
        MessageQueue queue = Looper.getMainLooper().getQueue();
        ViewUtils.addIdleHandler(new IdleMessageHandler(task), queue);
    }
}
