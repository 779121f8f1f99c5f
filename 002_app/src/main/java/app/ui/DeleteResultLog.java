/*
 * Builds a log line for a delete result only when invoke runs. The line holds the position, the
 * source item's id and the outcome code; position 3, id 42 and code 0 give "delete at 3 by 42,
 * result=0".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DeleteResultLog extends LambdaBase implements Function0 {
   public final int position;
   public final ItemRef source;
   public final DeleteOutcome result;

   @Override
   public final Object invoke() {
      StringBuilder builder = StringBuilderUtils.create();
      builder.append("delete at ");
      builder.append(this.position);
      builder.append(" by ");
      builder.append(this.source.id);
      builder.append(", result=");
      builder.append(this.result.code);
      return StringBuilderUtils.toText(builder);
   }

   public DeleteResultLog(int position, ItemRef source, DeleteOutcome result) {
      super(0);
      this.position = position;
      this.source = source;
      this.result = result;
   }
}
