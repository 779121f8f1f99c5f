/*
 * Singleton tracking key whose getName is extra and whose getParamType is the shared
 * StringValueType.
 */
package app.ui;

/**
 * Key for extra information.
 *
 */
public final class ExtraKey extends BaseTrackingKey {
  public static final ExtraKey INSTANCE = new ExtraKey();

  public static final StringValueType stringType = StringValueType.instance;

  @Override
  public final ParamType getParamType() {
    return stringType;
  }

  @Override
  public final String getName() {
    return "extra";
  }
}
