/*
 * Builds a one-line log message for a component's active state being reset. It runs as a
 * no-argument function, so the text is assembled only on invoke.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import kotlin.jvm.functions.Function0;

public final class ResetActiveLogTask extends LambdaBase implements Function0 {
   public final ComponentBase2 component;
   public final FcpNodeProtocol protocol;

   public final Object invoke() {
      // The active part is written as false in the text itself, since a reset has no flag to
      // report.
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timing: ").append(System.currentTimeMillis()).append(" --- doResetActive --- component_clazz: ").append(Reflection.getOrCreateKotlinClass(this.component.getClass()).getSimpleName()).append(" ---- component_key: ").append(this.protocol.getComponentKey()).append(" ---- active: false."));
   }

   public ResetActiveLogTask(ComponentBase2 component, FcpNodeProtocol protocol) {
      super(0);
      this.component = component;
      this.protocol = protocol;
   }
}
