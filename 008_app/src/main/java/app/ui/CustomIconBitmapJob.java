/*
 * Loads a user-chosen icon file as a bitmap and pairs it with an IconInfo built from the same
 * path. It also records the load time on the captured timing object. It returns null when the path
 * is missing or the load fails, and returns the pair otherwise. The timing object is updated both
 * when the load fails and when it succeeds, but not when the path is missing.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: EffectImgAutoGenIconHelper.kt */
@SuspendDebugInfo(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.EffectImgAutoGenIconHelper$prepareCustomIcon$2$1", f = "EffectImgAutoGenIconHelper.kt", l = {}, m = "invokeSuspend")
public final class CustomIconBitmapJob extends SuspendBlock implements Function2<TaskScope, TaskContinuation<? super Pair<? extends Bitmap, ? extends IconInfo>>, Object> {
    public final CustomIconRequest $customIconRequest;
    public final IconTiming $timing;

    public CustomIconBitmapJob(CustomIconRequest customIconRequest, IconTiming iconTiming, TaskContinuation<? super CustomIconBitmapJob> $completion) {
        super(2, $completion);
        this.$customIconRequest = customIconRequest;
        this.$timing = iconTiming;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EffectImgAutoGenIconHelper@4893.prepareCustomIcon$2$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure($result);
        String localCustomIconPath = this.$customIconRequest.path;
        // A null or empty path returns null before any time is measured, so the timing object
        // keeps its earlier values.
        if (localCustomIconPath == null || localCustomIconPath.length() == 0) {
            TraceLogger.end("EffectImgAutoGenIconHelper@4893.prepareCustomIcon$2$1");
            return null;
        }
        long customIconBitmapStartTime = System.currentTimeMillis();
        Bitmap bitmap = BitmapCompressor.compressBitmap(localCustomIconPath, new int[]{720, 1280}, Bitmap.Config.ARGB_8888);
        // Only the compress call is timed. For example, a start of 1000 ms and an end of 1250 ms
        // record a duration of 250.
        long durationMs = System.currentTimeMillis() - customIconBitmapStartTime;
        // On failure the three timing fields are set directly, with the bitmap cleared and a fixed
        // error message, instead of going through recordDuration.
        if (bitmap == null) {
            this.$timing.durationMs = durationMs;
            this.$timing.bitmap = null;
            this.$timing.errorMessage = "compressBitmap failed";
            TraceLogger.end("EffectImgAutoGenIconHelper@4893.prepareCustomIcon$2$1");
            return null;
        }
        IconTiming.recordDuration(this.$timing, durationMs);
        // The path fills both middle fields, and the first and last fields are empty strings.
        IconInfo iconInfo = new IconInfo("", localCustomIconPath, localCustomIconPath, "");
        Pair result = new Pair(bitmap, iconInfo);
        TraceLogger.end("EffectImgAutoGenIconHelper@4893.prepareCustomIcon$2$1");
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CustomIconBitmapJob) create(p1, (TaskContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final TaskContinuation<Unit> create(Object $receiver, TaskContinuation<?> $completion) {
        return new CustomIconBitmapJob(this.$customIconRequest, this.$timing, (TaskContinuation) $completion);
    }
}
