/*
 * Runs one of two tasks, chosen by caseId, each wrapped in a TraceLogger span that swallows only
 * the throwables ExceptionFilter reports as handled. Case 0 calls quit on the JavaHandlerThread's
 * LIZ and then passes the long to N.MSKUcgE4. Case 1 uses the long and an Integer from owner to
 * look up face recognition metadata, resolves model names from it and marks each resolved model as
 * used in the effect platform's model manager.
 */
package Y;

import J.N;

import X.TraceLogger;
import X.AlgorithmLogger;
import X.StringBuilderUtils;
import X.EmptyList;
import X.ArrayUtils;
import X.ServiceLocator7;
import X.ExceptionFilter;
import X.EffectPlatform;
import X.ModelNameResolver;
import X.ArrayConverter;
import X.FileDirectory;
import X.RenderManager;
import X.GiftAssetsManager;
import X.EffectManagerHolder2;

import com.bytedance.android.livesdk.gift.assets.FaceRecognitionMeta;
import com.bytedance.android.livesdkapi.host.IHostCreativeTool;
import com.ttnet.org.chromium.base.JavaHandlerThread;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ARunnableS28S0100100_39_I1 implements Runnable {
    public final int caseId;
    public long requestId;
    /**
     * A JavaHandlerThread for case 0 and an Integer for case 1.
     */
    public Object owner;

    public static final void runQuitThread(ARunnableS28S0100100_39_I1 aRunnableS28S0100100_39_I1) {
        TraceLogger.begin("JavaHandlerThread@e31d.quitThreadSafely$1");
        try {
            ((JavaHandlerThread) aRunnableS28S0100100_39_I1.owner).LIZ.quit();
            N.MSKUcgE4(aRunnableS28S0100100_39_I1.requestId);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("JavaHandlerThread@e31d.quitThreadSafely$1");
    }

    public static final void runMarkModels(ARunnableS28S0100100_39_I1 aRunnableS28S0100100_39_I1) {
        TraceLogger.begin("FacialAlgorithmModelDownloadHelper@aafd.markModels$runnable$1");
        try {
            aRunnableS28S0100100_39_I1.markModelsUsed();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("FacialAlgorithmModelDownloadHelper@aafd.markModels$runnable$1");
    }

    /**
     * Missing metadata or a missing requirements list both become an empty list, and missing
     * metadata also gives null model names. The parsed name map and the requirement array go to
     * ModelNameResolver. Each resolved name is logged and marked used, and a null result marks
     * nothing.
     */
    public final void markModelsUsed() {
        String modelNames;
        List list;
        FileDirectory fileDirectory = RenderManager.getDirectory();
        long j = this.requestId;
        Integer num = (Integer) this.owner;
        Objects.requireNonNull(fileDirectory);
        FaceRecognitionMeta faceRecognitionMeta = GiftAssetsManager.getFaceRecognitionMeta(j, num);
        if (faceRecognitionMeta == null || (list = faceRecognitionMeta.requirements) == null) {
            list = EmptyList.INSTANCE;
        }
        // Passing a zero-length array lets toArray allocate a String array of the right size.
        String[] strArr2 = (String[]) list.toArray(new String[0]);
        EffectManagerHolder2 effectManagerHolder2 = EffectManagerHolder2.INSTANCE;
        if (faceRecognitionMeta != null) {
            modelNames = faceRecognitionMeta.modelNames;
        } else {
            modelNames = null;
        }
        Objects.requireNonNull(effectManagerHolder2);
        Map modelNameMap = EffectManagerHolder2.parseModelNames(modelNames);
        // The repository is fetched through the host creative tool service on every run; it is not
        // cached on this object.
        EffectPlatform effectPlatform = ((IHostCreativeTool) ServiceLocator7.getService(IHostCreativeTool.class)).getEffectHost().getEffectPlatform().getModelRepository();
        Objects.requireNonNull(effectPlatform);
        String[] resolvedNames = ModelNameResolver.resolve(modelNameMap, ArrayConverter.convert(strArr2));
        if (resolvedNames != null) {
            for (String str : ArrayUtils.toList(resolvedNames)) {
                AlgorithmLogger algorithmLogger = AlgorithmLogger.INSTANCE;
                StringBuilder builder = StringBuilderUtils.obtain();
                builder.append("markModelUsed: modelName: ");
                builder.append(str);
                String message = StringBuilderUtils.release(builder);
                Objects.requireNonNull(algorithmLogger);
                AlgorithmLogger.log("AlgorithmRepository", message);
                effectPlatform.getModelManager().markModelUsed(str);
            }
        }
    }

    public ARunnableS28S0100100_39_I1(long j, Object obj, int i) {
        this.caseId = i;
        this.requestId = j;
        this.owner = obj;
    }

    @Override
    public final void run() {
        // Values other than 0 and 1 do nothing.
        int i = this.caseId;
        if (i == 0) {
            runQuitThread(this);
        } else if (i == 1) {
            runMarkModels(this);
        }
    }

    @Override
    public String toString() {
        return this.caseId + "_" + super.toString();
    }
}
