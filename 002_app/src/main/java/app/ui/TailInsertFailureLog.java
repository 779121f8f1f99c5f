/*
 * Builds a log line for a failed tail cache insert from the cache's index and key, only when
 * invoke runs. For example, index 5 and key k give "insertCacheAtTail failed at5, k".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TailInsertFailureLog extends LambdaBase implements Function0 {
   public final TailCache tail;

   @Override
   public final Object invoke() {
      StringBuilder builder = StringBuilderUtils.create();
      builder.append("insertCacheAtTail failed at");
      builder.append(this.tail.index);
      builder.append(", ");
      builder.append(this.tail.key);
      return StringBuilderUtils.toText(builder);
   }

   public TailInsertFailureLog(TailCache tail) {
      super(0);
      this.tail = tail;
   }
}
