/*
 * Singleton tracking key named task_detail_extra, typed by the shared StringValueType. It is
 * distinct from ExtraKey, whose name is extra.
 */
package app.ui;

/**
 * Key for extra task detail information.
 *
 */
public final class TaskDetailExtraKey extends BaseTrackingKey {
  public static final TaskDetailExtraKey INSTANCE = new TaskDetailExtraKey();

  public static final StringValueType stringType = StringValueType.instance;

  @Override
  public final ParamType getParamType() {
    return stringType;
  }

  @Override
  public final String getName() {
    return "task_detail_extra";
  }
}
