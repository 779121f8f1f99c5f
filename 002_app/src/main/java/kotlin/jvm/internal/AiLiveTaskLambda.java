/*
 * Bundles unrelated no-argument actions into one Function0 type and picks one by the int passed to
 * the constructor, kept in size. invoke() switches on size and hands this instance to the matching
 * static invoke$N helper. Each constructor stores its three arguments in the untyped fields main,
 * aToolbar and toString, and the helper casts them back, so a constructor must be paired with the
 * index its helper expects. Case 0 builds a schema-conflict message, 1 reports an MP3 check to a
 * callback, 2 and 3 handle the two choices of an AI live failure dialog, 4 builds a workflow
 * artifact from task JSON and 5 finishes a camera compile. Any other index makes invoke() return
 * null.
 */
package kotlin.jvm.internal;

import app.ui.AiLiveEditUtils;
import app.ui.AiLiveFailHandler;
import app.ui.AiLiveFailReason;
import app.ui.AppLogger;
import app.ui.AsyncTaskSourceInfo;
import app.ui.CameraCompileTask;
import app.ui.CompileDispatcher;
import app.ui.ErrorReporter6;
import app.ui.EventParams3;
import app.ui.FieldSchema;
import app.ui.LambdaBase;
import app.ui.Mp3FileChecker;
import app.ui.ObjectRef;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ViewUtils;

import android.content.Context;

