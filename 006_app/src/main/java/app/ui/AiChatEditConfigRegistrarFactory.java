/*
 * Zero-argument supplier that returns a new AiChatEditConfigRegistrar each time invoke runs,
 * keeping no instance between calls.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.config.AiChatEditConfigRegistrar;

import kotlin.jvm.functions.Function0;

public final class AiChatEditConfigRegistrarFactory extends Lambda implements Function0<AiChatEditConfigRegistrar> {
   public AiChatEditConfigRegistrarFactory() {
      super(0);
   }

   @Override
   public final AiChatEditConfigRegistrar invoke() {
      return new AiChatEditConfigRegistrar();
   }
}
