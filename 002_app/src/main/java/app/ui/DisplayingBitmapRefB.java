/*
 * Shared property reference for SceneryDisplayState.displayingBitmap; get reads the field straight
 * from the receiver, which must be a SceneryDisplayState.
 */
package app.ui;

public final class DisplayingBitmapRefB extends PropertyReference {

  public static final DisplayingBitmapRefB INSTANCE = new DisplayingBitmapRefB();

  public DisplayingBitmapRefB() {
    super(SceneryDisplayState.class, "displayingBitmap", "getDisplayingBitmap()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }

  @Override
  public final Object get(Object receiver) {
    return ((SceneryDisplayState) receiver).displayingBitmap;
  }
}
