/*
 * Builds "assem_" plus the resolved name of the captured class reference, taking a builder from
 * StringBuilderUtils and releasing it when the string is made.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SceneryAssemNameProviderD implements Function0 {

  public final KClassRef assemClass;

  public SceneryAssemNameProviderD(KClassRefImpl assemClass) {
    this.assemClass = assemClass;
  }

  @Override
  public final Object invoke() {
    return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("assem_").append(ClassNameResolver.resolve(assemClass).getName()));
  }
}
