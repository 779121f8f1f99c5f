/*
 * Singleton property reference that reads showCollectionManageToast, an AssemEvent per its getter
 * signature, from the object passed to get. That object must be a GuideEventBus, or the cast
 * fails.
 */
package app.ui;

public final class ShowCollectionManageToastProperty extends PropertyReference {
   public static final ShowCollectionManageToastProperty INSTANCE = new ShowCollectionManageToastProperty();

   @Override
   public final Object get(Object obj) {
      return ((GuideEventBus) obj).showCollectionManageToast;
   }

   public ShowCollectionManageToastProperty() {
      super(GuideEventBus.class, "showCollectionManageToast",
            "getShowCollectionManageToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
