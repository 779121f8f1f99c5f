/*
 * No-argument function that returns a BPEAHandler bound to the main looper; each call builds a new
 * handler instance.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BpeaHandlerFactory extends Lambda implements Function0 {
   public BpeaHandlerFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new BPEAHandler(Looper.getMainLooper());
   }
}
