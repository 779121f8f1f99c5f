package app.ui;

/**
 * Key for retry flag (whether this is a retry).
 *
 */
public final class RetryFlagKey extends BaseTrackingKey {
  public static final RetryFlagKey INSTANCE = new RetryFlagKey();

  public static final IntegerValueType intType = IntegerValueType.instance;

  /**
   * Typed as Integer, not Boolean, so the retry flag is recorded as a number.
   */
  @Override
  public final ParamType getParamType() {
    return intType;
  }

  @Override
  public final String getName() {
    return "is_retry";
  }
}
