/*
 * Packs one of two deferred tasks, a camera white-balance call or an app-installed notification,
 * into a Runnable whose untyped fields change meaning by taskType. For type 0, holder is a
 * ContentHolder2 and payload a TECameraCapture; for type 1, holder is a BooleanRef and payload a
 * JSONObject of outreach data. run dispatches to a static body that wraps the work in TraceLogger
 * begin and end. Both bodies pass any Throwable to ExceptionFilter.shouldSuppress and rethrow the
 * ones it does not suppress.
 */
package runnable;

import app.ui.BooleanRef;
import app.ui.EventLogger2;
import app.ui.ExceptionFilter;
import app.ui.OutreachEventHelper;
import app.ui.PspLogger;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import com.ss.android.ttvecamera.ContentHolder2;
import com.ss.android.ttvecamera.TECameraCapture;
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import java.util.Iterator;

import kotlin.text.v;

import org.json.JSONObject;

public class InstallTaskRunnable
        implements Runnable  {
    /**
     * 0 runs runSetWhileBalance and 1 runs runCheckInstallation; other values do nothing.
     */
    public final int taskType;
    public Object holder;
    public Object payload;
    public String appKey;
    /**
     * For type 0 it becomes the boolean argument of setWhileBalance; for type 1 it is only written
     * to the log as the last status.
     */
    public boolean statusChanged;


    public InstallTaskRunnable(Object m2,
            Object key,
            boolean umg,
            String str,
            int taskType
    ) {

        super();
        this.taskType = taskType;

        holder = m2;
        payload =key;
        this.statusChanged = umg;
        this.appKey = str;
    }
    // Runs the task selected by taskType.
    @Override
    public final void run() {
        switch (this.taskType){
            case 0:
                runSetWhileBalance(this);
                break;
            case 1:
                runCheckInstallation(this);
                break;

        }
    }

    @Override
    public String toString() {
        return taskType+"_"+super.toString();
    }
    public static final void runSetWhileBalance(InstallTaskRunnable this$0) {
        ContentHolder2 holder2 = (ContentHolder2)this$0.holder;
        Object obj1 = this$0.payload;
        Object obj2 = this$0.statusChanged;
        Object obj3 = this$0.appKey;
        TraceLogger.begin("TECameraServer@d252.setWhileBalance$1");
        // When shouldSuppress returns true, the exception is swallowed and TraceLogger.end below
        // still runs.
        try {holder2
                .setWhileBalance((TECameraCapture) obj1, (boolean) obj2, (String)obj3);} catch (Throwable e) { if (!ExceptionFilter.shouldSuppress(e)) throw e; }
        TraceLogger.end("TECameraServer@d252.setWhileBalance$1");
    }

    public static final void runCheckInstallation(InstallTaskRunnable this$0) {
        TraceLogger.begin("M2InstallationPollingTool@fd3e.checkM2Installation$1");
        try {this$0.sendAppInstalledEvent();} catch (Throwable e) { if (!ExceptionFilter.shouldSuppress(e)) throw e; }
        TraceLogger.end("M2InstallationPollingTool@fd3e.checkM2Installation$1");
    }
    public final void sendAppInstalledEvent() {
        InstallTaskRunnable runnable=this;
        try {Object obj1;Object obj2;String tag;
            // Builds the strategy event with app_key always set. trigger_outreach_type and
            // trigger_outreach_key are added only when opt finds a non-null value, so a payload
            // holding only outreach_key k yields app_key plus trigger_outreach_key k.
            JSONObject object = new JSONObject();object.put("app_key",runnable.appKey );
            if ((obj2 = ((JSONObject) runnable.payload).
                    opt("outreach_type")) != null)object.put("trigger_outreach_type",obj2);
            if ((obj2 = ((JSONObject) runnable.payload).opt("outreach_key")) != null)object.put("trigger_outreach_key",obj2);
            TTMStrategyCenterManager.asyncEmitGlobalStrategyEvent("app_installed", (JSONObject)object, null);

            StringBuilder sbd = StringBuilderUtils.acquire();
            sbd.append("nowTriggerPspTiming--app_installed : ");
            sbd.append(runnable.appKey);
            sbd.append(" + laststatus: ");sbd.append(runnable.statusChanged);
            // curstatus is read from the BooleanRef in holder when the task runs, so the log shows
            // the value at execution next to the laststatus stored at construction.
            sbd.append(" + curstatus: ");sbd.append(((BooleanRef)runnable.holder).element);

            tag = StringBuilderUtils.release(sbd);


            PspLogger.log(tag);

            obj1 = runnable.payload;
            obj2 =new JSONObject();

            // isNull is true both for a missing key and for JSONObject.NULL, so the download-ready
            // event is sent only when outreach_key holds a real value.
            if (!((JSONObject) obj1).isNull("outreach_key")){
                Iterator<String> iterator = ((JSONObject) obj1).keys();
                while (iterator.hasNext()) {
                    String anyKey = iterator.next();
                    // A key is copied when it is non-empty and is either in forwardedKeys or
                    // accepted by v.LJJIIZI with "outreach" and false; putOpt skips null values.
                    if (anyKey != null && anyKey.length() != 0 && (OutreachEventHelper.forwardedKeys.contains(anyKey)
                            || v.LJJIIZI(anyKey, "outreach", false))) {
                        ((JSONObject)obj2).putOpt( anyKey, ((JSONObject) obj1).opt(anyKey));
                    }
                }
                EventLogger2.logEvent("guide_user_download_ready", (JSONObject)obj2);
            }
        } catch (Throwable thrown) {
            // JSONObject.put can throw the checked JSONException. rethrow lets it, and any other
            // Throwable, leave without a throws clause, so the caller's ExceptionFilter check sees
            // the original exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
