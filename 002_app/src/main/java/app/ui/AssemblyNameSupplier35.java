/*
 * Builds a key of "assem_" followed by the holder's Java class name, so a holder of class p.Foo
 * yields assem_p.Foo, using a pooled builder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplier35 extends LambdaBase implements Function0 {
   public final AssemClass assemblyHolder;

   public AssemblyNameSupplier35(AssemClass assemblyHolder) {
      super(0);
      this.assemblyHolder = assemblyHolder;
   }

   @Override
   public Object invoke() {
      return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(KClassUtils.javaClassOf(this.assemblyHolder).getName()));
   }
}
