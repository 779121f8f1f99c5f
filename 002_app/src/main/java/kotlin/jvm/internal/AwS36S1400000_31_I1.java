/*
 * Runs one of three zero-argument actions chosen by $t at construction, each starting by
 * dismissing the AI live dialog for the captured SceneHost. Type 0 then schedules a
 * PublishActionRunnable with a 200 ms delay, while types 1 and 2 run the optional callback and
 * report a "cancel" or "reject" action for the captured edit model, video context and task id. The
 * constructor sets all five captured values and the bodies only read them.
 */
package kotlin.jvm.internal;

import app.ui.AILiveDialogHelper;
import app.ui.AiLiveEditUtils;
import app.LambdaBase;
import app.ui.MainThreadExecutor;
import app.ui.SceneHost;

import lambdas.PublishActionRunnable;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS36S1400000_31_I1 extends LambdaBase implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int $t;
    /**
     * Captured values are kept as Object and cast back in each body: l1 is the SceneHost, l2 the
     * callback, l3 the VideoPublishEditModel and l4 the ShortVideoContext, with the task id in s0.
     */
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;
    public String s0;

    public AwS36S1400000_31_I1(SceneHost session, Function0 callback, VideoPublishEditModel editModel, ShortVideoContext shortVideoContext, String taskId, int type) {
        // Arity 0 is passed to the base, matching Function0; type is stored without checks, so a
        // value outside 0 to 2 makes invoke() return null.
        super(0);
        this.$t = type;
        this.l1 = session;
        this.l2 = callback;
        this.l3 = editModel;
        this.l4 = shortVideoContext;
        this.s0 = taskId;
    }

    public static final Object invoke$0(AwS36S1400000_31_I1 lambda) {
        SceneHost session = (SceneHost) lambda.l1;
        Function0 callback = (Function0) lambda.l2;
        VideoPublishEditModel editModel = (VideoPublishEditModel) lambda.l3;
        ShortVideoContext shortVideoContext = (ShortVideoContext) lambda.l4;
        String taskId = lambda.s0;
        AILiveDialogHelper dialogHelper = AILiveDialogHelper.INSTANCE;
        // Calling getClass() on the singleton only throws if INSTANCE is null; dismiss itself is
        // static.
        dialogHelper.getClass();
        AILiveDialogHelper.dismiss(session);
        // The callback is not run here; it is handed, with the task id, edit model and context, to
        // the runnable, which runs no sooner than 200 ms after the dismissal was issued.
        MainThreadExecutor.postDelayed(200L, new PublishActionRunnable(callback, taskId, editModel, shortVideoContext, 1));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS36S1400000_31_I1 lambda) {
        SceneHost session = (SceneHost) lambda.l1;
        Function0 callback = (Function0) lambda.l2;
        VideoPublishEditModel editModel = (VideoPublishEditModel) lambda.l3;
        ShortVideoContext shortVideoContext = (ShortVideoContext) lambda.l4;
        String taskId = lambda.s0;
        AILiveDialogHelper dialogHelper = AILiveDialogHelper.INSTANCE;
        dialogHelper.getClass();
        AILiveDialogHelper.dismiss(session);
        // A null callback is allowed; the dismissal and the report still happen.
        if (callback != null) {
            callback.invoke();
        }
        AiLiveEditUtils aiLiveEditUtils = AiLiveEditUtils.INSTANCE;
        aiLiveEditUtils.getClass();
        // Runs after the callback, so a callback that throws means no report is sent; the two
        // trailing arguments are passed as null.
        AiLiveEditUtils.reportAction(editModel, shortVideoContext, "cancel", taskId, null, null);
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS36S1400000_31_I1 lambda) {
        SceneHost session = (SceneHost) lambda.l1;
        Function0 callback = (Function0) lambda.l2;
        VideoPublishEditModel editModel = (VideoPublishEditModel) lambda.l3;
        ShortVideoContext shortVideoContext = (ShortVideoContext) lambda.l4;
        String taskId = lambda.s0;
        AILiveDialogHelper dialogHelper = AILiveDialogHelper.INSTANCE;
        dialogHelper.getClass();
        AILiveDialogHelper.dismiss(session);
        if (callback != null) {
            callback.invoke();
        }
        AiLiveEditUtils aiLiveEditUtils = AiLiveEditUtils.INSTANCE;
        aiLiveEditUtils.getClass();
        // Same sequence as type 1, differing only in the "reject" label sent with the report.
        AiLiveEditUtils.reportAction(editModel, shortVideoContext, "reject", taskId, null, null);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            default:
                // Returns null rather than Unit.INSTANCE for an unknown type.
                return null;
        }
    }
}
