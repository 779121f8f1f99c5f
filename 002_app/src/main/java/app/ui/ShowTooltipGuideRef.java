/*
 * Reads the showTooltipGuide AssemEvent field from a GuideEventBus receiver through the shared
 * INSTANCE property reference; a receiver of any other type fails the cast.
 */
package app.ui;

public final class ShowTooltipGuideRef extends PropertyRef {
   public static final ShowTooltipGuideRef INSTANCE = new ShowTooltipGuideRef();

   @Override
   public final Object get(Object receiver) {
      return ((GuideEventBus)receiver).showTooltipGuide;
   }

   public ShowTooltipGuideRef() {
      super(GuideEventBus.class, "showTooltipGuide", "getShowTooltipGuide()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
            0);
   }
}
