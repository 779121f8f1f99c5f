/*
 * Defers posting a recorded event to EventCenter6. Kind 0 wraps the fields in a ModeStatEvent and
 * kind 1 in a ModeActionEvent, each inside its own trace section. Unlike the sibling runnables,
 * exceptions here are not filtered, so a failing post propagates and skips endSection.
 */
package Y;

import X.EventCenter6;
import X.ModeActionEvent;
import X.ModeStatEvent;
import X.TraceLogger;

import java.util.Map;

import org.json.JSONObject;

public class EventRunnable implements Runnable {
    public final int kind;

    public int type;
    public Object json;
    public long timestamp;
    /**
     * Both constructors leave params null, so posted events get a null map unless the field is
     * assigned after construction.
     */
    public Object params;

    public EventRunnable(int type, JSONObject json, long ts, int kind) {
        this.kind = kind;
        this.type = type;
        this.json = json;
        this.timestamp = ts;
        this.params = null;
    }

    /**
     * Same as the four-argument form, with type fixed at 4.
     */
    public EventRunnable(JSONObject json, long ts, int kind) {
        this.kind = kind;
        this.type = 4;
        this.json = json;
        this.timestamp = ts;
        this.params = null;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runRecordRuntime(this);
                break;
            case 1:
                runRecordPerf(this);
                break;
        }
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    public static final void runRecordPerf(EventRunnable this_) {
        int i = this_.type;
        JSONObject jSONObject = (JSONObject) this_.json;
        long j = this_.timestamp;
        Map map = (Map) this_.params;
        TraceLogger.beginSection("PerfEvent@a4de.record$1L");
        EventCenter6.post(new ModeActionEvent(i, jSONObject, j, map));
        TraceLogger.endSection("PerfEvent@a4de.record$1L");
    }

    public static final void runRecordRuntime(EventRunnable this_) {
        int i = this_.type;
        JSONObject jSONObject = (JSONObject) this_.json;
        long j = this_.timestamp;
        Map map = (Map) this_.params;
        TraceLogger.beginSection("RuntimeEvent@d9a0.record$1L");
        EventCenter6.post(new ModeStatEvent(i, jSONObject, j, map));
        TraceLogger.endSection("RuntimeEvent@d9a0.record$1L");
    }
}
