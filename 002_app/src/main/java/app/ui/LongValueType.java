/*
 * Long ParamType with one shared instance, used by ServerWorkflowIdKey.
 */
package app.ui;

public final class LongValueType extends ParamType<Long> {
  public static final LongValueType instance = new LongValueType();
}
