/*
 * Holds a target and a start time for three deferred actions. Kinds 0 and 2 report a
 * template_msg_update success with the time elapsed since startTime; kind 0 takes the root data
 * from a billboard state and kind 2 uses the target directly. Kind 1 builds a log string about a
 * fallback restore of a page fragment's content view. The constructors differ only in the target's
 * type, so the kind must match it.
 */
package kotlin.jvm.internal;

import X.BillboardConfig;
import X.BillboardState;
import X.LambdaBase;
import X.StringBuilderUtils;
import X.TemplateReporter;

import android.view.View;

import com.bytedance.hybrid.spark.raven.page.RavenFragment;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TemplateUpdateTask extends LambdaBase implements Function0 {
    public final int kind;
    public Object target;
    public long startTime;

    public TemplateUpdateTask(BillboardState state, long startTime, int kind) {
        super(0);
        this.kind = kind;
        target = state;
        this.startTime = startTime;
    }

    public TemplateUpdateTask(RavenFragment fragment, long startTime, int kind) {
        super(0);
        this.kind = kind;
        target = fragment;
        this.startTime = startTime;
    }

    public TemplateUpdateTask(RootData data, long startTime, int kind) {
        super(0);
        this.kind = kind;
        target = data;
        this.startTime = startTime;
    }

    /**
     * A null session id is sent as an empty string; the elapsed time is the current time minus
     * startTime, so a start of 2000 and a current time of 2750 reports 750.
     */
    public static final Object reportStateUpdate(TemplateUpdateTask task) {
        RootData data = ((BillboardState) task.target).rootData;
        String sessionId = BillboardConfig.getSessionId();
        TemplateReporter.report(data, "", sessionId == null ? "" : sessionId, "template_msg_update", "display_total_success", "display_total", true,
                System.currentTimeMillis() - task.startTime, null, null);
        return Unit.INSTANCE;
    }

    public static final Object describeFallbackRestore(TemplateUpdateTask task) {
        // A missing content view prints null for alpha; the elapsed time is worked out as in the
        // reports and is followed by the fragment's state description for a null argument.
        StringBuilder builder = StringBuilderUtils.obtain().append("handleBodyResponseUpdate diff no-op fallback restore alpha=");
        View view = ((RavenFragment) task.target).contentView;
        return StringBuilderUtils.toStringAndRecycle(builder.append(view != null ? Float.valueOf(view.getAlpha()) : null).append(" elapsed=")
                .append(System.currentTimeMillis() - task.startTime).append("ms ").append(((RavenFragment) task.target).describeState(null)));
    }

    /**
     * Same report as reportStateUpdate, except that the target already is the RootData rather than
     * a state holding it.
     */
    public static final Object reportRootDataUpdate(TemplateUpdateTask task) {
        RootData rootData = (RootData) task.target;
        String sessionId = BillboardConfig.getSessionId();
        TemplateReporter.report(rootData, "", sessionId == null ? "" : sessionId, "template_msg_update", "display_total_success", "display_total", true,
                System.currentTimeMillis() - task.startTime, null, null);
        return Unit.INSTANCE;
    }

    // Runs the body selected by kind
    @Override
    public final Object invoke() {
        // Any other kind returns null.
        switch (kind) {
            case 0:
                return reportStateUpdate(this);
            case 1:
                return describeFallbackRestore(this);
            case 2:
                return reportRootDataUpdate(this);
            default:
                return null;
        }
    }
}
