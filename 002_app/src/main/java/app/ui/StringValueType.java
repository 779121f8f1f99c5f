package app.ui;

/**
 * Type token for String parameter type.
 *
 */
public final class StringValueType extends ParamType<String> {
  /**
   * Keys reuse this one instance rather than creating their own.
   */
  public static final StringValueType instance = new StringValueType();
}
