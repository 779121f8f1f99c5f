package app.ui;

import app.lambda.ScheduleRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class MainThreadPoster7 {
    // Bits 2, 4 and 8 of mask put delay, text and reason back to their defaults.
    public static void scheduleOnMain(
            int code, long delay, String text, Integer reason, int mask) {
        String s = (mask & 4) != 0 ? null : text;
        Integer id = (mask & 8) != 0 ? null : reason;
        DelayedPoster.post((mask & 2) != 0 ? 0L : delay,
                new BPEAHandler(Looper.getMainLooper()),
                new ScheduleRunnable(s, code, id, 0));
    }
}
