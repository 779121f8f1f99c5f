/*
 * Builds the key string "assem_" followed by the resolved class name of the captured assem, using
 * a pooled StringBuilder whose release call produces the returned value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameBuilder extends AbstractLambda implements Function0 {
   public final AssemClass assem;

   public AssemNameBuilder(AssemClass assem) {
      super(0);
      this.assem = assem;
   }

   @Override
   public Object invoke() {
      return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(ClassNameResolver.resolve(this.assem).getName()));
   }
}
