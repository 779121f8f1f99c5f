/*
 * Suspend lambda that seeds the per-model cutout algorithm directory from the resource item's path
 * and then makes the item point at that directory. It reads the item path, resolves
 * cutout_alg_model/<modelName>/ through the path service, copies the source folder there only if
 * the directory lists no files, and finally calls setPath. The same steps run on every call, and
 * the emptiness test is what keeps later calls from copying again.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.capabilities.portrait.cutout.toolbar.CutoutToolBarComponent$copyAndModifyAlgoModelPath$2", f = "CutoutToolBarComponent.kt", l = {}, m = "invokeSuspend")
public final class CutoutToolBarModelPathLambda extends SuspendLambda implements Function2 {
    public final String modelName;
    public final ResourceItem resourceItem;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CutoutToolBarComponent@681f.copyAndModifyAlgoModelPath$2");
        CoroutineSingletons.getSuspended();
        ResultUtils.throwOnFailure(result);
        String resPath = this.resourceItem.getPath();
        if (resPath == null) {
            resPath = "";
        }
        PathService pathService = ServiceLocator.getInstance().getCreativeService().getPathService();
        File destDir = pathService.getDir(PathScope.CUTOUT, StringBuilderUtils.release(StringBuilderUtils.obtain().append("cutout_alg_model").append(File.separator).append(this.modelName).append(File.separator)), true);
        File[] listFiles = destDir.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            // The destination string is the directory path with a separator appended, so a
            // directory at .../cutout_alg_model/m is passed to copyDir as .../cutout_alg_model/m/.
            FileUtils.copyDir(resPath, StringBuilderUtils.release(StringBuilderUtils.obtain().append(destDir.getPath()).append(File.separator)));
        }
        this.resourceItem.setPath(destDir.getPath());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CutoutToolBarComponent@681f.copyAndModifyAlgoModelPath$2");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CoroutineScope) (Object) create((Object) p1, (Continuation<?>) (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public CutoutToolBarModelPathLambda(ResourceItem resourceItem, String s, Continuation<? super CutoutToolBarModelPathLambda> continuation) {
        super(2, (Continuation) continuation);
        this.resourceItem = resourceItem;
        this.modelName = s;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create call yields a new lambda that shares the same ResourceItem and model name,
        // so every run changes that one item.
        return (Continuation<Unit>) (Continuation) new CutoutToolBarModelPathLambda(this.resourceItem, this.modelName, (Continuation) completion);
    }
}
