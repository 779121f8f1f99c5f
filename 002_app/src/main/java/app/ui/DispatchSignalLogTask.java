/*
 * Builds a one-line log message for a signal dispatched to a component. It runs as a no-argument
 * function, so the text is assembled only on invoke.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import kotlin.jvm.functions.Function0;

public final class DispatchSignalLogTask extends LambdaBase implements Function0 {
   public final ComponentBase2 component;
   public final FcpNodeProtocol protocol;
   public final FcpSignal signal;

   public final Object invoke() {
      // The time is taken when invoke runs. The signal is appended as an object, giving its string
      // form.
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timing: ").append(System.currentTimeMillis()).append(" --- doDispatchSignal --- component_clazz: ").append(Reflection.getOrCreateKotlinClass(this.component.getClass()).getSimpleName()).append(" ---- component_key: ").append(this.protocol.getComponentKey()).append(" ---- signal: ").append(this.signal));
   }

   public DispatchSignalLogTask(ComponentBase2 component, FcpNodeProtocol protocol, FcpSignal signal) {
      super(0);
      this.component = component;
      this.protocol = protocol;
      this.signal = signal;
   }
}
