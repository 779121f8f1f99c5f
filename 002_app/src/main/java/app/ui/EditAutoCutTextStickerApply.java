/*
 * Finishes one asynchronous text-sticker conversion for EditAutoCutComponent. The captured epoch
 * is checked against the component's epochCounter. A mismatch leads to two log lines and a
 * "text_async_stale_skip" event, and the result is dropped. A match passes the CreativeModel to
 * the mix editor, logs live and converted sticker state, and reports "after_text_async_complete"
 * with elapsed time and converted count. create rebuilds the job from the seven captured values
 * with a new completion, and invoke runs invokeSuspend on that rebuilt job.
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
 * 自动选取文本贴纸异步转换后的收尾协程：epoch 已过期时只记录日志并上报跳过，
 * 否则把转换得到的 CreativeModel 写回，并上报耗时与转换数量。
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.autocut.EditAutoCutComponent$applyAutoPickTextStickersAsync$2$2", f = "EditAutoCutComponent.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final class EditAutoCutTextStickerApply extends SuspendLambda implements Function2 {
    public final EditAutoCutComponent component;
    public final CreativeModel creativeModel;
    // Epoch captured at launch; compared directly with component.epochCounter to detect a newer
    // run.
    public final long epoch;
    // Start time in milliseconds, subtracted from the current time to produce costMs.
    public final long startMs;
    public final long targetId;
    public final AutoCutTask pickParams;
    public final NLEModel nleModel;

    public EditAutoCutTextStickerApply(long epoch, long targetId, long startMs, NLEModel nleModel, AutoCutTask pick, CreativeModel creativeModel, EditAutoCutComponent component, Continuation continuation) {
        this.component = component;
        this.epoch = epoch;
        this.creativeModel = creativeModel;
        this.targetId = targetId;
        this.pickParams = pick;
        this.nleModel = nleModel;
        this.startMs = startMs;
        super(2, continuation);
    }

    // The value argument is not used; only the captured fields and the new completion go into the
    // copy.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new EditAutoCutTextStickerApply(this.epoch, this.targetId, this.startMs, this.nleModel, this.pickParams, this.creativeModel, this.component, $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((EditAutoCutTextStickerApply) create(value, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            TraceLogger.enter("EditAutoCutComponent@9215.applyAutoPickTextStickersAsync$2$2");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            ResultKt.throwOnFailure($result);
            // Any inequality means stale. For example, a job captured at epoch 7 while the counter
            // reads 9 applies nothing.
            if (this.component.epochCounter.get() != this.epoch) {
                // epochCounter is read separately for each message and for the report, so these
                // readings are not one snapshot.
                Logger.i(LogTag.TAG, "AutoCutApplyTrace", StringBuilderUtils.build(StringBuilderUtils.create().append("applyAutoPickTextStickers stale epoch=").append(this.epoch).append(" current=").append(this.component.epochCounter.get()).append(" skip")));
                Logger.i(LogTag.TAG, "AutoPickTextDiag", StringBuilderUtils.build(StringBuilderUtils.create().append("EditAutoCutComponent.applyAutoPickTextStickersAsync stale epoch=").append(this.epoch).append(" current=").append(this.component.epochCounter.get()).append(' ').append(TextStickerDiagnostics.INSTANCE.describeTextModels(8, this.creativeModel.stickerModel.textStickerModels))));
                // The skip report passes null in the fourth position and records both epochs under
                // "epoch" and "currentEpoch".
                this.component.trackApply("text_async_stale_skip", this.targetId, this.pickParams, null, this.nleModel, new JSONObject().put("epoch", this.epoch).put("currentEpoch", this.component.epochCounter.get()));
                Unit unit = Unit.INSTANCE;
                TraceLogger.exit("EditAutoCutComponent@9215.applyAutoPickTextStickersAsync$2$2");
                return unit;
            }
            VideoMixEditor mixEditor = this.component.getMixEditor();
            this.component.getSwitchKey(this.targetId);
            // Writes the converted CreativeModel through the mix editor; the stale path returns
            // before reaching this.
            mixEditor.completeAutoPickTextStickers(this.creativeModel);
            // When the session's live data holds no EditorState, null is passed to describeModel.
            EditorState editorState = (EditorState) this.component.getEditorSession().liveData().getValue();
            Logger.i(LogTag.TAG, "AutoPickTextDiag", StringBuilderUtils.build(StringBuilderUtils.create().append("EditAutoCutComponent.applyAutoPickTextStickersAsync completed epoch=").append(this.epoch).append(" live=").append(TextStickerDiagnostics.INSTANCE.describeModel(editorState != null ? NleModelExtractor.extract(editorState) : null, 6)).append(' ').append(TextStickerDiagnostics.INSTANCE.describeTextModels(8, this.creativeModel.stickerModel.textStickerModels))));
            List<TextStickerModel> textStickerModels = this.creativeModel.stickerModel.textStickerModels;
            // costMs is the current time minus startMs, e.g. 5000 at start and 5400 now gives 400;
            // a null list is logged as 0 converted.
            String str = StringBuilderUtils.build(StringBuilderUtils.create().append("applyAutoPickTextStickers async end epoch=").append(this.epoch).append(" costMs=").append(System.currentTimeMillis() - this.startMs).append(" convertedCount=").append(textStickerModels != null ? textStickerModels.size() : 0));
            LogTag logTag = LogTag.TAG;
            Logger.i(logTag, "AutoCutApplyTrace", str);
            EditAutoCutComponent editAutoCutComponent = this.component;
            long targetId = this.targetId;
            AutoCutTask autoCutTask = this.pickParams;
            NLEModel model = this.nleModel;
            JSONObject params = new JSONObject();
            List<TextStickerModel> convertedModels = this.creativeModel.stickerModel.textStickerModels;
            // Both the clock and the list are read again, so this costMs may exceed the logged one
            // by a few milliseconds.
            params.put("epoch", this.epoch).put("costMs", System.currentTimeMillis() - this.startMs).put("convertedCount", convertedModels != null ? convertedModels.size() : 0);
            editAutoCutComponent.trackApply("after_text_async_complete", targetId, autoCutTask, null, model, params);
            Unit unit2 = Unit.INSTANCE;
            TraceLogger.exit("EditAutoCutComponent@9215.applyAutoPickTextStickersAsync$2$2");
            return unit2;
        } catch (Throwable th) {
            // The original throwable propagates unchanged, checked or not.
            throw sneakyThrow(th);
        }
    }

    // JSONObject.put 声明了受检的 JSONException，这里不包装直接抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the type parameter T lets a checked throwable be thrown without declaring it;
        // the RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
