/*
 * Builds a tag on each call: "assem_" followed by the name of the class that ClassUtils.classOf
 * reports for the wrapped component, using a pooled builder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider22 implements Function0<String> {
   public final AssemComponent target;

   public AssemTagProvider22(ClassReference classReference) {
      // The cast throws ClassCastException unless the reference is an AssemComponent.
      this.target = (AssemComponent)classReference;
   }

   @Override
   public final String invoke() {
      return StringBuilderPool.release(StringBuilderPool.acquire().append("assem_").append(ClassUtils.classOf(this.target).getName()));
   }
}
