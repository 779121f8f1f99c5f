/*
 * Suspend block that applies a list of bitmaps to a LottieAnimationView, then sets looping and, if
 * asked, starts playback. Each bitmap uses the key at the same index in a parallel key list.
 * create copies the captured fields into a new instance bound to the given continuation. invoke
 * builds that instance and runs invokeSuspend at once with Unit. The body has no suspension point,
 * so it finishes in a single call between the begin and end trace markers.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c="com.bytedance.android.livesdk.gift.base.utils.LiveLottieUtils$loadLottieAndApplyBitmaps$2", f="LiveLottieUtils.kt", l= {}, m= "invokeSuspend")
public final class LottieBitmapApplyJob extends SuspendLambda2 implements Function2 {
    public final List<Bitmap> bitmaps;
    // Holds the keys: entry i names the slot for entry i of bitmaps.
    public final List<String> $str;
    public final LottieAnimationView mLottieView;
    public final boolean autoPlay;
    public final boolean repeat;

    public LottieBitmapApplyJob(List<Bitmap> bitmaps, LottieAnimationView lottieView, boolean repeat,
            boolean autoPlay, List<String> keys, Continuation<? super LottieBitmapApplyJob> continuation) {
        super(2, (Continuation) continuation);
        this.bitmaps = bitmaps;
        this.mLottieView = lottieView;
        this.repeat = repeat;
        this.autoPlay = autoPlay;
        this.$str = keys;
    }

    @Override
    public final Object invokeSuspend(Object result_obj) {
        TraceLogger.begin("LiveLottieUtils@f019.loadLottieAndApplyBitmaps$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the value the block resumed with is a failure, it is rethrown here, before any view
        // is changed.
        ResultChecks.throwOnFailure(result_obj);
        // List iteration loop
        List<Bitmap> list = this.bitmaps;
        // A null bitmap list skips the loop, but the repeat and autoplay settings below are still
        // applied.
        if (list != null) {
            LottieAnimationView mLottieView2 = this.mLottieView;
            List<String> keys = this.$str;
            int idx = 0;
            for (Object bmp : list) {
                int i2 = idx + 1;
                // The index goes negative only if the counter overflows past Integer.MAX_VALUE
                // items. In that case the loop throws instead of using a wrong index.
                if (idx < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }

                String key = null;
                // If the key list is null, every bitmap is applied with a null key.
                if (keys != null) {
                    key = (String) CollectionUtils.getOrNull(idx, keys);
                }

                mLottieView2.updateBitmap((String) key, (Bitmap) bmp);
                idx = i2;
            }
        }

        // true repeats Integer.MAX_VALUE times, which in practice is endless. false means no
        // repeats after the first play.
        this.mLottieView.setRepeatCount((boolean) this.repeat ? Integer.MAX_VALUE
                : 0);
        // Without autoPlay the view is configured but does not start playing.
        if (this.autoPlay) {
            this.mLottieView.playAnimation();
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveLottieUtils@f019.loadLottieAndApplyBitmaps$2");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is not used. The job is rebuilt from its captured fields, so each run
        // has its own instance.
        return (Continuation<Unit>) (Continuation) new LottieBitmapApplyJob(bitmaps, mLottieView,
                repeat, autoPlay, $str,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object param, Object name2) {
        // name2 is the continuation. The new instance runs at once, with Unit as its resume value.
        return ((BaseContinuation) (Object) create(param, (Continuation) name2)).invokeSuspend(Unit.INSTANCE);
    }
}
