/*
 * Singleton tracking key named log_id. getParamType hands out the shared StringValueType instance
 * rather than a new type object.
 */
package app.ui;

/**
 * Key for log ID information.
 *
 */
public final class LogIdKey extends BaseTrackingKey {
  public static final LogIdKey INSTANCE = new LogIdKey();

  public static final StringValueType stringType = StringValueType.instance;

  @Override
  public final ParamType getParamType() {
    return stringType;
  }

  @Override
  public final String getName() {
    return "log_id";
  }
}
