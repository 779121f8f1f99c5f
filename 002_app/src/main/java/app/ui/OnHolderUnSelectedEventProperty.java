/*
 * Singleton property reference returning onHolderUnSelectedEvent of a CollectionSelectionEvent.
 * The superclass gets its name and a getter signature typing it as an AssemEvent.
 */
package app.ui;

public final class OnHolderUnSelectedEventProperty extends PropertyReference {
   public static final OnHolderUnSelectedEventProperty INSTANCE = new OnHolderUnSelectedEventProperty();

   @Override
   public final Object get(Object obj) {
      return ((CollectionSelectionEvent) obj).onHolderUnSelectedEvent;
   }

   public OnHolderUnSelectedEventProperty() {
      super(CollectionSelectionEvent.class, "onHolderUnSelectedEvent",
            "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
