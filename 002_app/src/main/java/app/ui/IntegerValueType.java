/*
 * Integer ParamType whose single instance is shared by the quota, retry and legacy-upgrade keys.
 */
package app.ui;

public final class IntegerValueType extends ParamType<Integer> {
  public static final IntegerValueType instance = new IntegerValueType();
}
