/*
 * Zero-argument Function0 that builds a BPEAHandler bound to the main looper. JsInjectMonitor
 * wraps it in a lazy value.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

// 主线程 Handler
public final class MainHandlerProvider extends BaseLambda implements Function0<BPEAHandler> {
	public MainHandlerProvider() {
		super(0);
	}
	
	@Override
	public BPEAHandler invoke() {
		return new BPEAHandler(Looper.getMainLooper());
	}
}
