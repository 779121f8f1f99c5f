/*
 * Reads the showPostSaveGuide AssemEvent field from a GuideEventBus receiver through the shared
 * INSTANCE property reference.
 */
package app.ui;

public final class ShowPostSaveGuideRef extends PropertyRef {
   public static final ShowPostSaveGuideRef INSTANCE = new ShowPostSaveGuideRef();

   @Override
   public final Object get(Object receiver) {
      return ((GuideEventBus)receiver).showPostSaveGuide;
   }

   public ShowPostSaveGuideRef() {
      super(GuideEventBus.class, "showPostSaveGuide",
            "getShowPostSaveGuide()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
