/*
 * Singleton tracking key named quota_remain, typed by the shared IntegerValueType.
 * ServerRemainQuotasKey, by contrast, holds a list of QuotaStruct.
 */
package app.ui;

/**
 * Key for remaining quota information.
 *
 */
public final class QuotaRemainKey extends BaseTrackingKey {
  public static final QuotaRemainKey INSTANCE = new QuotaRemainKey();

  public static final IntegerValueType intType = IntegerValueType.instance;

  @Override
  public final ParamType getParamType() {
    return intType;
  }

  @Override
  public final String getName() {
    return "quota_remain";
  }
}
