/*
 * Multiplexes seven video-engine, preload and frame-policy tasks through one Runnable type, with
 * $t choosing the body. l0 holds the target, l1 a payload (a list, params, Choreographer, Pair or
 * trait object) and i2 an int argument. Some bodies chain new instances of this class: body 4
 * hands a preload to runAsync as body 2, and body 5 posts body 6 to the policy executor's handler
 * when checkInject approves.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.VideoEngine;
import X.ResolutionParams;
import X.BasePolicy;
import X.ChoreographerPolicy;
import X.PolicyExecutor;
import X.PolicyTask;
import X.VideoEngineAsync;

import android.util.Pair;
import android.view.Choreographer;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;
import com.ss.ttm.player.TraitObject;

import java.util.List;

public class ARunnableS34S0201000_40_I1 implements Runnable {
    // Selects which of the merged bodies run() executes.
    public final int $t;
    public Object l0;
    /**
     * Int argument forwarded to the target. The list constructor sets it to Integer.MAX_VALUE and
     * the Choreographer constructor sets it to 1.
     */
    public int i2;
    /**
     * Payload whose type depends on $t, and it is cast without checks in each body.
     */
    public Object l1;

    public static final void run$1(ARunnableS34S0201000_40_I1 aRunnableS34S0201000_40_I1) {
        VideoEngine videoEngine = (VideoEngineAsync) aRunnableS34S0201000_40_I1.l0;
        ResolutionParams resolutionParams = (ResolutionParams) aRunnableS34S0201000_40_I1.l1;
        int i = aRunnableS34S0201000_40_I1.i2;
        TraceLogger.beginSection("TTVideoEngineAsyncImpl@8424.notifyVideoStreamBitrateChanged$1L");
        // Forwards i2 as the bitrate together with the resolution params to the engine's listener.
        videoEngine.engineListener.onBitrateChanged(i, resolutionParams);
        TraceLogger.endSection("TTVideoEngineAsyncImpl@8424.notifyVideoStreamBitrateChanged$1L");
    }

    /**
     * Bodies 2 and 3 make the same delegate call under different trace names. Body 2 is the one
     * that body 4 schedules.
     */
    public static final void run$2(ARunnableS34S0201000_40_I1 aRunnableS34S0201000_40_I1) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) aRunnableS34S0201000_40_I1.l0;
        List list = (List) aRunnableS34S0201000_40_I1.l1;
        int i = aRunnableS34S0201000_40_I1.i2;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.preloadSub$2L$1L");
        videoPreloadManagerAsync.getDelegate().preloadSub(i, list);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.preloadSub$2L$1L");
    }

    public static final void run$3(ARunnableS34S0201000_40_I1 aRunnableS34S0201000_40_I1) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) aRunnableS34S0201000_40_I1.l0;
        List list = (List) aRunnableS34S0201000_40_I1.l1;
        int i = aRunnableS34S0201000_40_I1.i2;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.preloadSub$1L");
        videoPreloadManagerAsync.getDelegate().preloadSub(i, list);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.preloadSub$1L");
    }

    public static final void run$4(ARunnableS34S0201000_40_I1 aRunnableS34S0201000_40_I1) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) aRunnableS34S0201000_40_I1.l0;
        List list = (List) aRunnableS34S0201000_40_I1.l1;
        int i = aRunnableS34S0201000_40_I1.i2;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.preloadSub$2L");
        // Hands the actual preload over as body 2.
        videoPreloadManagerAsync.runAsync(new ARunnableS34S0201000_40_I1(videoPreloadManagerAsync, list, i, 2));
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.preloadSub$2L");
    }

    public static final void run$5(ARunnableS34S0201000_40_I1 aRunnableS34S0201000_40_I1) {
        BasePolicy basePolicy = (BasePolicy) aRunnableS34S0201000_40_I1.l0;
        int i = aRunnableS34S0201000_40_I1.i2;
        Choreographer choreographer = (Choreographer) aRunnableS34S0201000_40_I1.l1;
        TraceLogger.beginSection("AbsPolicy@1dde.doInject$1L");
        // checkInject returns a Pair whose second value is the Boolean decision and whose first is
        // the PolicyTask.
        Pair pair = basePolicy.checkInject(i, choreographer);
        if ((Boolean) pair.second) {
            // The whole pair is passed as l1 so that body 6 can read pair.first. It is posted to
            // the executor's handler with zero delay, so the injection runs on that handler's
            // thread after this body returns.
            ARunnableS34S0201000_40_I1 runnable = new ARunnableS34S0201000_40_I1(basePolicy, pair, i, 6);
            ViewUtils.postDelayed(0L, PolicyExecutor.getInstance().handler, runnable);
        }
        TraceLogger.endSection("AbsPolicy@1dde.doInject$1L");
    }

    public static final void run$6(ARunnableS34S0201000_40_I1 aRunnableS34S0201000_40_I1) {
        BasePolicy basePolicy = (BasePolicy) aRunnableS34S0201000_40_I1.l0;
        int i = aRunnableS34S0201000_40_I1.i2;
        Pair pair = (Pair) aRunnableS34S0201000_40_I1.l1;
        TraceLogger.beginSection("AbsPolicy@1dde.doInject$1L$1L");
        // i2 carries the same int that checkInject received.
        basePolicy.inject(i, (PolicyTask) pair.first);
        TraceLogger.endSection("AbsPolicy@1dde.doInject$1L$1L");
    }

    public ARunnableS34S0201000_40_I1(VideoPreloadManagerAsync videoPreloadManagerAsync, List list, int i) {
        this.$t = i;
        this.l0 = videoPreloadManagerAsync;
        this.l1 = list;
        this.i2 = Integer.MAX_VALUE;
    }

    /**
     * Argument order differs from field order: the policy goes into l0 and the Choreographer into
     * l1, as body 5 expects.
     */
    public ARunnableS34S0201000_40_I1(Choreographer choreographer, ChoreographerPolicy choreographerPolicy, int i) {
        this.$t = i;
        this.l0 = choreographerPolicy;
        this.i2 = 1;
        this.l1 = choreographer;
    }

    public ARunnableS34S0201000_40_I1(Object l0, Object l1, int i2, int i) {
        this.$t = i;
        this.l0 = l0;
        this.l1 = l1;
        this.i2 = i2;
    }

    public static final void run$0(ARunnableS34S0201000_40_I1 aRunnableS34S0201000_40_I1) {
        // Unlike the other bodies, this one opens no trace section. It passes the engine, i2 and
        // the trait object to the static setter.
        VideoEngineAsync.setTraitObjectWrapper((VideoEngineAsync) aRunnableS34S0201000_40_I1.l0, aRunnableS34S0201000_40_I1.i2, (TraitObject) aRunnableS34S0201000_40_I1.l1);
    }

    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            case 5:
                run$5(this);
                return;
            case 6:
                run$6(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Same index-prefixed format as the sibling Runnable, for example "5_" followed by the
        // default Object string.
        return this.$t + "_" + super.toString();
    }
}