import com.ss.android.ttve.nativePort.TEVideoUtils;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.external.ability.IAVInfoService;
import com.ss.android.ugc.gamora.editor.ailive.util.AILiveDialogConfigList;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class AiLiveTaskLambda extends LambdaBase implements Function0 {

    /**
     * Fixed at construction and read only by invoke(), so one instance always runs the same
     * action.
     */
    public final int size;

    /**
     * Together with aToolbar and toString, an untyped slot whose content depends on size; a
     * mismatched constructor and index fails with ClassCastException when the helper casts it.
     */
    public Object main;

    public String aToolbar;

    public Object toString;

    /**
     * Used for case 0: str is the triggerBiz text and both schemas are kept only so the message
     * can print them.
     */
    public AiLiveTaskLambda(String str, FieldSchema existing, FieldSchema incoming, int size) {
        super(0);
        this.size = size;
        this.aToolbar = str;
        this.main = existing;
        this.toString = incoming;
    }

    /**
     * Used for cases 2 and 3. invoke$2 reads the handler from main while invoke$3 reads it from
     * toString, so the switch below keeps each helper's casts valid.
     */
    public AiLiveTaskLambda(AiLiveFailHandler aiLiveFailHandler, AILiveDialogConfigList.AILiveDialogConfig aILiveDialogConfig, String str, int size) {
        super(0);
        this.size = size;
        // Case 2 stores the handler first; the other case stores the config first.
        switch (size) {
            case 2:
                this.main = aiLiveFailHandler;
                this.toString = aILiveDialogConfig;
                this.aToolbar = str;
                break;
            default:
                this.main = aILiveDialogConfig;
                this.toString = aiLiveFailHandler;
                this.aToolbar = str;
                break;
        }
    }

    /**
     * Used for case 5: str goes to finishCompile and the ObjectRef's element is what gets cached.
     */
    public AiLiveTaskLambda(CameraCompileTask cameraCompileTask, String str, ObjectRef objectRef, int size) {
        super(0);
        this.size = size;
        this.main = cameraCompileTask;
        this.aToolbar = str;
        this.toString = objectRef;
    }

    /**
     * Used for case 4: str becomes client_task_id and global may add fields to the JSON before it
     * is serialized.
     */
    public AiLiveTaskLambda(AsyncTaskSourceInfo asyncTaskSourceInfo, String str, Function1 global, int size) {
        super(0);
        this.size = size;
        this.main = asyncTaskSourceInfo;
        this.aToolbar = str;
        this.toString = global;
    }

    /**
     * Used for case 1: the callback goes in main and the context in toString.
     */
    public AiLiveTaskLambda(Context context, String str, IAVInfoService.IGetInfoCallback iGetInfoCallback, int size) {
        super(0);
        this.size = size;
        this.aToolbar = str;
        this.main = iGetInfoCallback;
        this.toString = context;
    }

    /**
     * Returns the text without throwing. The field name comes from the schema held in main, and
     * both schemas are appended through their toString.
     */
    public static final Object invoke$0(AiLiveTaskLambda lambda) {
        String str = lambda.aToolbar;
        FieldSchema incoming = (FieldSchema) lambda.main;
        StringBuilder sb = new StringBuilder();
        sb.append("conflicting schema for triggerBiz '");
        sb.append(str);
        sb.append("' field '");
        sb.append(incoming.name);
        sb.append("': existing=");
        sb.append((FieldSchema) lambda.toString);
        sb.append(", incoming=");
        sb.append(incoming);
        return sb.toString();
    }

    public static final Object invoke$1(AiLiveTaskLambda lambda) {
        // The isMp3 result picks between the native check and the context-based ensureMp3 path.
        if (Mp3FileChecker.isMp3(lambda.aToolbar)) {
            Object obj = lambda.main;
            // With no callback neither check runs, so a null callback skips the native work
            // entirely.
            if (obj != null) {
                ((IAVInfoService.IGetInfoCallback) obj).finish(TEVideoUtils.nativeCheckMp3File(lambda.aToolbar));
            }
        } else {
            // ensureMp3 needs the context from toString; true is reported as 0 and false as -1.
            Object obj2 = lambda.main;
            if (obj2 != null) {
                ((IAVInfoService.IGetInfoCallback) obj2).finish(Mp3FileChecker.ensureMp3((Context) lambda.toString, lambda.aToolbar) ? 0 : -1);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AiLiveTaskLambda lambda) {
        AiLiveFailHandler aiLiveFailHandler = (AiLiveFailHandler) lambda.main;
        // The handler maps the dialog's action to a follow-up; a null result skips straight to
        // logging.
        Function0<Unit> INavigationProtocol = aiLiveFailHandler.failActionFor(((AILiveDialogConfigList.AILiveDialogConfig) lambda.toString).action);
        if (INavigationProtocol != null) {
            INavigationProtocol.invoke();
        }
        // areEqual is null-safe, so a null action simply takes the generic logging branch.
        if (Intrinsics.areEqual((Object) ((AILiveDialogConfigList.AILiveDialogConfig) lambda.toString).action, (Object) AiLiveFailReason.FAIL_QUOTA.getValue())) {
            AiLiveEditUtils.INSTANCE.getClass();
            AiLiveEditUtils.logQuotaAction(aiLiveFailHandler.getEditModel(), "notify_me");
        } else {
            AiLiveEditUtils.INSTANCE.getClass();
            // Logs with 1 where case 3 logs with 0 for the same handler and text.
            AiLiveEditUtils.logAiLiveAction(1, aiLiveFailHandler.getEditModel(), lambda.aToolbar);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AiLiveTaskLambda lambda) {
        // Only logs; unlike case 2 it runs no follow-up action.
        if (Intrinsics.areEqual(((AILiveDialogConfigList.AILiveDialogConfig) lambda.main).action, AiLiveFailReason.FAIL_QUOTA.getValue())) {
            AiLiveEditUtils.INSTANCE.getClass();
            AiLiveEditUtils.logQuotaAction(((AiLiveFailHandler) lambda.toString).getEditModel(), "not_now");
        } else {
            AiLiveEditUtils.INSTANCE.getClass();
            AiLiveEditUtils.logAiLiveAction(0, ((AiLiveFailHandler) lambda.toString).getEditModel(), lambda.aToolbar);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns an artifact built from the task's JSON, falling back to a JSON holding just the task
     * id.
     */
    public static Object invoke$4(AiLiveTaskLambda lambda) {
        try {
            ErrorReporter6 errorReporter6 = ErrorReporter6.INSTANCE;
            AsyncTaskSourceInfo asyncTaskSourceInfo = (AsyncTaskSourceInfo) lambda.main;
            String str = lambda.aToolbar;
            Function1 global = (Function1) lambda.toString;
            Object result;
            try {
                String extra = asyncTaskSourceInfo.getExtraJson();
                JSONObject jSONObject;
                // Null or empty extra starts from an empty object; for example extra {"a":1} with
                // id t1 gives {"a":1,"client_task_id":"t1"} before global runs.
                if (extra != null && extra.length() != 0) {
                    jSONObject = new JSONObject(asyncTaskSourceInfo.getExtraJson());
                } else {
                    jSONObject = new JSONObject();
                }
                jSONObject.put("client_task_id", str);
                // global runs after the id is put, so it may overwrite client_task_id.
                global.invoke(jSONObject);
                result = ViewUtils.toJsonString(jSONObject);
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                // Cancellation is not reported and propagates, so coroutine cancellation stays
                // visible to the caller.
                if (th instanceof CancellationException) {
                    throw th;
                }
                errorReporter6.getClass();
                ErrorReporter6.report(th);
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            // Fallback JSON holding only the task id, used when building the extra failed.
            JSONObject jSONObject2 = new JSONObject();
            String taskId = lambda.aToolbar;
            Function1 fallbackGlobal = (Function1) lambda.toString;
            jSONObject2.put("client_task_id", taskId);
            // global is invoked here too, so it runs for both objects even when the first build
            // succeeded.
            fallbackGlobal.invoke(jSONObject2);
            String fallback = ViewUtils.toJsonString(jSONObject2);
            // result is a ResultFailure only when the inner catch ran; otherwise the full JSON
            // string is used.
            Object artifactSource = Result2.isFailure_impl(result) ? fallback : result;
            // The service is looked up on each call with both flags false.
            return ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).createArtifact(artifactSource);
        } catch (Throwable th) {
            // Passes exceptions from the fallback JSON or the service on unchanged, including
            // checked ones.
            throw sneakyThrow(th);
        }
    }

    public static final Object invoke$5(AiLiveTaskLambda lambda) {
        // The result is cached under the task id before dispatch, so anything reached from
        // dispatch already sees it. ConcurrentHashMap rejects null values, so a null element
        // throws here.
        AppLogger.info("CameraLayoutNLECompiler", "startPhotoCompile onCompileDone");
        ((CameraCompileTask) lambda.main).finishCompile(lambda.aToolbar);
        ((ConcurrentHashMap) CameraCompileTask.resultCache).put(((CameraCompileTask) lambda.main).config.getTaskId(), ((ObjectRef) lambda.toString).element);
        CompileDispatcher compileDispatcher = CompileDispatcher.INSTANCE;
        EventParams3 eventParams = ((CameraCompileTask) lambda.main).eventParams;
        compileDispatcher.getClass();
        CompileDispatcher.dispatch(eventParams);
        return Unit.INSTANCE;
    }

    /**
     * Routes to the helper for size; indexes outside 0 to 5 return null.
     */
    @Override
    public final Object invoke() {
        switch (this.size) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            default:
                return null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass the
        // compiler; the erased cast rethrows the same object.
        throw (T) thrown;
    }
}
