/*
 * Singleton tracking key named business_scene. getParamType returns the one StringValueType
 * instance that the other string keys also share.
 */
package app.ui;

/**
 * Key for business scene information.
 *
 */
public final class BusinessSceneKey extends BaseTrackingKey {
  public static final BusinessSceneKey INSTANCE = new BusinessSceneKey();

  public static final StringValueType stringType = StringValueType.instance;

  @Override
  public final ParamType getParamType() {
    return stringType;
  }

  @Override
  public final String getName() {
    return "business_scene";
  }
}
