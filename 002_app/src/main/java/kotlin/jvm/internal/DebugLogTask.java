/*
 * Zero-argument callbacks, keyed by a case index, that either act on a text label or turn it into
 * a diagnostic message. Case 0 notifies a debug service, and case 1 shows the label as a toast.
 * Cases 2 to 6 return a string built from a fixed prefix and the label, and any other index
 * returns null. The label defaults to a fixed phrase when only an index is given.
 */
package kotlin.jvm.internal;

import app.ui.AppContextHolder3;
import app.ui.LambdaBase;
import app.ui.StringBuilderUtils;
import app.ui.ViewUtils;

import android.widget.Toast;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DebugLogTask extends LambdaBase implements Function0 {
    public final int caseIndex;
    /**
     * Shared by every case: it is the toast text for case 1 and the inserted part of each built
     * message.
     */
    public String label;

    /**
     * Used when no label is supplied; with case 5, for example, the result is "hit cache images:
     * list data refresh".
     */
    public DebugLogTask(int i) {
        super(0);
        this.caseIndex = i;
        this.label = "list data refresh";
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return reportDuplicateEvent(this);
            case 1:
                return showToast(this);
            case 2:
                return logVoucherBannerCheck(this);
            case 3:
                return logKmpReset(this);
            case 4:
                return logMufCollect(this);
            case 5:
                return logCacheHit(this);
            case 6:
                return logBizSceneNull(this);
            default:
                return null;
        }
    }

    public static final Object reportDuplicateEvent(DebugLogTask debugLogTask) {
        // The service is fetched from ServiceManager on every call, notifyDuplicateReport is
        // called on it, and Unit is returned.
        IToolsDebugGpService service = ServiceManager.get().getService(IToolsDebugGpService.class);
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("There is already a unified method for reporting this event ").append(debugLogTask.label).append(" . Please use the unified method for reporting. If you have any questions, you can contact kaimorgan."));
        service.notifyDuplicateReport();
        return Unit.INSTANCE;
    }

    public static Object showToast(DebugLogTask debugLogTask) {
        // Duration 0 is Toast.LENGTH_SHORT; the toast uses the application context and is handed
        // to ViewUtils.showToast rather than shown directly.
        ViewUtils.showToast(Toast.makeText(AppContextHolder3.getContext(), debugLogTask.label, 0));
        return Unit.INSTANCE;
    }

    // The following cases only build a log message and return it
    public static final Object logVoucherBannerCheck(DebugLogTask debugLogTask) {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MixFloatingLayer: checkDataChangeForVoucherBanner: reason=").append(debugLogTask.label));
    }

    public static final Object logKmpReset(DebugLogTask debugLogTask) {
        // With the label "home", the result is "KmpNode[home] resetResult".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("KmpNode[").append(debugLogTask.label).append("] resetResult"));
    }

    public static final Object logMufCollect(DebugLogTask debugLogTask) {
        // The message ends with a single trailing space after the label.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MufCollect ").append(debugLogTask.label).append(' '));
    }

    public static final Object logCacheHit(DebugLogTask debugLogTask) {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("hit cache images: ").append(debugLogTask.label));
    }

    public static final Object logBizSceneNull(DebugLogTask debugLogTask) {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("bizScene null! ").append(debugLogTask.label));
    }

    /**
     * The index picks the case as in invoke, and the given string replaces the default label.
     */
    public DebugLogTask(String str, int i) {
        super(0);
        this.caseIndex = i;
        this.label = str;
    }
}
