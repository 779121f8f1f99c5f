/*
 * Singleton property reference that reads onHolderSelectedEvent from a CollectionSelectionEvent.
 * The superclass receives the field's name and a getter signature that types it as an AssemEvent.
 */
package app.ui;

public final class OnHolderSelectedEventProperty extends PropertyReference {
   public static final OnHolderSelectedEventProperty INSTANCE = new OnHolderSelectedEventProperty();

   @Override
   public final Object get(Object obj) {
      return ((CollectionSelectionEvent) obj).onHolderSelectedEvent;
   }

   public OnHolderSelectedEventProperty() {
      super(CollectionSelectionEvent.class, "onHolderSelectedEvent",
            "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
