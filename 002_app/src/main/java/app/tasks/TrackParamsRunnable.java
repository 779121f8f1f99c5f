/*
 * Runs one of four tasks, chosen by opcode, that share owner, enterFrom and content, whose roles
 * differ by task. Opcode 0 ends a trace with reason "timeout", but only if this runnable is still
 * the task registered for enterFrom in the owner's timeout map. Opcode 1 passes enterFrom and
 * content to the owner's completion callback. Opcode 2 builds location-recommendation parameters
 * from up to five POI entries in owner. Opcode 3 opens a route from the fragment in owner, with
 * enterFrom as the route and content as a token parameter.
 */
package app.tasks;

import app.ui.CspCheckoutCallbacks;
import app.ui.ExceptionFilter;
import app.ui.FragmentUtils4;
import app.ui.ListUtils3;
import app.ui.ParamBuilder;
import app.ui.StringUtils4;
import app.ui.TextTraceController;
import app.ui.TraceLogger;

import androidx.fragment.app.Fragment;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.poi.PoiData;

import java.util.ArrayList;
import java.util.List;

// One runnable shared by several tasks; the opcode selects which one runs.
public class TrackParamsRunnable implements Runnable {
    public final int opcode;
    public String enterFrom;
    public String content;
    public Object owner;

    public TrackParamsRunnable(Object owner, String enterFrom, String content, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.enterFrom = enterFrom;
        this.content = content;
    }

    public static final void runTimeout(TrackParamsRunnable task) {
        TraceLogger.beginSection("AttributionTraceController@1511.scheduleTimeout$timeoutTask$1");
        try {
            // This is an identity check. If a newer task has replaced this one for the same key,
            // this stale task does nothing. Only the registered task removes its entry and then
            // ends the trace, so a trace is not timed out twice by the same task.
            if (((TextTraceController) task.owner).timeoutTasks.get(task.enterFrom) == task) {
                ((TextTraceController) task.owner).timeoutTasks.remove(task.enterFrom);
                ((TextTraceController) task.owner).finishTrace(task.enterFrom, task.content, "timeout");
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("AttributionTraceController@1511.scheduleTimeout$timeoutTask$1");
    }

    public static final void runCheckoutComplete(TrackParamsRunnable task) {
        TraceLogger.beginSection("CartNativeCheckoutResultListener@1da9.onCheckoutComplete$$inlined$runOnMain$1");
        // owner must be the checkout callbacks holder, with enterFrom and content passed as the
        // two callback arguments.
        try {
            ((CspCheckoutCallbacks) task.owner).onComplete.invoke(task.enterFrom, task.content);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("CartNativeCheckoutResultListener@1da9.onCheckoutComplete$$inlined$runOnMain$1");
    }

    public static final void runPoiRecommendation(TrackParamsRunnable task) {
        TraceLogger.beginSection("PoiMobHelper@e78c.mobPostLocationRecommendation$1");
        try {
            task.buildTrackParams();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("PoiMobHelper@e78c.mobPostLocationRecommendation$1");
    }

    public static final void runGoLiveRoute(TrackParamsRunnable task) {
        TraceLogger.beginSection("EcLiveFcpButtonUtils@aff6.onEcGoLiveFcpComponentClick$1");
        try {
            // enterFrom serves as the route target here, and content becomes source_btm_token.
            SmartRoute route = SmartRouter.buildRoute((Fragment) task.owner, task.enterFrom);
            route.withParam("source_btm_token", task.content);
            route.open();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("EcLiveFcpButtonUtils@aff6.onEcGoLiveFcpComponentClick$1");
    }

    /**
     * Keeps at most the first five POI entries and skips any with a null id. For example, seven
     * entries whose third has a null id give the first five, and four ids are joined as "a,b,d,e".
     */
    public final void buildTrackParams() {
        List<PoiData> poiDataList = (List<PoiData>) owner;
        ArrayList<String> poiList;
        // When owner is null or take returns null, the list stays empty and invoke_reasults is
        // joined from no ids.
        if (poiDataList == null || (poiDataList = ListUtils3.take(poiDataList, 5)) == null) {
            poiList = new ArrayList<>();
        } else {
            ArrayList<String> ids = new ArrayList<>();
            for (PoiData poiData : poiDataList) {
                String poiId = poiData.poiId;
                if (poiId != null) {
                    ids.add(poiId);
                }
            }
            poiList = new ArrayList<>(ids);
        }
        ParamBuilder params = new ParamBuilder();
        FragmentUtils4.putParam(params, "enter_from", "video_post_page");
        FragmentUtils4.putParam(params, "invoke_reason", enterFrom);
        FragmentUtils4.putParam(params, "invoke_reasults", ListUtils3.joinToString(poiList, ",", null, null, 0, null, null, 62));
        // Non-empty content sets is_use_content to "1" and adds content_param; null or empty
        // content sets "0" and adds no content_param.
        if (StringUtils4.isNotEmpty(content)) {
            FragmentUtils4.putParam(params, "is_use_content", "1");
            FragmentUtils4.putParam(params, "content_param", content);
        } else {
            FragmentUtils4.putParam(params, "is_use_content", "0");
        }
    }

    @Override
    public final void run() {
        // Opcodes outside 0 to 3 do nothing.
        switch (opcode) {
            case 0:
                runTimeout(this);
                break;
            case 1:
                runCheckoutComplete(this);
                break;
            case 2:
                runPoiRecommendation(this);
                break;
            case 3:
                runGoLiveRoute(this);
                break;
        }
    }

    @Override
    public String toString() {
        return opcode + "_" + super.toString();
    }
}
