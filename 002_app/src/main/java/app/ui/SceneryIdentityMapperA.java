/*
 * Singleton Function1 that returns its argument unchanged, null included, as a pass-through
 * mapper.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SceneryIdentityMapperA implements Function1 {

  public static final SceneryIdentityMapperA INSTANCE = new SceneryIdentityMapperA();

  @Override
  public final Object invoke(Object obj) {
    return obj;
  }
}
