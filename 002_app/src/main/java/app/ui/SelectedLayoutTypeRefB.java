/*
 * Singleton reference to SceneryLayoutState.selectedLayoutType; get casts the receiver and returns
 * the int field boxed.
 */
package app.ui;

public final class SelectedLayoutTypeRefB extends PropertyReference {

  public static final SelectedLayoutTypeRefB INSTANCE = new SelectedLayoutTypeRefB();

  public SelectedLayoutTypeRefB() {
    super(SceneryLayoutState.class, "selectedLayoutType", "getSelectedLayoutType()I", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((SceneryLayoutState) receiver).selectedLayoutType;
  }
}
