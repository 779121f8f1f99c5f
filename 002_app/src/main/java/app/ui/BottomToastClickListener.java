package app.ui;

import android.os.SystemClock;
import android.view.View;

import org.json.JSONObject;

/**
 * Tracks taps on a bottom toast by posting a "bottomToastTapped" event record containing its hash code.
 */
public final class BottomToastClickListener implements View.OnClickListener {
    public final ToastBuilder2 toast;

    public BottomToastClickListener(ToastBuilder2 toast) {
        this.toast = toast;
    }

    @Override
    public final void onClick(View view) {
        // Any failure building the payload ends the tap silently, so an event is never posted
        // without a toastId.
        JSONObject payload;
        try {
            payload = new JSONObject();
            payload.put("toastId", toast.hashCode());
        } catch (Exception ignored) {
            // nothing is posted if the payload cannot be built
            return;
        }

        EventPayload3 payload3 = new EventPayload3(payload);
        // The timestamp is this thread's CPU time in milliseconds, not wall-clock time.
        EventRecord record = new EventRecord(
                SystemClock.currentThreadTimeMillis(),
                payload3,
                "bottomToastTapped"
        );
        EventBus5.post(record);
    }
}
