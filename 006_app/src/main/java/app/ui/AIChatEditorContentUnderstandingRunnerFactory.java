/*
 * Zero-argument Kotlin function that constructs a new AIChatEditorContentUnderstandingRunnerImpl
 * on every invoke call, so no two calls share an instance.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.contentunderstanding.AIChatEditorContentUnderstandingRunnerImpl;

import kotlin.jvm.functions.Function0;

public final class AIChatEditorContentUnderstandingRunnerFactory
   extends Lambda
   implements Function0<AIChatEditorContentUnderstandingRunnerImpl> {
   public AIChatEditorContentUnderstandingRunnerFactory() {
      // The arity 0 passed to Lambda matches the Function0 interface this class implements.
      super(0);
   }

   @Override
   public final AIChatEditorContentUnderstandingRunnerImpl invoke() {
      return new AIChatEditorContentUnderstandingRunnerImpl();
   }
}
