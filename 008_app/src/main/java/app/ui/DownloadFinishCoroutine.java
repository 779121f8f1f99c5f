/*
 * Finishes a model download as a coroutine body. It compresses the file at fileUrl into cachePath,
 * and when that yields an existing local file it records the path on the EffectItem, reports
 * success through onResult, binds the item to the ModelHolder and shows its view. Otherwise it
 * only reports false. create copies every captured field into a new instance each time the
 * coroutine starts.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.modelselect.model.Selector$onDownloadFinish$1", f = "Selector.kt", l = {}, m = "invokeSuspend")
public final class DownloadFinishCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String cachePath;
    public final boolean cacheEnabled;
    public final String fileUrl;
    public final ModelHolder holder;
    public final EffectItem modelItem;
    // Called with true on the success path and with false otherwise, once per run that completes.
    public final Function1<Boolean, Unit> onResult;

    public DownloadFinishCoroutine(String fileUrl, String cachePath, EffectItem effectItem, Function1<? super Boolean, Unit> onResult, ModelHolder modelHolder, boolean cacheEnabled, Continuation<? super DownloadFinishCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fileUrl = fileUrl;
        this.cachePath = cachePath;
        this.modelItem = effectItem;
        this.onResult = (Function1<Boolean, Unit>) onResult;
        this.holder = modelHolder;
        this.cacheEnabled = cacheEnabled;
    }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new DownloadFinishCoroutine(this.fileUrl, this.cachePath, this.modelItem, this.onResult, this.holder, this.cacheEnabled, (Continuation<? super DownloadFinishCoroutine>) continuation);
    }

        @Override
        public final Object invoke(Object value, Object completion) {
        // Starting the coroutine goes through create first and then runs the body with Unit as the
        // resume value, which the body ignores.
        return ((DownloadFinishCoroutine) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

        @Override
        public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("Selector@9dcc.onDownloadFinish$1");
        // 56 marks the trailing parameters that keep their default values
        String cachedPath = BitmapCompressor.compress(this.fileUrl, this.cachePath, 1280.0F, 0, null, 56);
        Logger.log("Selector", "notify select");
        // An empty result string and a path with no file behind it both count as failure, so only
        // onResult(false) runs and the holder and item stay untouched.
        if (cachedPath.length() > 0 && ((File) new LocalFile(cachedPath)).exists()) {
            this.modelItem.localPath = cachedPath;
            // Success is reported before the holder binds and shows the item.
            this.onResult.invoke(true);
            this.holder.bind(this.modelItem);
            this.holder.view.show(this.cacheEnabled);
        } else {
            this.onResult.invoke(false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Selector@9dcc.onDownloadFinish$1");
        return unit;
    }
}
