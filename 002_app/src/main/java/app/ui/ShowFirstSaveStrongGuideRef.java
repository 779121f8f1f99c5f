/*
 * Reads GuideEventBus.showFirstSaveStrongGuide through a property reference: get casts the
 * receiver to GuideEventBus and returns that AssemEvent field, and INSTANCE is the single shared
 * reference.
 */
package app.ui;

public final class ShowFirstSaveStrongGuideRef extends PropertyRef {
   public static final ShowFirstSaveStrongGuideRef INSTANCE = new ShowFirstSaveStrongGuideRef();

   @Override
   public final Object get(Object receiver) {
      return ((GuideEventBus)receiver).showFirstSaveStrongGuide;
   }

   public ShowFirstSaveStrongGuideRef() {
      super(GuideEventBus.class, "showFirstSaveStrongGuide",
            "getShowFirstSaveStrongGuide()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
