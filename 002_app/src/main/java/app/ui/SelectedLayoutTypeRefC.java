/*
 * Kotlin property reference to the integer selectedLayoutType of SceneryLayoutState; get returns
 * it boxed as an Integer.
 */
package app.ui;

public final class SelectedLayoutTypeRefC extends PropertyReference {

  public static final SelectedLayoutTypeRefC INSTANCE = new SelectedLayoutTypeRefC();

  public SelectedLayoutTypeRefC() {
    super(SceneryLayoutState.class, "selectedLayoutType", "getSelectedLayoutType()I", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((SceneryLayoutState) receiver).selectedLayoutType;
  }
}
