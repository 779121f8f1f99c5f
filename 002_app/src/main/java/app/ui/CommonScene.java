/*
 * Defines the scene labelled "Common", shared through the static INSTANCE field.
 */
package app.ui;

public final class CommonScene extends BaseScene {
  public static final CommonScene INSTANCE = new CommonScene();
  
  public CommonScene() {
    super("Common", null);
  }
}
