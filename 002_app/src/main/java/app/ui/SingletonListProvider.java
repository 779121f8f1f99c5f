/*
 * Supplier that returns a new immutable one-element list holding ReadStatusDefaults.INSTANCE on
 * each invoke.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class SingletonListProvider extends Lambda implements Function0 {

  @Override
  public final Object invoke() {
    return Collections.singletonList(ReadStatusDefaults.INSTANCE);
  }

  public SingletonListProvider() {
    super(0);
  }
}
