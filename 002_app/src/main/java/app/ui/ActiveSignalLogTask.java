/*
 * Builds a one-line log message describing a component's active-state change. It works as a
 * no-argument function, so the string is assembled only when invoke is called.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol;

import kotlin.jvm.functions.Function0;

public final class ActiveSignalLogTask extends LambdaBase implements Function0 {
   public final ComponentBase2 component;
   public final FcpNodeProtocol protocol;
   public final boolean active;

   public final Object invoke() {
      // The timestamp is read when invoke runs, not at construction. The class name comes from the
      // component's runtime class, so subclasses log their own simple name.
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timing: ").append(System.currentTimeMillis()).append(" --- doModifyActive --- component_clazz: ").append(Reflection.getOrCreateKotlinClass(this.component.getClass()).getSimpleName()).append(" ---- component_key: ").append(this.protocol.getComponentKey()).append(" ---- active: ").append(this.active).append('.'));
   }

   public ActiveSignalLogTask(ComponentBase2 component, FcpNodeProtocol protocol, boolean active) {
      super(0);
      this.component = component;
      this.protocol = protocol;
      this.active = active;
   }
}
