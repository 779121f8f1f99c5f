/*
 * Supplier of a name string built as "assem_" followed by the name that ClassNameResolver gives
 * for the captured class reference, using a pooled StringBuilder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SceneryAssemNameProviderA implements Function0 {

  public final KClassRef assemClass;

  public SceneryAssemNameProviderA(KClassRefImpl assemClass) {
    this.assemClass = assemClass;
  }

  @Override
  public final Object invoke() {
    return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve(assemClass).getName()));
  }
}
