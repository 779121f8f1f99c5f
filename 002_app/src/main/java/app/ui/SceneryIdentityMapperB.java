/*
 * Shared pass-through mapper: invoke hands back the same object it receives, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SceneryIdentityMapperB implements Function1 {

  public static final SceneryIdentityMapperB INSTANCE = new SceneryIdentityMapperB();

  @Override
  public final Object invoke(Object obj) {
    return obj;
  }
}
