/*
 * Singleton tracking key named server_task_id with a String value type, while ServerWorkflowIdKey
 * uses Long for its id.
 */
package app.ui;

/**
 * Key for server task ID information.
 *
 */
public final class ServerTaskIdKey extends BaseTrackingKey {
  public static final ServerTaskIdKey INSTANCE = new ServerTaskIdKey();

  public static final StringValueType stringType = StringValueType.instance;

  @Override
  public final ParamType getParamType() {
    return stringType;
  }

  @Override
  public final String getName() {
    return "server_task_id";
  }
}
