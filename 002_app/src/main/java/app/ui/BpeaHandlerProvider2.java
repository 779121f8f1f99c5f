/*
 * Supplies a new BPEAHandler bound to the main thread's Looper each time it is invoked, taking no
 * arguments.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

public final class BpeaHandlerProvider2 extends Lambda implements Function0 {

  public BpeaHandlerProvider2() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new BPEAHandler(Looper.getMainLooper());
  }
}
