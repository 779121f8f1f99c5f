/*
 * Builds a failure log line from a message, the source item's id and the failure's code and
 * detail, only when invoke runs. For example, "load", 42, 500 and "timeout" give "load failed 42
 * 500 timeout".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FailureLog extends LambdaBase implements Function0 {
   public final String message;
   public final ItemRef source;
   public final FailureInfo info;

   @Override
   public final Object invoke() {
      StringBuilder builder = StringBuilderUtils.create();
      builder.append(this.message);
      builder.append(" failed ");
      builder.append(this.source.id);
      builder.append(' ');
      builder.append(this.info.code);
      builder.append(' ');
      builder.append(this.info.detail);
      return StringBuilderUtils.toText(builder);
   }

   public FailureLog(String message, ItemRef source, FailureInfo info) {
      super(0);
      this.message = message;
      this.source = source;
      this.info = info;
   }
}
