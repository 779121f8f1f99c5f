/*
 * Creates a fresh, empty, insertion-ordered LinkedHashMap on every invoke, serving as a
 * no-argument factory.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LinkedHashMapFactory extends Lambda implements Function0 {

  public LinkedHashMapFactory() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return new LinkedHashMap<>();
  }
}
