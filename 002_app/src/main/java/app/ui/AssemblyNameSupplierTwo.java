/*
 * Produces "assem_" followed by the holder's Java class name from a pooled builder; a holder of
 * class p.Bar gives assem_p.Bar.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplierTwo extends LambdaBase implements Function0 {
   public final AssemClass assemblyHolder;

   public AssemblyNameSupplierTwo(AssemClass assemblyHolder) {
      super(0);
      this.assemblyHolder = assemblyHolder;
   }

   @Override
   public Object invoke() {
      return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(KClassUtils.javaClassOf(this.assemblyHolder).getName()));
   }
}
