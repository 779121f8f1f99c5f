/*
 * IAudioFrameObserver for RTC audio. It drops remote-user frames silently. The record, playback
 * and mixed-frame callbacks end by throwing, and the mixed one first logs a rate-limited warning
 * through AVLog.
 */
package app.ui;

import com.ss.bytertc.engine.IAudioFrameObserver;
import com.ss.bytertc.engine.data.StreamKey;
import com.ss.bytertc.engine.utils.IAudioFrame;
import com.ss.ttlivestreamer.core.utils.AVLog;

public final class RtcAudioFrameObserver implements IAudioFrameObserver {

    public long lastLogTimeMs;

    @Override
    public void onRecordAudioFrame(IAudioFrame iAudioFrame) {
        // 未实现，调用即抛出 NullPointerException
        throw null;
    }

    @Override
    public void onPlaybackAudioFrame(IAudioFrame iAudioFrame) {
        // 未实现，调用即抛出 NullPointerException
        throw null;
    }

    @Override
    public void onMixedAudioFrame(IAudioFrame iAudioFrame) {
        long now = System.currentTimeMillis();
        // lastLogTimeMs starts at 0, so the first call logs; after that a call logs only once more
        // than 20000 ms have passed, so calls at t and t+15000 log once. The stamp is saved before
        // the throw, so the limit still holds across calls.
        if (now - lastLogTimeMs > 20000) {
            AVLog.w("ClientImpl", "onMixedAudioFrame");
            lastLogTimeMs = now;
        }

        // 未实现，调用即抛出 NullPointerException
        throw null;
    }

    @Override
    public void onRemoteUserAudioFrame(StreamKey streamKey, IAudioFrame iAudioFrame) {
        // ignore
    }
}
