/*
 * Singleton tracking key named job_type. Its value type is the StringValueType instance shared by
 * the other string keys.
 */
package app.ui;

/**
 * Key for job type information.
 *
 */
public final class JobTypeKey extends BaseTrackingKey {
  public static final JobTypeKey INSTANCE = new JobTypeKey();

  public static final StringValueType stringType = StringValueType.instance;

  @Override
  public final ParamType getParamType() {
    return stringType;
  }

  @Override
  public final String getName() {
    return "job_type";
  }
}
