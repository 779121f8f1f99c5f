package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

/** Holds a shared BPEAHandler bound to the main looper. */
public final class BpeaMainHandlerHolder {
    /**
     * Created when the class loads. Looper.getMainLooper can be called from any thread.
     */
    public static final BPEAHandler MAIN_HANDLER = new BPEAHandler(Looper.getMainLooper());
}
