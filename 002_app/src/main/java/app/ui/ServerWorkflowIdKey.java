/*
 * Singleton tracking key named server_workflow_id whose value type is the shared LongValueType, so
 * this id is a Long rather than a String.
 */
package app.ui;

/**
 * Key for server workflow ID information.
 *
 */
public final class ServerWorkflowIdKey extends BaseTrackingKey {
  public static final ServerWorkflowIdKey INSTANCE = new ServerWorkflowIdKey();

  public static final LongValueType longType = LongValueType.instance;

  @Override
  public final ParamType getParamType() {
    return longType;
  }

  @Override
  public final String getName() {
    return "server_workflow_id";
  }
}
