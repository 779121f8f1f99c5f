/*
 * Suspend lambda body that copies an algorithm model from the resource item's current location
 * into cutout_alg_model/<modelName>/ under the cutout path scope, unless that directory already
 * has entries, and then stores the directory path back into the item. The item is changed in
 * place, so callers holding the same ResourceItem see the new path once the lambda returns Unit.
 * invoke goes through create to get a new instance with the same captured fields.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.TemplateMattingTask$copyAndModifyAlgoModelPath$2", f = "TemplateMattingTask.kt", l = {}, m = "invokeSuspend")
public final class CutoutModelPathLambda extends SuspendLambda implements Function2 {
    public final ResourceItem resourceItem;
    public final String modelName;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateMattingTask@e9a9.copyAndModifyAlgoModelPath$2");
        CoroutineSingletons.getSuspended();
        ResultUtils.throwOnFailure(result);
        String resPath = this.resourceItem.getPath();
        if (resPath == null) {
            resPath = "";
        }
        PathService pathService = ServiceLocator.getInstance().getCreativeService().getPathService();
        File destDir = pathService.getDir(PathScope.CUTOUT, StringBuilderUtils.release(StringBuilderUtils.obtain().append("cutout_alg_model").append(File.separator).append(this.modelName).append(File.separator)), true);
        // listFiles gives null when the directory cannot be listed, and both that case and a
        // zero-length array lead to the copy.
        File[] listFiles = destDir.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            FileUtils.copyDir(resPath, StringBuilderUtils.release(StringBuilderUtils.obtain().append(destDir.getPath()).append(File.separator)));
        }
        this.resourceItem.setPath(destDir.getPath());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TemplateMattingTask@e9a9.copyAndModifyAlgoModelPath$2");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create ignores its first argument, so the scope passed as p1 has no effect; only the
        // completion is carried into the new instance.
        return ((CoroutineScope) (Object) create((Object) p1, (Continuation<?>) (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public CutoutModelPathLambda(ResourceItem resourceItem, String s, Continuation<? super CutoutModelPathLambda> continuation) {
        super(2, (Continuation) continuation);
        this.resourceItem = resourceItem;
        this.modelName = s;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CutoutModelPathLambda(this.resourceItem, this.modelName, (Continuation) completion);
    }
}
