/*
 * Singleton property reference to SceneryModeOperationState.currentMode; get casts the receiver
 * and returns the field, so any receiver of another type throws ClassCastException.
 */
package app.ui;

public final class SceneryCurrentModeRefB extends PropertyReference {

  public static final SceneryCurrentModeRefB INSTANCE = new SceneryCurrentModeRefB();

  public SceneryCurrentModeRefB() {
    super(SceneryModeOperationState.class, "currentMode", "getCurrentMode()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/components/scenery/ability/SceneryModeOperationType;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((SceneryModeOperationState) receiver).currentMode;
  }
}
