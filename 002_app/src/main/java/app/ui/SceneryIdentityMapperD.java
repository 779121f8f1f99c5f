/*
 * Shared pass-through mapper: invoke hands back the same object it receives, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SceneryIdentityMapperD implements Function1 {

  public static final SceneryIdentityMapperD INSTANCE = new SceneryIdentityMapperD();

  @Override
  public final Object invoke(Object obj) {
    return obj;
  }
}
