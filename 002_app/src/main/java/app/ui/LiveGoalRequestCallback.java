/*
 * Handles a JsEvent result for a LiveGoalEntity. It reads error_code from the event data, runs an
 * optional weakly held callback on success, and always reports the code to the entity.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.LiveGoalEntity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveGoalRequestCallback implements JsEventListener {
    /**
     * Set from outside after construction. Because it is held weakly, a callback that has been
     * collected is simply skipped.
     */
    public WeakReference<Function0<Unit>> callbackRef;
    public final LiveGoalEntity entity;

    public LiveGoalRequestCallback(LiveGoalEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onEventResult(JsEvent jsEvent) {
        Integer errorCode = null;
        JsonObject data = jsEvent.data;
        if (data != null) {
            errorCode = JsonUtils2.getIntOrNull(data, "error_code", 0);
            // Only an error_code equal to 0 counts as success.
            if (errorCode != null && errorCode == 0) {
                WeakReference<Function0<Unit>> ref = this.callbackRef;
                if (ref != null) {
                    Function0<Unit> it = ref.get();
                    if (it != null) it.invoke();
                }
            }
        }
        // Reached for every event; errorCode stays null when the event has no data.
        entity.onGoalFinished(errorCode, "js event");
    }
}
