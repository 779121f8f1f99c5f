/*
 * Reads a draft's effect/extra.json and returns the first music entry as a pair of its first key
 * and a start value, or null when nothing usable is found. The file path is draftPath plus
 * /effect/extra.json. The first object of tool_music.use_music_ids supplies the result. Any
 * exception along the way is swallowed and ends in the null return.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.widget.TTMainPreviewMusicWidget$getDraftInfoByPath$2", f = "TTMainPreviewMusicWidget.kt", l = {}, m = "invokeSuspend")
public final class GetDraftInfoByPath extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Pair<? extends String, ? extends Double>>, Object> {
    public final String $draftPath;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new GetDraftInfoByPath(this.$draftPath, (Continuation<? super GetDraftInfoByPath>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GetDraftInfoByPath) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public GetDraftInfoByPath(String str, Continuation<? super GetDraftInfoByPath> continuation) {
        super(2, (Continuation) continuation);
        this.$draftPath = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTMainPreviewMusicWidget@e63e.getDraftInfoByPath$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        try {
            String readText = FileUtils5.readText(this.$draftPath + "/effect/extra.json");
            // A null or empty read skips parsing and goes straight to the null return.
            if (!(readText == null || readText.length() == 0)) {
                LogUtils.d("TTMainPreviewMusicWidget", "getDraftInfoByPath content " + readText);
                // Example: {"tool_music":{"use_music_ids":[{"123":{"start":2.5}}]}} yields the
                // pair ("123", 2.5).
                JSONObject musicInfo = JSONArrayProtectorUtils.getJSONObject(JSONObjectProtectorUtils.getJSONArray(new JSONObject(readText).optJSONObject("tool_music"), "use_music_ids"), 0);
                // If that object has no keys, keys().next() throws, and the catch turns this into
                // a null result.
                String next = (String) musicInfo.keys().next();
                JSONObject optJSONObject2 = musicInfo.optJSONObject(next);
                // If the entry's value is not an object, start defaults to 0.0. An object without
                // start gives optDouble's NaN.
                Pair pair = new Pair(next, Double.valueOf(optJSONObject2 != null ? optJSONObject2.optDouble("start") : 0.0d));
                TraceLogger.end("TTMainPreviewMusicWidget@e63e.getDraftInfoByPath$2");
                return pair;
            }
        } catch (Exception unused) {
            // Missing or malformed draft info yields no result.
        }
        TraceLogger.end("TTMainPreviewMusicWidget@e63e.getDraftInfoByPath$2");
        return null;
    }
}
