/*
 * Reads GuideEventBus.showCollectionRevisitToast through a property reference. The shared INSTANCE
 * casts the receiver to GuideEventBus and returns that field, and the constructor records the
 * owner class, the property name and a getter signature returning AssemEvent.
 */
package app.ui;

public final class ShowCollectionRevisitToastRef extends PropertyRef {
   public static final ShowCollectionRevisitToastRef INSTANCE = new ShowCollectionRevisitToastRef();

   @Override
   public final Object get(Object receiver) {
      return ((GuideEventBus)receiver).showCollectionRevisitToast;
   }

   public ShowCollectionRevisitToastRef() {
      super(GuideEventBus.class, "showCollectionRevisitToast",
            "getShowCollectionRevisitToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
