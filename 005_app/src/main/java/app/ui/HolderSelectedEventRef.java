/*
 * Property reference to the onHolderSelectedEvent field of CollectionSelectionEvent, an AssemEvent
 * by its signature; the one shared instance reads it from any event passed to get.
 */
package app.ui;

public final class HolderSelectedEventRef extends PropertyReference {
   public static final HolderSelectedEventRef instance = new HolderSelectedEventRef();

   public HolderSelectedEventRef() {
      super(CollectionSelectionEvent.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   public final Object get(Object event) {
      return ((CollectionSelectionEvent)event).onHolderSelectedEvent;
   }
}
