/*
 * A four-argument function that unboxes three Numbers and a Boolean, failing on wrong types or
 * null, then always returns false.
 */
package app.ui;

public final class NoOpPredicate extends LambdaBase implements QuadFunction {

     public NoOpPredicate() {
      super(4);
    }

  @Override
  public final Object invoke(Object cornerPosX, Object cornerPosY, Object viewWidth, Object viewHeight) {
    ((Number) cornerPosX).intValue();
    ((Number) cornerPosY).intValue();
    ((Number) viewWidth).intValue();
    ((Boolean) viewHeight).booleanValue();
    return Boolean.FALSE;
  }
}
