/*
 * Singleton tracking key named quota, typed by the shared IntegerValueType. QuotaRemainKey uses
 * the same type under another name.
 */
package app.ui;

/**
 * Key for quota information.
 *
 */
public final class QuotaKey extends BaseTrackingKey {
  public static final QuotaKey INSTANCE = new QuotaKey();

  public static final IntegerValueType intType = IntegerValueType.instance;

  @Override
  public final ParamType getParamType() {
    return intType;
  }

  @Override
  public final String getName() {
    return "quota";
  }
}
