package app.ui;

import X._02qa;
import X._02qc;

/**
 * Generic type token for class references.
 *
 * @param <T> The class type
 */
public final class ClassValueType<T> extends ParamType<T> {
  public final _02qa<T> typeToken;

  /**
   * The cast checks only the raw type; T itself is not verified.
   */
  public ClassValueType(_02qc classRef) {
    typeToken = (_02qa<T>) classRef;
  }
}
