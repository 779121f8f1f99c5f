/*
 * Singleton tracking key named prompt whose value type is the shared StringValueType, so its
 * values are plain strings.
 */
package app.ui;

/**
 * Key for prompt text.
 *
 */
public final class PromptKey extends BaseTrackingKey {
  public static final PromptKey INSTANCE = new PromptKey();

  public static final StringValueType stringType = StringValueType.instance;

  @Override
  public final ParamType getParamType() {
    return stringType;
  }

  @Override
  public final String getName() {
    return "prompt";
  }
}
