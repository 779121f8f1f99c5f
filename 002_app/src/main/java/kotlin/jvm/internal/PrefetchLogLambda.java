/*
 * Builds one of two log message strings on demand, with the fixed `kind` choosing which one and
 * any other kind returning null. Both messages include the `isPrefetch` flag. The gate message
 * also appends the channel from `AppContextHolder3`, read at the moment `invoke` runs.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.StringBuilderUtils;
import app.ui.AppContextHolder3;

import kotlin.jvm.functions.Function0;

public class PrefetchLogLambda extends LambdaBase implements Function0 {
   public final int kind;
   public boolean isPrefetch;

   public static final Object logResolveFailed(PrefetchLogLambda lambda) {
      return StringBuilderUtils.toText(StringBuilderUtils.builder().append("action=resolve_failed, isPrefetch=").append(lambda.isPrefetch));
   }

   public static final Object logGateResult(PrefetchLogLambda lambda) {
      // The same boolean is printed under the label `result` in this message.
      StringBuilder builder = StringBuilderUtils.builder().append("gate_enable result=").append(lambda.isPrefetch).append(" channel=");
      AppContextHolder3 holder = AppContextHolder3.instance;
      holder.getClass();
      return StringBuilderUtils.toText(builder.append(AppContextHolder3.channel));
   }

   public PrefetchLogLambda(boolean isPrefetch, int kind) {
      // Passes 0 to the base constructor, matching the no-argument `invoke` of Function0.
      super(0);
      this.kind = kind;
      this.isPrefetch = isPrefetch;
   }

   // Dispatches to the lambda body selected by kind
   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return logResolveFailed(this);
         case 1:
            return logGateResult(this);
         default:
            return null;
      }
   }
}
