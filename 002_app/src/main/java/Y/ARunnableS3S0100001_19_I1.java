/*
 * Carries one float ratio and a target object to either a player or a stream, chosen by $id. Mode
 * 0 casts the target to LyraxPlayer and sets its volume. Mode 1 casts it to LiveStream and sends
 * the ratio to its streamer in a TEBundle. Any other $id does nothing.
 */
package Y;

import X.LiveStream;
import X.LyraxPlayer;
import X.TraceLogger;

import com.ss.lyrax.ILyraxSubscriber;
import com.ss.ttlivestreamer.core.utils.TEBundle;

public class ARunnableS3S0100001_19_I1 implements Runnable {
    public final int $id;

    public ARunnableS3S0100001_19_I1(float ratio, Object target, int id) {
        this.$id = id;
        this.ratio = ratio;
        this.target = target;
    }

    public float ratio;
    public Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.$id;
        if (id == 0) {
            setVolume(this);
        } else if (id == 1) {
            sendBitrateRatio(this);
        }
    }

    public static final void setVolume(ARunnableS3S0100001_19_I1 runnable) {
        float ratio = runnable.ratio;
        LyraxPlayer lyraxPlayer = (LyraxPlayer) runnable.target;
        TraceLogger.begin("LyraxPlayerImpl@d373.setVolume$1L");
        // The ratio is scaled by 400 and truncated, so 0.5 gives 200 and 0.999 gives 399. The
        // value is stored on the player even when there is no subscriber to forward it to.
        int volume = lyraxPlayer.volume = (int) (ratio * 400);
        ILyraxSubscriber subscriber = lyraxPlayer.subscriber;
        if (subscriber != null) {
            subscriber.setAudioPlaybackVolume(volume);
        }
        TraceLogger.end("LyraxPlayerImpl@d373.setVolume$1L");
    }

    public static final void sendBitrateRatio(ARunnableS3S0100001_19_I1 runnable) {
        LiveStream liveStream = (LiveStream) runnable.target;
        float ratio = runnable.ratio;
        // Throws NullPointerException at this point if the target is null, before any tracing
        // starts.
        liveStream.getClass();
        TraceLogger.begin("LiveStream@24e7.initBmfVideoFilters$1$onBitrateRatioChange$1L");
        TEBundle bundle = new TEBundle();
        bundle.setString("from", "videoDenoise");
        bundle.setDouble("bitrateRatio", ratio);
        // The bundle is tagged with a "from" source and the ratio widened to double, then released
        // after applyBundle returns.
        liveStream.streamer.applyBundle(bundle);
        bundle.release();
        TraceLogger.end("LiveStream@24e7.initBmfVideoFilters$1$onBitrateRatioChange$1L");
    }

    @Override // java.lang.Object
    public String toString() {
        return this.$id + "_" + super.toString();
    }
}
