/*
 * A shared mapper ignores its input and always returns boxed integer 0.
 */
package app.ui;

public final class ZeroResultMapper<T, R> implements Mapper {

  public static final ZeroResultMapper INSTANCE = new ZeroResultMapper();

  @Override
  public final Object apply(Object value) {
    return 0;
  }
}
