/*
 * Finishes one asynchronous text-sticker conversion for AutoCutApplyDelegate. invokeSuspend
 * compares the epoch captured at launch with the delegate's frame counter. On a mismatch it logs,
 * reports a "text_async_stale_skip" event and returns without applying anything. Otherwise it
 * passes the CreativeModel to the cut reporter, logs the live editor state next to the converted
 * models, and reports "after_text_async_complete" with elapsed time and converted count. create
 * copies the seven captured values into a new instance, and invoke runs invokeSuspend on that
 * copy.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * {@link AutoCutApplyDelegate} 的文本贴纸异步收尾协程。
 *
 * <p>与 {@link EditAutoCutTextStickerApply} 流程相同：epoch 过期则只记录并上报跳过，
 * 否则写回 CreativeModel，并上报耗时与转换数量。</p>
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.autocut.operation.AutoCutApplyDelegate$applyAutoPickTextStickersAsync$1$2$2", f = "AutoCutApplyDelegate.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class AutoCutDelegateTextStickerApply extends SuspendLambda implements Function2 {
    public final AutoCutApplyDelegate component;
    public final CreativeModel creativeModel;
    // Counter value taken when the job was built; invokeSuspend compares it with the frame counter
    // to tell whether this result is still current.
    public final long epoch;
    // Wall-clock start in milliseconds; costMs is System.currentTimeMillis() minus this value.
    public final long startMs;
    public final long targetId;
    public final AutoCutTask pickParams;
    public final NLEModel nleModel;

    public AutoCutDelegateTextStickerApply(long epoch, long targetId, long startMs, NLEModel nleModel, AutoCutTask pick, CreativeModel creativeModel, AutoCutApplyDelegate component, Continuation continuation) {
        this.component = component;
        this.epoch = epoch;
        this.creativeModel = creativeModel;
        this.targetId = targetId;
        this.pickParams = pick;
        this.nleModel = nleModel;
        this.startMs = startMs;
        super(2, continuation);
    }

    // The incoming value is ignored; the copy differs from this instance only in its completion.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new AutoCutDelegateTextStickerApply(this.epoch, this.targetId, this.startMs, this.nleModel, this.pickParams, this.creativeModel, this.component, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((AutoCutDelegateTextStickerApply) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            TraceLogger.enter("AutoCutApplyDelegate@3aed.applyAutoPickTextStickersAsync$1$2$2");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            // Any difference counts as stale. With epoch 3 captured and the counter now at 4, the
            // converted models are not applied and only the skip is reported.
            if (this.component.getFrameCounter().get() != this.epoch) {
                // The counter is read again for each log line and for the report, so the "current"
                // values do not come from one shared snapshot.
                Logger.i(LogTag.TAG, "AutoCutApplyTrace", StringBuilderUtils.build(StringBuilderUtils.create().append("applyAutoPickTextStickers stale epoch=").append(this.epoch).append(" current=").append(this.component.getFrameCounter().get()).append(" skip")));
                Logger.i(LogTag.TAG, "AutoPickTextDiag", StringBuilderUtils.build(StringBuilderUtils.create().append("EditAutoCutComponentV2.applyAutoPickTextStickersAsync stale epoch=").append(this.epoch).append(" current=").append(this.component.getFrameCounter().get()).append(' ').append(TextStickerDiagnostics.INSTANCE.describeTextModels(8, this.creativeModel.stickerModel.textStickerModels))));
                // The stale report passes null in the fourth position and a JSON body holding both
                // the captured and the current epoch.
                this.component.applyAutoCutEdit("text_async_stale_skip", this.targetId, this.pickParams, null, this.nleModel, new JSONObject().put("epoch", this.epoch).put("currentEpoch", this.component.getFrameCounter().get()));
                Unit unit = Unit.INSTANCE;
                TraceLogger.exit("AutoCutApplyDelegate@3aed.applyAutoPickTextStickersAsync$1$2$2");
                return unit;
            }
            VideoMixEditor cutReporter = this.component.getCutReporter();
            this.component.buildSwTag(this.targetId);
            // Hands the converted CreativeModel to the cut reporter; only the non-stale path
            // reaches this call.
            cutReporter.completeAutoPickTextStickers(this.creativeModel);
            // The live data may hold no state, in which case describeModel receives null instead
            // of an extracted model.
            EditorState editorState = (EditorState) this.component.getEditPreviewApi().liveData().getValue();
            Logger.i(LogTag.TAG, "AutoPickTextDiag", StringBuilderUtils.build(StringBuilderUtils.create().append("EditAutoCutComponentV2.applyAutoPickTextStickersAsync completed epoch=").append(this.epoch).append(" live=").append(TextStickerDiagnostics.INSTANCE.describeModel(editorState != null ? NleModelExtractor.extract(editorState) : null, 6)).append(' ').append(TextStickerDiagnostics.INSTANCE.describeTextModels(8, this.creativeModel.stickerModel.textStickerModels))));
            List<TextStickerModel> textStickerModels = this.creativeModel.stickerModel.textStickerModels;
            // costMs is now minus startMs, so a start of 1000 read at 1250 gives 250; a null
            // sticker list counts as 0 converted.
            String str = StringBuilderUtils.build(StringBuilderUtils.create().append("applyAutoPickTextStickers async end epoch=").append(this.epoch).append(" costMs=").append(System.currentTimeMillis() - this.startMs).append(" convertedCount=").append(textStickerModels != null ? textStickerModels.size() : 0));
            LogTag logTag = LogTag.TAG;
            Logger.i(logTag, "AutoCutApplyTrace", str);
            AutoCutApplyDelegate autoCutApplyDelegate = this.component;
            long targetId = this.targetId;
            AutoCutTask autoCutTask = this.pickParams;
            NLEModel model = this.nleModel;
            JSONObject params = new JSONObject();
            List<TextStickerModel> convertedModels = this.creativeModel.stickerModel.textStickerModels;
            // Time and list are read again here, so the reported costMs can be slightly larger
            // than the value just logged.
            params.put("epoch", this.epoch).put("costMs", System.currentTimeMillis() - this.startMs).put("convertedCount", convertedModels != null ? convertedModels.size() : 0);
            autoCutApplyDelegate.applyAutoCutEdit("after_text_async_complete", targetId, autoCutTask, null, model, params);
            Unit unit2 = Unit.INSTANCE;
            TraceLogger.exit("AutoCutApplyDelegate@3aed.applyAutoPickTextStickersAsync$1$2$2");
            return unit2;
        } catch (Throwable th) {
            // Rethrows the caught throwable unchanged, including the checked exception
            // JSONObject.put can raise.
            throw sneakyThrow(th);
        }
    }

    // JSONObject.put 声明了受检的 JSONException，这里不包装直接抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the throw compile without a throws clause at the call site;
        // the RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
