/*
 * Kotlin property reference to the integer selectedLayoutType of SceneryLayoutState; get returns
 * it boxed as an Integer.
 */
package app.ui;

public final class SelectedLayoutTypeRefA extends PropertyReference {

  public static final SelectedLayoutTypeRefA INSTANCE = new SelectedLayoutTypeRefA();

  public SelectedLayoutTypeRefA() {
    super(SceneryLayoutState.class, "selectedLayoutType", "getSelectedLayoutType()I", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((SceneryLayoutState) receiver).selectedLayoutType;
  }
}
