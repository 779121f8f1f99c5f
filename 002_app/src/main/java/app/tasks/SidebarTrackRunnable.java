/*
 * Sends one of two sidebar tracking events, chosen by opcode. Each is a JSON object with
 * enterFrom, enterMethod and entranceId: opcode 0 sends enter_sidebar_cancel and opcode 1 sends
 * sidebar_slide. Both run inside a trace section, and throwables the exception filter does not
 * handle are rethrown unchanged.
 */
package app.tasks;

import app.ui.EventTracker2;
import app.ui.ExceptionFilter;
import app.ui.TraceLogger;

import org.json.JSONObject;

// One runnable shared by several tasks; the opcode selects which one runs.
public class SidebarTrackRunnable implements Runnable {
    public final int opcode;
    public String enterFrom;
    public String enterMethod;
    public String entranceId;

    public SidebarTrackRunnable(String enterFrom, String enterMethod, String entranceId, int opcode) {
        this.opcode = opcode;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.entranceId = entranceId;
    }

    public static final void runSidebarCancel(SidebarTrackRunnable task) {
        TraceLogger.beginSection("SidebarTrackHelper@aa6a.enterSidebarCancel$1");
        try {
            task.reportSidebarCancel();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("SidebarTrackHelper@aa6a.enterSidebarCancel$1");
    }

    public static final void runSidebarSlide(SidebarTrackRunnable task) {
        TraceLogger.beginSection("SidebarTrackHelper@aa6a.sidebarSlide$1");
        try {
            JSONObject json = new JSONObject();
            String enterFrom = task.enterFrom;
            String enterMethod = task.enterMethod;
            String entranceId = task.entranceId;
            json.put("enter_from", enterFrom);
            json.put("enter_method", enterMethod);
            // JSONObject.put with a null value removes the key, so a null entranceId leaves
            // entrance_id out of this event.
            json.put("entrance_id", entranceId);
            EventTracker2.track("sidebar_slide", json);
        } catch (Throwable e) {
            // sneakyThrow lets the checked JSONException that put can throw be rethrown from a
            // method that declares no checked exceptions. The throw keyword only satisfies the
            // compiler, since sneakyThrow never returns.
            if (!ExceptionFilter.isHandled(e)) throw sneakyThrow(e);
        }
        TraceLogger.endSection("SidebarTrackHelper@aa6a.sidebarSlide$1");
    }

    public final void reportSidebarCancel() {
        try {
            JSONObject json = new JSONObject();
            String enterFrom = this.enterFrom;
            String enterMethod = this.enterMethod;
            String entranceId = this.entranceId;
            json.put("enter_from", enterFrom);
            json.put("enter_method", enterMethod);
            // String.valueOf turns a null entranceId into the text "null", so the cancel event
            // always carries entrance_id, unlike the slide event.
            json.put("entrance_id", String.valueOf(entranceId));
            EventTracker2.track("enter_sidebar_cancel", json);
        } catch (Throwable e) {
            // Every throwable is rethrown as it is, and runSidebarCancel then applies the
            // exception filter to it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                runSidebarCancel(this);
                break;
            case 1:
                runSidebarSlide(this);
                break;
        }
    }

    @Override
    public String toString() {
        return opcode + "_" + super.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
