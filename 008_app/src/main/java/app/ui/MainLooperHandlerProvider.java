/*
 * Supplies a BPEAHandler bound to the main looper, so work posted through it runs on the main
 * thread; each call creates another handler.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class MainLooperHandlerProvider extends LambdaBase implements Function0<Handler> {

    @Override
    public final Handler invoke() {
	return new BPEAHandler(Looper.getMainLooper());
   }

    public MainLooperHandlerProvider() {
	super(0);
   }
}
