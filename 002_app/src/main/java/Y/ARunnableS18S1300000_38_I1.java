/*
 * A Runnable whose kind picks one of three jobs: creating an SDUI view for a CreateViewTask,
 * handing consent-record creation to TaskExecutor, or fetching a consent record. Each job runs
 * inside a trace section through a static wrapper that rethrows throwables ExceptionFilter does
 * not accept. The fields host, target, payload and key hold different types depending on kind.
 */
package Y;

import X.ConsentApiManager;
import X.ConsentRecordListener;
import X.ConsentReporter;
import X.CreateConsentRecordTask;
import X.CreateViewTask;
import X.ExceptionFilter;
import X.SduiRefreshable;
import X.TaskExecutor;
import X.TraceLogger;

import com.bytedance.sdui.render.tasm.behavior.ui.SDUIBaseUI;

import java.util.List;

public class ARunnableS18S1300000_38_I1 implements Runnable {
    // selects which of the merged bodies run() executes
    public final int kind;
    /**
     * CreateViewTask for kind 0; ConsentRecordListener for kinds 1 and 2.
     */
    public Object host;
    /**
     * One-element SDUIBaseUI array for kind 0; ConsentApiManager for kinds 1 and 2.
     */
    public Object target;
    /**
     * SduiRefreshable for kind 0, a List for kind 1 and a ConsentReporter for kind 2.
     */
    public Object payload;
    /**
     * String passed to onViewCreated for kind 0 and to the consent calls for kinds 1 and 2.
     */
    public String key;

    public ARunnableS18S1300000_38_I1(Object host, Object target, Object payload, String key, int kind) {
        this.kind = kind;
        this.host = host;
        this.target = target;
        this.payload = payload;
        this.key = key;
    }

    public static final void runCreateViewAsync(ARunnableS18S1300000_38_I1 task) {
        TraceLogger.begin("SDUIUIOwner@fafd.createViewAsync$1$call$1");
        try {
            task.createView();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("SDUIUIOwner@fafd.createViewAsync$1$call$1");
    }

    public static final void runCreateConsentRecord(ARunnableS18S1300000_38_I1 task) {
        TraceLogger.begin("ConsentApiManager@24f3.createConsentRecord$1$1$1");
        try {
            ConsentApiManager consentApiManager = (ConsentApiManager) task.target;
            String str = task.key;
            List list = (List) task.payload;
            ConsentRecordListener listener = (ConsentRecordListener) task.host;
            // The record is not created on this thread. A CreateConsentRecordTask holding the
            // listener, manager, key and list is handed to TaskExecutor.
            TaskExecutor.execute(new CreateConsentRecordTask<>(listener, consentApiManager, str, list));
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("ConsentApiManager@24f3.createConsentRecord$1$1$1");
    }

    public static final void runFetchConsentRecordAfterDidReady(ARunnableS18S1300000_38_I1 task) {
        TraceLogger.begin("ConsentApiManager@24f3.fetchConsentRecordAfterDidReady$3$1");
        try {
            ((ConsentApiManager) task.target).fetchConsentRecord((ConsentReporter) task.payload, task.key,
                    (ConsentRecordListener) task.host);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("ConsentApiManager@24f3.fetchConsentRecordAfterDidReady$3$1");
    }

    /**
     * Order matters here. First the owner creates the view from slot 0's current element and
     * writes it back to slot 0. Then onViewCreated is notified, and only afterwards is slot 0
     * cached in createdViews under viewSign. The shared array lets the caller read the created
     * view afterwards.
     */
    public final void createView() {
        SDUIBaseUI[] sDUIBaseUIArr = (SDUIBaseUI[]) this.target;
        CreateViewTask createViewTask = (CreateViewTask) this.host;
        sDUIBaseUIArr[0] = createViewTask.uiOwner.createView(sDUIBaseUIArr[0], (SduiRefreshable) this.payload,
                createViewTask.renderContext);
        CreateViewTask createViewTask2 = (CreateViewTask) this.host;
        createViewTask2.uiOwner.onViewCreated(createViewTask2.viewSign, this.key, createViewTask2.renderContext);
        CreateViewTask createViewTask3 = (CreateViewTask) this.host;
        createViewTask3.uiOwner.createdViews.put(createViewTask3.viewSign, ((SDUIBaseUI[]) this.target)[0]);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                runCreateViewAsync(this);
                return;
            case 1:
                runCreateConsentRecord(this);
                return;
            case 2:
                runFetchConsentRecordAfterDidReady(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
