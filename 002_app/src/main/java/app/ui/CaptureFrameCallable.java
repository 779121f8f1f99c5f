/*
 * When called, captures a frame from the player, blurs it with argument 0.5 and returns it in a
 * BitmapHolder3. A null blur result is still returned inside a non-null holder. Matching
 * TraceLogger begin and end calls wrap the work.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

import java.util.concurrent.Callable;

public final class CaptureFrameCallable implements Callable {
    public final LivePlayer fragment;

    public CaptureFrameCallable(LivePlayer livePlayer) {
        this.fragment = livePlayer;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        LivePlayer livePlayer = this.fragment;
        String str = LivePlayFragment._pnsPageId;
        TraceLogger.begin("LivePlayFragment@afba.captureFrameBitmap$1L");
        BitmapHolder3 bitmapHolder3 = new BitmapHolder3<>(BlurUtils.blur(0.5f, livePlayer.captureFrame(true)));
        TraceLogger.end("LivePlayFragment@afba.captureFrameBitmap$1L");
        return bitmapHolder3;
    }
}
