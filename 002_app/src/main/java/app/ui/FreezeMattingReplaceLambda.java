/*
 * Suspend lambda that installs up to three effect models, each read from a shared ObjectRef at the
 * moment the lambda runs. The freeze model is copied into modelPath, the blend model is copied
 * into modelPath only when the matting flag is on, and the saliency model is copied into its own
 * cutout_alg_model/saliency_matting/ directory. invoke creates a fresh instance through create
 * with the same refs and path and runs it with Unit.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.TemplateMattingTask$replaceNewModels$4", f = "TemplateMattingTask.kt", l = {}, m = "invokeSuspend")
public final class FreezeMattingReplaceLambda extends SuspendLambda implements Function2 {
    public final ObjectRef<Effect> blendEffect;
    public final ObjectRef<Effect> freezeEffect;
    public final ObjectRef<Effect> salientEffect;
    public final String modelPath;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateMattingTask@e9a9.replaceNewModels$4");
        CoroutineSingletons.getSuspended();
        ResultUtils.throwOnFailure(result);
        // The refs are read here rather than at construction, so values the caller stores into
        // them after building the lambda are still seen.
        Effect e = (Effect) this.freezeEffect.element;
        if (e != null) {
            // No emptiness check guards this copy, so the freeze model is copied on every run
            // whenever its ref holds an effect.
            FileUtils.copyDir(e.getUnzipPath(),
                StringBuilderUtils.release(StringBuilderUtils.obtain().append(this.modelPath).append(File.separator)));
        }

        if (((Boolean) MattingFlag.enabled.getValue()).booleanValue()) {
            Effect b = (Effect) this.blendEffect.element;
            if (b != null) {
                PathService pathService = ServiceLocator.getInstance().getCreativeService().getPathService();
                String sb = StringBuilderUtils.release(StringBuilderUtils.obtain().append("cutout_alg_model").append(File.separator).append("blend").append(File.separator));
                File blendModelDir = pathService.getDir(PathScope.CUTOUT, sb, true);
                // The emptiness test looks at cutout_alg_model/blend/, while the copy below writes
                // into modelPath; a non-empty blend directory skips the copy.
                File[] listFiles = blendModelDir.listFiles();
                if (listFiles == null || listFiles.length == 0) {
                    FileUtils.copyDir(b.getUnzipPath(),
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append(this.modelPath).append(File.separator)));
                }
            }
        }

        Effect s = (Effect) this.salientEffect.element;
        // The result is Unit when a saliency effect is present and null otherwise, whether or not
        // any copy happened.
        Unit b = s != null ? Unit.INSTANCE : (Unit) null;
        if (s != null) {
            PathService pathService = ServiceLocator.getInstance().getCreativeService().getPathService();
            String sb = StringBuilderUtils.release(StringBuilderUtils.obtain().append("cutout_alg_model").append(File.separator).append("saliency_matting").append(File.separator));
            File saliencyDir = pathService.getDir(PathScope.CUTOUT, sb, true);
            File[] listFiles = saliencyDir.listFiles();
            // Copies only while the saliency directory is empty or cannot be listed, so a
            // directory seeded by an earlier run is reused.
            if (listFiles == null || listFiles.length == 0) {
                String destDir = StringBuilderUtils.release(StringBuilderUtils.obtain().append(saliencyDir.getPath()).append(File.separator));
                FileUtils.copyDir(s.getUnzipPath(), destDir);
            }
        }

        TraceLogger.end("TemplateMattingTask@e9a9.replaceNewModels$4");
        return b;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CoroutineScope) (Object) create((Object) p1, (Continuation<?>) (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public FreezeMattingReplaceLambda(ObjectRef<Effect> freezeRef, ObjectRef<Effect> blendRef, ObjectRef<Effect> saliencyRef, String s,
                               Continuation<? super FreezeMattingReplaceLambda> continuation) {
        super(2, (Continuation) continuation);
        this.freezeEffect = freezeRef;
        this.blendEffect = blendRef;
        this.salientEffect = saliencyRef;
        this.modelPath = s;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Arguments keep the constructor's order of freeze, blend, saliency and then path, so each
        // ref stays bound to the same field in the new instance.
        return (Continuation<Unit>) (Continuation) new FreezeMattingReplaceLambda(this.freezeEffect, this.blendEffect, this.salientEffect,
            this.modelPath, (Continuation) completion);
    }
}
